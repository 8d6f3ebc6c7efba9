/*
 * Delayed step posted by BasePresenter when a round is won or tied; it keeps the seat (0 for a
 * tie) and both flags and replays them into startNextRound.
 */
package com.quavevan.presenter;

final class NextRoundTask implements Runnable {
	final BasePresenter presenter;
	private final int seat;
	private final boolean lowestCount;
	private final boolean keyCard;
	
	NextRoundTask(BasePresenter presenter, int seat, boolean lowestCount, boolean keyCard) {
		this.presenter = presenter;
		this.seat = seat;
		this.lowestCount = lowestCount;
		this.keyCard = keyCard;
	}

	@Override public final void run() {
		BasePresenter.startNextRound(presenter, seat, lowestCount, keyCard);
	}
}
