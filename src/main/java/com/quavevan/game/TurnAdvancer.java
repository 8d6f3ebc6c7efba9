/*
 * Task posted by advanceTurn for a stuck player: it records a pass for them, then moves on to the
 * next turn.
 */
package com.quavevan.game;

final class TurnAdvancer implements Runnable {
	final Game game;

	TurnAdvancer(Game game) {
		this.game = game;
	}

	public final void run() {
		this.game.notifyPassed();
		this.game.recordTurn(true, null, -1);
		this.game.advanceTurn();
	}
}
