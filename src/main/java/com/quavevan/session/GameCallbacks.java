/*
 * Observer that BaseGame attaches to its state: each slot's pending player becomes seated on a new
 * game, and seated players are cleared when a game ends.
 */
package com.quavevan.session;

import com.quavevan.game.GameObserver;

final class GameCallbacks extends GameObserver {
	final BaseGame game;
	
	GameCallbacks(BaseGame game) {
		this.game = game;
	}
	
	@Override
	public final void onNewGame() {
		for (final Slot slot : game.slots.slots)
			slot.seated = slot.pending;
	}
	
	@Override
	public final void onWinnerFound() {
		BaseGame.clearSlots(game);
	}
	
	@Override
	public final void onNoWinner() {
		BaseGame.clearSlots(game);
	}
}
