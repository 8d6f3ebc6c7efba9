/*
 * Callback contract for each step of a game. Only four steps carry an event object, and
 * GameObserver supplies an empty body for every one.
 */
package com.quavevan.game;

import com.quavevan.messages.incoming.DominoPlayedEvent;
import com.quavevan.messages.incoming.RoundEndedEvent;
import com.quavevan.messages.incoming.RoundStartedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;

/**
 * Told of each step of a game, in the order Game takes them.
 */
public interface GameListener {
	void onNewGame();

	void onDominoPlayed(DominoPlayedEvent event);

	void onRoundWon(RoundEndedEvent event);

	void onRoundStarted(RoundStartedEvent event);

	void onTurnStarted(WaitingForPlayEvent event);

	void onPosePrompt();

	void onNextTurn();

	void onPassed();

	void onBlocked();

	/**
	 * Called for a round with no winner, such as a blocked round whose lowest count is shared by
	 * several seats.
	 */
	void onTie();

	void onWinnerFound();

	void onNoWinner();
}
