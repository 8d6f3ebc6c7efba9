package com.quavevan.game;

import app.scheduler.SchedulerFactory;
import app.scheduler.TaskScheduler;
import com.quavevan.ui.Sounds;
import com.quavevan.tiles.model.Domino;

/** State of the game while players take turns placing dominos. */
public final class PlayRound extends TurnPhase
{
	PlayRound( final Game game, final SchedulerFactory taskFactory )
	{
		super( game, taskFactory );
	}

	/**
	 * Only players in robot mode get an automatic turn; others keep the timer running until they
	 * move.
	 */
	private void scheduleFinish(){
		if( game.getCurrentPlayer().robotMode )
		{
			TaskScheduler.post( new FinishRunnable( this ));
		}
		
	}
	
	/** Place the given piece at the given end for the given player and either continue the round or end it. */
	@Override final void onMove( final Player player, final Domino piece, final int end )
	{
		// The turn is recorded before the board changes, and the timer stops so tick cannot count
		// a missed turn during the 2000 ms delay.
		game.recordTurn( false, piece.toString(), end );
		stop();
		{
			game.getBoard().play( piece, end );
			player.playDomino( piece );
			game.notifyMove( piece, end );
			// A blocked board plays the block sound and is decided by count after 2000 ms through
			// ContinueRunnable; any other move goes to the skip phase, which moves the turn on.
			final boolean blocked = game.getBoard().isBlocked();
			if( blocked )
			{				
				if( Sounds.musicPlayer != null )
					Sounds.musicPlayer.start();
				TaskScheduler.postDelayed( new ContinueRunnable( this ), 2000 );
			}
			else
			{
				game.enterSkipPhase();
			}
		}
	}

	/** Count a missed turn for the current player and let a robot play for them if they are in robot mode. */
	@Override public final void tick()
	{
		// Every tick while the phase runs counts one more missed turn for the current player.
		game.getCurrentPlayer().incrementPassStreak();
		scheduleFinish();
	}

	/** Reset the pass counts, start the timer, announce the open ends and let a robot play if needed. */
	@Override final void onEnter()
	{
		game.getPlayers().resetPassCounts();
		start();
		game.notifyEnds();
		scheduleFinish();
	}

	/** Stop the timer. */
	@Override final void onExit()
	{
		stop();
	}

	/** Restart the timer, announce the open ends and let a robot play if needed. */
	@Override final void onResume()
	{
		start();
		game.notifyEnds();
		scheduleFinish();
	}

}
