package com.quavevan.game;

import app.scheduler.SchedulerFactory;

/** State of the game when a new round is first starting. */
public final class ReadyRound extends TurnPhase
{
	/** Create a ReadyRound with the given containing {@link Game} and {@link SchedulerFactory}. */
	ReadyRound( final Game game, final SchedulerFactory taskFactory )
	{
		super( game, taskFactory );
	}

	/** Mark every robot player of the round as ready; the human is readied by the next-round button. */
	private void readyAll()
	{
		for( Player player : game.getPlayers().getRobotPlayers() )
		{
			onPlayerTurn( player );
		}
	}

	/** Mark the given {@link Player} as ready and start a new round once all players are. */
	@Override final void onPlayerTurn( final Player player )
	{
		// The ready guard makes repeated calls for one player a no-op, so startNewRound(false)
		// runs at most once per transition to all done.
		if( !player.ready )
		{
			player.ready = true;
			boolean allReady = game.getPlayers().allReady();
			if( allReady )
			{
				game.startNewRound(false);
			}
		}
	}

	/** Count a missed turn for each player that is not ready yet, then mark the robot players as ready. */
	@Override public final void tick()
	{
		// Missed turns must be counted before readyAll, which sets the robots' ready flags and would
		// leave no robot to count.
		for( Player player : game.getPlayers().seats )
		{
			if( !player.ready )
			{
				player.incrementPassStreak();
			}
		}
		readyAll();
	}

	/** Clear the round flags, reset the pass counts, start the timer and mark the robot players as ready. */
	@Override final void onEnter()
	{
		// Flags are cleared first so readyAll's guard treats every player as not ready yet.
		game.getPlayers().resetReady();
		game.getPlayers().resetPassCounts();
		start();
		readyAll();
	}

	/** Stop the timer. */
	@Override final void onExit()
	{
		stop();
	}

	/** Restart the timer and mark the robot players as ready. */
	@Override final void onResume()
	{
		start();
		readyAll();
	}
}
