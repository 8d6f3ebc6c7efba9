package com.quavevan.game;

/**
 * Posted 2000 ms after a move that leaves the board open.
 */
final class ContinueRunnable implements Runnable
{
	final PlayRound state;

	ContinueRunnable(final PlayRound state)
	{
		this.state = state;
	}

	@Override public final void run()
	{
		state.game.decideRoundWinner();
	}
}
