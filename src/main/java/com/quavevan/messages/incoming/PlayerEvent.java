package com.quavevan.messages.incoming;

import base.Message;

import com.quavevan.game.Player;

/**
 * Incoming message tied to one seat; uses com.quavevan.game.Player, not com.quavevan.Player.
 */
public abstract class PlayerEvent extends Message {
	public final Player seat;

	public PlayerEvent(String messageType, Player seat) {
		super(messageType);
		this.seat = seat;
	}
}
