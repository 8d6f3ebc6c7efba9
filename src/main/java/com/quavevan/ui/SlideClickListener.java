/*
 * On a click, an expanded panel calls showAd, which slides the ad in and clears expanded.
 * Otherwise it calls hideAd, which moves it back.
 */
package com.quavevan.ui;

import android.view.View;

final class SlideClickListener implements View.OnClickListener
{
	final SlideInPanel owner;
	final View view;

	SlideClickListener( final SlideInPanel owner, final View view )
	{
		this.owner = owner;
		this.view = view;
	}

	@Override public final void onClick( final View v )
	{
		if( owner.expanded )
		{
			owner.showAd( view );
		}
		else
		{
			owner.hideAd( view );
		}
	}
}
