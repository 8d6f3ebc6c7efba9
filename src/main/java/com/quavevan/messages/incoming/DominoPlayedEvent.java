/*
 * Incoming DominoPlayed message carrying a seat, a domino and a position.
 */
package com.quavevan.messages.incoming;

import com.quavevan.game.Player;
import com.quavevan.tiles.model.Domino;

public final class DominoPlayedEvent extends PlayerEvent {
	public final Domino domino;
	public final int position;

	public DominoPlayedEvent(Player seat, Domino domino, int position) {
		super("DominoPlayed", seat);
		this.domino = domino;
		this.position = position;
	}
}
