/*
 * Delayed task that hides the owner's root view through hideAd.
 */
package com.quavevan.ui;

final class AdHideTask implements Runnable
{
	final AdPanel owner;

	AdHideTask( final AdPanel owner )
	{
		this.owner = owner;
	}

	@Override public final void run()
	{
		owner.hideAd( owner.view );
	}
}
