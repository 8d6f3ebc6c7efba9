/*
 * Game-end panel: showDrop names the seat that dropped, while showRoundEnd does nothing.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;

public final class DropView extends MessageView {

	public DropView(final View rootView) {
		super(rootView);
	}

	@Override public final void showDrop(final int seatNumber) {
		// Seat 1 gets the YOU text, other positive seats their number, and 0 or below the
		// no-winner text.
		showMessage(seatNumber > 0 ? (seatNumber == 1 ? "YOU DROPPED 6-LOVE!" : "Player " + seatNumber + " Drops 6-LOVE!") : "The Game BRUCK!");
		show();
	}

	@Override public final void showRoundEnd(final int seatNumber, final boolean lowestCount, final boolean keyCard) { }
}
