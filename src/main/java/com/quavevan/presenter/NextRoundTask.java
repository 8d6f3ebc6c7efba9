package com.quavevan.presenter;

/**
 * Deferred call to startNextRound. The fields pass through in order, and seat 0 means a tie.
 */
final class NextRoundTask implements Runnable {
	final BasePresenter presenter;
	private final int seat;
	private final boolean derby;
	private final boolean tie;
	
	NextRoundTask(BasePresenter presenter, int seat, boolean derby, boolean tie) {
		this.presenter = presenter;
		this.seat = seat;
		this.derby = derby;
		this.tie = tie;
	}

	@Override public final void run() {
		BasePresenter.startNextRound(presenter, seat, derby, tie);
	}
}
