/*
 * Base for the round and game-end panels: it finds the messageText view once and lets subclasses
 * set its text, while showing is left to each subclass.
 */
package com.quavevan.view.overlay.panels;

import android.view.View;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.overlay.ViewHolder;

abstract class MessageView extends ViewHolder implements RoundView {
	private final TextView messageText;

	protected MessageView(final View rootView) {
		super(rootView);
		messageText = (TextView) rootView.findViewById(R.id.messageText);
	}

	protected final void showMessage(final String message) {
		messageText.setText(message);
	}
}
