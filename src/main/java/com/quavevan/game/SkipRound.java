package com.quavevan.game;

import app.scheduler.SchedulerFactory;

/** State of the {@link Game} after a move that leaves the board open: every seat passes, then the turn moves on. */
public final class SkipRound extends TurnPhase
{
	/** Create a SkipRound with the given containing {@link Game} and {@link SchedulerFactory}. */
	SkipRound( final Game game, final SchedulerFactory taskFactory )
	{
		super( game, taskFactory );
	}

	/** Mark every robot player of the round as passed. */
	private void passAll()
	{
		for( Player player : game.getPlayers().getRobotPlayers() )
		{
			onPlayerEnd( player );
		}
	}

	/** Mark the given {@link Player} as passed and continue the game once all players have. */
	@Override final void onPlayerEnd( final Player player )
	{
		// Repeated calls for one player do nothing, so continueGame runs at most once.
		if( !player.ready )
		{
			player.ready = true;
			boolean allPassed = game.getPlayers().allReady();
			if( allPassed )
			{
				game.continueGame();
			}
		}
	}

	/** Clear the round flags, tell each {@link GameListener} of the next turn and mark the robot players as passed. */
	@Override final void onEnter()
	{
		// Flags are cleared first so passAll's ready guard does not skip players left ready by an
		// earlier phase.
		game.getPlayers().resetReady();
		for( GameListener listener : game.listeners )
		{
			listener.onNextTurn();
		}
		passAll();
	}

	/**
	 * This phase never calls start(), so there is no timer to stop.
	 */
	@Override final void onExit()
	{
	}

	/** Mark the robot players as passed again. */
	@Override final void onResume()
	{
		passAll();
	}
}
