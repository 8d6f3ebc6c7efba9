/*
 * Ad panel that shows and hides its root view by fading its opacity to full or to zero over 500
 * ms.
 */
package com.quavevan.ui;

import android.view.View;

public final class FadePanel extends AdPanel
{
	public FadePanel( View view )
	{
		super( view );
	}

	@Override protected final void showAd( final View view )
	{
		view.animate().alpha( 1.0f ).setDuration( 500 );
	}

	@Override protected final void hideAd( final View view )
	{
		view.animate().alpha( 0 ).setDuration( 500 );
	}
}
