/*
 * Pose prompt panel: tells the player to touch Double 6 in a double round or any domino otherwise,
 * then shows itself.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.overlay.ViewHolder;

public final class InfoTextView extends ViewHolder implements InfoView {
	private final TextView infoText;

	public InfoTextView(final View rootView) {
		super(rootView);
		infoText = (TextView) rootView.findViewById(R.id.infoText);
	}

	@Override public final void showInfo(final boolean doubleRound) {
		final String tile = doubleRound ? "Double 6" : "Any Domino";
		infoText.setText("Touch " + tile + " to Pose it.");
		show();
	}
}
