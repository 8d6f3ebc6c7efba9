/*
 * Adds the table work for seat 1, the seat the panels address as YOU: it places each played domino
 * on the table view, offers a choice prompt when seat 1 holds a fitting tile, and shows the pose
 * info when seat 1 poses. The constructor subscribes it to the session and to the table view's
 * moves, and binds slot info for seats 1 to 4.
 */
package com.quavevan.presenter;

import com.quavevan.game.Board;
import com.quavevan.game.Player;
import com.quavevan.tiles.model.Domino;
import com.quavevan.messages.incoming.DominoPlayedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;
import com.quavevan.session.Game;
import com.quavevan.view.table.event.TableHost;

public final class GamePresenter extends BasePresenter {
	/**
	 * Set once a choice prompt is shown; onDominoPlayed then resets the choice panel.
	 */
	private boolean awaitingChoice = false;
	
	public GamePresenter(Game game, TableHost view) {
		super(game, view);
		game.addListener(this);
		view.getTableView().addListener(this);
		for (int i = 1; i <= 4; i++)
			view.getSlot(i).setPlayerInfo(game.getSlot(i));
	}
	
	@Override
	public final void onDominoPlayed(DominoPlayedEvent event) {
		super.onDominoPlayed(event);
		
		if (awaitingChoice)
			view.getAlertManager().getChoice().refresh();
		
		final Domino domino = event.domino;
		final com.quavevan.view.domino.Domino tile = view.getTableView().getDomino(domino.number);
		// A tile with no slot yet is tied to the slot of the seat that played it, before it is
		// added at the given position.
		if (tile.getSlot() == null)
			tile.setSlot(view.getSlot(event.seat.number));
		view.getTableView().addDomino(tile, event.position);
		view.log("Player " + getState().getCurrentPlayer().number + " played " + domino + " on the " + Board.sideName(event.position) + " side.");
	}
	
	@Override
	public final void onTurnStarted(WaitingForPlayEvent event) {
		super.onTurnStarted(event);

		final Player player = getState().getCurrentPlayer();
		// When the current player is stuck, the pass panel is shown instead of a prompt.
		if (!getState().isStuck()) {
			view.getAlertManager().getPass().refresh();
			// Only for seat 1 with unequal open ends; the loop stops at the first tile in hand
			// whose matches accepts both ends.
			if (player.number == 1 && event.leftEnd != event.rightEnd) for (final Domino domino : player.hand.tiles) if (domino.matches(event.leftEnd, event.rightEnd)) {
				view.getAlertManager().getChoice().showChoice(domino);
				awaitingChoice = true;
				break;
			}
		} else view.getAlertManager().getPass().showPass(player.number);
	}
	
	@Override
	public final void onPosePrompt() {
		super.onPosePrompt();
		// The double-round flag picks the text that InfoTextView shows.
		if (getState().poser.number == 1) view.getAlertManager().getInfo().showInfo(getState().isDoubleRound());
	}

	public final void refreshTurn() {
		// Readies every seat, 1 to 4.
		for (int i = 1; i <= 4; i++) getState().readyFor(i);
	}
}
