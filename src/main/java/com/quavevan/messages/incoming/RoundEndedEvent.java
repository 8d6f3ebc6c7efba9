package com.quavevan.messages.incoming;

import com.quavevan.game.Hand;
import com.quavevan.game.Player;

public final class RoundEndedEvent extends RoundEvent {
	public RoundEndedEvent(Player winner, boolean extended, Hand[] hands) {
		// Always typed RoundEndedWithWinner, including when extended is true.
		super("RoundEndedWithWinner", winner, extended, hands);
	}
}
