package com.quavevan.game;

/**
 * Posted 2000 ms after a move that blocks the board, to decide the round by count.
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
