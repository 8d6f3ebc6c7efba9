package com.quavevan.messages.incoming;

import base.Message;

import com.quavevan.game.Hand;
import com.quavevan.game.Player;

/**
 * Package-private base; winner and hands are stored, but only extended is exposed.
 */
abstract class RoundEvent extends Message {
	private final Player winner;
	private final boolean extended;
	private final Hand[] hands;

	public RoundEvent(String messageType, Player winner, boolean extended, Hand[] hands) {
		super(messageType);
		this.winner = winner;
		this.extended = extended;
		this.hands = hands;
	}

	public boolean isExtended() {
		return extended;
	}
}
