/*
 * Turns the GameListener steps into four abstract hooks. A won round hands its event to onEvent, a
 * started turn drops its event and calls onTurnStart, and a tie calls onRoundEnd. The overrides
 * are final, so subclasses can only implement the hooks, and every other step keeps GameObserver's
 * empty body.
 */
package com.quavevan.game;

import com.quavevan.messages.incoming.RoundEndedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;

/**
 * Folds the game's steps into four hooks: a won round, a started turn, a round that ends with no
 * winner, and the end of the game with or without a winner.
 */
public abstract class GameEventListener extends GameObserver {
	public abstract void onEvent(RoundEndedEvent event);

	public abstract void onTurnStart();

	public abstract void onRoundEnd();

	public abstract void onGameEnd();

	@Override
	public final void onRoundWon(RoundEndedEvent event) {
		onEvent(event);
	}

	@Override
	public final void onTurnStarted(WaitingForPlayEvent event) {
		onTurnStart();
	}

	@Override
	public final void onTie() {
		onRoundEnd();
	}

	@Override
	public final void onWinnerFound() {
		onGameEnd();
	}

	/**
	 * Shares onGameEnd with onWinnerFound, so a subclass cannot tell these two endings apart.
	 */
	@Override
	public final void onNoWinner() {
		onGameEnd();
	}
}
