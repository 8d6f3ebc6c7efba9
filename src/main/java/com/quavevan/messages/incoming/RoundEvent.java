package com.quavevan.messages.incoming;

import base.Message;

import com.quavevan.game.Hand;
import com.quavevan.game.Player;

/**
 * Package-private base; winner and hands are stored, but only blocked is exposed.
 */
abstract class RoundEvent extends Message {
	private final Player winner;
	private final boolean blocked;
	private final Hand[] hands;

	public RoundEvent(String messageType, Player winner, boolean blocked, Hand[] hands) {
		super(messageType);
		this.winner = winner;
		this.blocked = blocked;
		this.hands = hands;
	}

	public boolean isBlocked() {
		return blocked;
	}
}
