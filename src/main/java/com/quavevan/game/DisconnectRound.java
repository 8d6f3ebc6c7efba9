package com.quavevan.game;

import app.scheduler.SchedulerFactory;
import com.quavevan.game.action.PassAction;
import com.quavevan.game.action.ReadyAction;
import com.quavevan.game.action.PlaceAction;
import com.quavevan.tiles.model.Domino;

/** State of the game when at least one player has disconnected. */
public final class DisconnectRound extends TurnPhase
{
	/**
	 * Phase entered while at least one player is disconnected; moves are queued instead of
	 * applied.
	 */
	DisconnectRound( final Game game, final SchedulerFactory taskFactory )
	{
		super( game, taskFactory );
	}

	/** Queue a ready for the given player on their turn while they are disconnected. */
	@Override final void onPlayerTurn( final Player player )
	{
		// The queued ReadyAction calls game.readyFor when it runs.
		final ReadyAction action = new ReadyAction( game, player.number );
		game.addPendingAction( action );
	}

	/** Queue a placement of the given piece at the given end for the given player. */
	@Override final void onMove( final Player player, final Domino piece, final int end )
	{
		final PlaceAction action = new PlaceAction( game, player.number, piece, end );
		game.addPendingAction( action );
	}

	/** Advance the disconnect time of each waiting player, switch them to robot mode once it runs out, and resume when the round is finished. */
	@Override public final void tick()
	{
		// Each tick adds one unit of disconnect time to every waiting player, and enterRobotMode
		// is called again on every later tick while that player stays waiting and over the
		// threshold.
		for( Player p : game.getPlayers().seats )
		{
			if( p.waiting )
			{
				p.robotProgress++;
				System.out.println( "Disconnected Time for Player " + p.number + ": " + p.robotProgress + ", MaxTime: " + p.robotThreshold );
				if( p.exceedsThreshold() ){
					p.enterRobotMode();
				}
			}
		}
		
		// The round must be finished before the pending phase resumes with its queued actions.
		boolean done = game.getPlayers().allWaitingDone();

		if( done )
		{
			game.resumePendingPhase();
		}
	}

	/** Queue a {@link PassAction} for the given player. */
	@Override final void onPlayerEnd( final Player player )
	{
		// The queued PassAction calls game.passFor when it runs.
		final PassAction action = new PassAction( game, player.number );
		game.addPendingAction( action );
	}

	/** Start the iterative game process. */
	@Override final void onEnter()
	{
		start();
	}

	/** Stop the iterative game process. */
	@Override final void onExit()
	{
		stop();
	}
}
