/*
 * One chosen play: player number, tile and board side. playRobotTurn builds one and passes its
 * tile and side to playTile.
 */
package com.quavevan.game;

import com.quavevan.tiles.model.Domino;

final class Move {
	private final int playerNumber;
	final Domino domino;
	final int side;

	Move(int playerNumber, Domino domino, int side) {
		this.playerNumber = playerNumber;
		this.domino = domino;
		this.side = side;
	}
}
