/*
 * Shows a seat as three labels ("Player N:", the pending slot name and the score), all found under
 * the labels view. show and hide toggle the separate slot view.
 */
package com.quavevan.view.table.event;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;

/**
 * View for a slot at the table.
 *
 */
public final class PlayerTextSlot extends AbstractPlayerSlot
	implements PlayerSlot {

	private final TextView playerLabel;
	private final TextView nameLabel;
	private final TextView scoreLabel;

	/**
	 * The labels are looked up after super(), which works because the base constructor only hides
	 * the slot view and draws no text.
	 */
	PlayerTextSlot(View labels, View slotView, int playerNumber, int seatIndex, TableHost tableHost) {
		super(playerNumber, seatIndex, slotView, tableHost);
		this.playerLabel = (TextView) labels.findViewById(R.id.playerText);
		this.nameLabel = (TextView) labels.findViewById(R.id.nameText);
		this.scoreLabel = (TextView) labels.findViewById(R.id.scoreText);
	}

	@Override
	protected final void updateName() {
		playerLabel.setText("Player " + playerNumber + ":");
		// Blank when there is no slot info or nothing is pending.
		nameLabel.setText(playerInfo != null && playerInfo.pending != null ? playerInfo.pending.getName() : "");
	}

	@Override
	protected final void updateScore() {
		scoreLabel.setText(player != null ? Integer.toString(player.score) : "");
	}

}
