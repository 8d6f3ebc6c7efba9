/*
 * Pass panel: GamePresenter calls it when the current player is stuck; it sets the title to YOU
 * PASS! for seat 1 or names the seat otherwise, then shows itself.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.overlay.ViewHolder;

public final class PassMessageView extends ViewHolder implements PassView {
	private final TextView titleText;

	public PassMessageView(final View rootView) {
		super(rootView);
		titleText = (TextView) rootView.findViewById(R.id.titleText);
	}

	@Override public final void showPass(final int seatNumber) {
		titleText.setText(seatNumber == 1 ? "YOU PASS!" : "Player " + seatNumber + " PASSES!");
		show();
	}
}
