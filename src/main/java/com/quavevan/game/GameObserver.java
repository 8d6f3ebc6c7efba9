/*
 * Gives every GameListener method an empty, non-final body, so a listener such as
 * GameEventListener or an anonymous test observer overrides only the steps it reacts to. Steps
 * nobody overrides are dropped without effect. A method added to GameListener needs a matching
 * empty body here, or the existing subclasses stop compiling.
 */
package com.quavevan.game;

import com.quavevan.messages.incoming.DominoPlayedEvent;
import com.quavevan.messages.incoming.RoundEndedEvent;
import com.quavevan.messages.incoming.RoundStartedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;

/**
 * A GameListener that ignores every step; subclasses override the ones they need.
 */
public abstract class GameObserver implements GameListener {
	@Override
	public void onNewGame() {
	}

	@Override
	public void onDominoPlayed(DominoPlayedEvent event) {
	}

	@Override
	public void onRoundWon(RoundEndedEvent event) {
	}

	@Override
	public void onRoundStarted(RoundStartedEvent event) {
	}

	@Override
	public void onTurnStarted(WaitingForPlayEvent event) {
	}

	@Override
	public void onPosePrompt() {
	}

	@Override
	public void onNextTurn() {
	}

	@Override
	public void onPassed() {
	}

	@Override
	public void onBlocked() {
	}

	@Override
	public void onTie() {
	}

	@Override
	public void onWinnerFound() {
	}

	@Override
	public void onNoWinner() {
	}
}
