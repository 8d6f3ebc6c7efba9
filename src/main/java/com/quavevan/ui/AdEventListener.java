/*
 * Counts turn starts and round-ended events on its AdPanel and rotates the ad when the count
 * reaches 3. Round and game ends also rotate once anything has been counted.
 */
package com.quavevan.ui;

import com.quavevan.game.GameEventListener;
import com.quavevan.messages.incoming.RoundEndedEvent;

final class AdEventListener extends GameEventListener
{
	final AdPanel owner;

	AdEventListener( final AdPanel owner )
	{
		this.owner = owner;
	}

	@Override public final void onEvent( final RoundEndedEvent event )
	{
		// rotate resets eventCount to 0, so two turn starts and then one RoundEndedEvent reach 3
		// and rotate.
		if( ++owner.eventCount==3 )
		{
			owner.rotate();
		}
	}

	@Override public final void onTurnStart()
	{
		if( ++owner.eventCount == 3 )
		{
			owner.rotate();
		}
	}

	@Override public final void onRoundEnd()
	{
		if( owner.eventCount > 0 )
		{
			owner.rotate();
		}
	}

	@Override public final void onGameEnd()
	{
		if( owner.eventCount > 0 )
		{
			owner.rotate();
		}
	}
}
