/*
 * Round panel: showRoundEnd fills two text views, the result and who poses next, then shows
 * itself, while showDrop does nothing.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;

public final class RoundEndView extends MessageView {
	private final TextView text;

	public RoundEndView(final View rootView) {
		super(rootView);
		text = (TextView) rootView.findViewById(R.id.message2Text);
	}

	@Override public final void showDrop(final int seatNumber) { }

	@Override public final void showRoundEnd(final int seatNumber, final boolean lowestCount, final boolean keyCard) {
		// Seat 1 is addressed as YOU; keyCard appends the note worth 2 points.
		final String playerName = seatNumber == 1 ? "YOU" : "Player " + seatNumber;
		final String key = keyCard ? " with a Key Card\nfor 2 Points" : "";

		// Seat 0 or below shows a tie. Example: seat 3 with lowestCount true and keyCard false gives
		// "Player 3 Wins with\nthe lowest count!".
		showMessage(seatNumber > 0 ? ((seatNumber == 1 ? "YOU WIN" : playerName + " Wins") + (lowestCount ? " with\nthe lowest count" : "") + key + "!") : "The Round is a TIE!");
		// Second line: the winning seat poses next, or after a tie Double 6 poses in a round worth
		// 2 points.
		text.setText(seatNumber > 0 ? playerName + " will Pose\nin the Next Round..." : "Double 6 will Pose\nin the Next Round which\nwill be for 2 Points...");

		show();
	}
}
