/*
 * Base for incoming messages about several seats, storing the given array reference.
 */
package com.quavevan.messages.incoming;

import base.Message;

import com.quavevan.game.Player;

public abstract class MultiSeatEvent extends Message {
	private final Player[] seats;

	public MultiSeatEvent(String messageType, Player[] seats) {
		super(messageType);
		this.seats = seats;
	}
}
