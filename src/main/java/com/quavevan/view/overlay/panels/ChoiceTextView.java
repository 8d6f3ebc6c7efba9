/*
 * Choice panel that tells the player which half of a domino to touch and what each touch picks,
 * then shows itself.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.tiles.model.Domino;
import com.quavevan.view.overlay.ViewHolder;

public final class ChoiceTextView extends ViewHolder implements ChoiceView {
	private final TextView infoText;

	public ChoiceTextView(final View viewRoot) {
		super(viewRoot);
		infoText = (TextView) viewRoot.findViewById(R.id.infoText);
	}

	@Override public final void showChoice(final Domino domino) {
		final int max = domino.left.pips;
		final int min = domino.right.pips;
		final String pair = max + "/" + min;
		// Example: left 5 and right 2 reads "To 'Rounds 2', Touch the TOP (5) half of 5/2" and "To
		// 'Rounds 5', Touch the BOTTOM (2) half of 5/2".
		infoText.setText("To 'Rounds " + min + "', Touch the TOP (" + max + ") half of " + pair + ".\n\nTo 'Rounds " + max + "', Touch the BOTTOM (" + min + ") half of " + pair + ".");
		show();
	}
}
