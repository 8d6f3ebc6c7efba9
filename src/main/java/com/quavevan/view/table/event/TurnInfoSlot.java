/*
 * Shows a seat as one line of text built from a cached name and score. show and hide toggle the
 * turn indicator.
 */
package com.quavevan.view.table.event;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;

/**
 * Displays player, turn and score info.
 *
 */
final class TurnInfoSlot extends AbstractPlayerSlot {
	private final TextView infoLabel;
	private String playerName;
	private String scoreValue;

	TurnInfoSlot(View view, int playerNumber, int seatIndex, TableHost tableHost) {
		super(playerNumber, seatIndex, view.findViewById(R.id.turnIndicator), tableHost);
		this.infoLabel = (TextView)view.findViewById(R.id.infoText);
	}

	/**
	 * updateName and updateScore each rewrite the whole line, reusing the other field's last
	 * value.
	 */
	private void redraw() {
		// Seat 0 always reads "Your Score: …"; a seat named P2 with score 15 reads "P2 Score: 15".
		infoLabel.setText((seatIndex == 0 ? "Your" : playerName) + " Score: " + scoreValue);
	}

	@Override
	protected final void updateName() {
		playerName = playerInfo != null && playerInfo.pending != null ? playerInfo.pending.getName() : "";
		redraw();
	}

	@Override
	protected final void updateScore() {
		scoreValue = player != null ? Integer.toString(player.score) : "";
		redraw();
	}
}
