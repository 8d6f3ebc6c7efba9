/*
 * Posted by PlayRound for a robot-mode player; running it plays the robot's turn.
 */
package com.quavevan.game;

final class FinishRunnable implements Runnable
{
	final PlayRound state;

	FinishRunnable(final PlayRound state)
	{
		this.state = state;
	}

	@Override public final void run()
	{
		state.game.playRobotTurn();
	}
}
