/*
 * Delayed task that shows the owner's root view through showAd.
 */
package com.quavevan.ui;

final class AdRotateTask implements Runnable
{
	final AdPanel owner;

	AdRotateTask( final AdPanel owner )
	{
		this.owner = owner;
	}

	@Override public final void run()
	{
		owner.showAd( owner.view );
	}
}
