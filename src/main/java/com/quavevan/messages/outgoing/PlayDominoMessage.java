/*
 * Outgoing PlayDomino message from a seat, naming a domino and a position.
 */
package com.quavevan.messages.outgoing;

import com.quavevan.tiles.model.Domino;

public final class PlayDominoMessage extends OutgoingMessage {
	public final Domino domino;
	public final int position;

	public PlayDominoMessage(int seat, Domino domino, int position) {
		super(PLAY_DOMINO, seat);
		this.domino = domino;
		this.position = position;
	}
}
