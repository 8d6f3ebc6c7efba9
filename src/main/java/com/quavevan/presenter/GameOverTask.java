/*
 * Delayed step posted by BasePresenter when a game ends: resets the round panel, then has the
 * game-end panel show the winning seat, or 0 for no winner.
 */
package com.quavevan.presenter;

final class GameOverTask implements Runnable {
	final BasePresenter presenter;
	private final int winnerSeat;
	
	GameOverTask(BasePresenter presenter, int winnerSeat) {
		this.presenter = presenter;
		this.winnerSeat = winnerSeat;
	}

	@Override public final void run() {
		final BasePresenter presenter = this.presenter;
		final int winnerSeat = this.winnerSeat;
		
		presenter.view.getAlertManager().getRound().refresh();
		presenter.view.getAlertManager().getGameEnd().showDrop(winnerSeat);
	}
}
