/*
 * One seat of a session: pending holds the player being assigned, seated holds the player of the
 * running game.
 */
package com.quavevan.session;

import com.quavevan.PlayerInfo;

public final class Slot {
	private final int seatNumber;
	PlayerInfo seated;
	public PlayerInfo pending;
	
	public Slot() {
		// Slots uses the numbered form; this one leaves seatNumber at -1.
		this.seatNumber = -1;
	}
	
	public Slot(int number) {
		this.seated = null;
		this.pending = null;
		this.seatNumber = number;
	}
	
	public final boolean hasPending() {
		return pending != null;
	}
	
	public final boolean hasSeated() {
		return seated != null;
	}
}
