package com.quavevan.messages.incoming;

import base.Message;

public final class WaitingForPlayEvent extends Message {
	public final int seatNumber;
	public final int turnNumber;

	/**
	 * Seat and turn are plain ints here, unlike the Player seat in PlayerEvent.
	 */
	public WaitingForPlayEvent(int seatNumber, int turnNumber) {
		super("WaitingForPlay");
		this.seatNumber = seatNumber;
		this.turnNumber = turnNumber;
	}
}
