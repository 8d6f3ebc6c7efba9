/*
 * Incoming RoundStarted message carrying an array of seats.
 */
package com.quavevan.messages.incoming;

import com.quavevan.game.Player;

public final class RoundStartedEvent extends MultiSeatEvent {
	public RoundStartedEvent(Player[] seats) {
		super("RoundStarted", seats);
	}
}
