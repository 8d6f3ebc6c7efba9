/*
 * Cycles three ad views on the counts kept by its AdEventListener. Each rotation shows only the
 * next ad, runs showAd after one second and hideAd after eleven. Subclasses decide how showing and
 * hiding look.
 */
package com.quavevan.ui;

import android.view.View;

import app.scheduler.TaskScheduler;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.game.GameListener;

/** Abstract container for advertisement view and associated events.
 */
abstract class AdPanel implements AdHost
{
	private static final int[] adIds = {R.id.ad_1, R.id.ad_2, R.id.ad_3};
	/**
	 * This count keeps rising and modulo 3 picks the ad, so rotation 4 selects ad_2.
	 */
	private int rotation = 0;
	/**
	 * Package-visible so AdEventListener can raise it; rotate sets it back to 0.
	 */
	int eventCount = 0;
	private final GameListener delegate = new AdEventListener( this );
	final View view;

	public AdPanel( final View view )
	{
		this.view = view;
	}

	private View findAdView( final int id )
	{
		return view.findViewById( id );
	}

	protected abstract void showAd( View view );

	protected abstract void hideAd( View view );

	final void rotate()
	{
		for( int adId : adIds )
		{
			// Hide all three ads first so only the chosen one is left visible.
			findAdView( adId ).setVisibility( View.INVISIBLE );
		}
		final View adView = findAdView( adIds[rotation % 3] );
		adView.setVisibility( View.VISIBLE );
		TaskScheduler.postDelayed( new AdRotateTask( this ), 1000 );
		TaskScheduler.postDelayed( new AdHideTask( this ), 11000 );
		rotation++;
		eventCount = 0;
	}


	@Override public GameListener getHost(){
		return delegate;
	}
}
