/*
 * Turns game-state callbacks into table view updates and log lines, and passes moves from the
 * table view on to the state. When the session's creation event arrives it registers itself and
 * the ads host on the new state and binds the four seat slots. Round and game endings are posted
 * as NextRoundTask or GameOverTask with a delay of 500, and those tasks call back into
 * startNextRound or the alert panels.
 */
package com.quavevan.presenter;

import com.quavevan.game.GameListener;
import com.quavevan.game.Player;
import com.quavevan.tiles.model.Domino;
import com.quavevan.messages.incoming.DominoPlayedEvent;
import com.quavevan.messages.incoming.RoundEndedEvent;
import com.quavevan.messages.incoming.RoundStartedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;
import com.quavevan.messages.outgoing.PlayDominoMessage;
import com.quavevan.session.Game;
import com.quavevan.session.GameEventListener;
import com.quavevan.view.board.MoveListener;
import com.quavevan.view.table.event.TableHost;

import app.scheduler.TaskScheduler;
import events.Event;

class BasePresenter implements GameListener, GameEventListener, MoveListener {
	/**
	 * Session whose getState supplies the round state that every handler below reads.
	 */
	Game game;
	TableHost view;
	
	BasePresenter(Game game, TableHost view) {
		this.game = game;
		this.view = view;
	}
	
	// Shows the round result and turns every domino face up.
	static void startNextRound(BasePresenter presenter, int seat, boolean lowestCount, boolean keyCard) {
		presenter.view.getAlertManager().getPass().refresh();
		// Hides the previous player's slot, so only the winner's slot is shown next.
		presenter.deactivatePreviousPlayer();
		// Seat 0 marks a tie (onTie posts it), so no slot is shown.
		if (seat > 0)
			presenter.view.getSlot(seat).show();
		presenter.view.getAlertManager().getRound().showRoundEnd(seat, lowestCount, keyCard);
		
		// Seats run 1 to 4; each view domino is looked up by the model domino's number.
		for (int i = 1; i <= 4; i++) for (final Domino domino : presenter.getState().getPlayer(i).hand.tiles)
			presenter.view.getTableView().getDomino(domino.number).hideBack();
	}
	
	private void deactivatePreviousPlayer() {
		// Turn 1 has no previous player, so nothing is hidden then.
		if (getState().getTurn() > 1)
			view.getSlot(getState().getPreviousPlayer().number).hide();
	}
	
	@Override
	public void onNewGame() {
		view.log("*** NEW GAME STARTED ***");
	}
	
	@Override
	public void onEvent(Event event) {
		// The state exists only once every slot is filled, which is when BaseGame sends its
		// GameCreated event, so registering here finds it non-null.
		getState().addListener(this);
		getState().addListener(view.getAdsController().getHost());
		
		for (int i = 1; i <= 4; i++)
			view.getSlot(i).setPlayer(getState().getPlayer(i));
		
		view.log(event.name);
	}
	
	@Override
	public void onMove(PlayDominoMessage message) {
		// Only forwards seat, domino and position; this method changes no view.
		getState().playTile(message.seat, message.domino, message.position);
	}
	
	@Override
	public void onDominoPlayed(DominoPlayedEvent event) {
		// On turn 1 the pose info panel shown by onPosePrompt is reset once the first domino is
		// down.
		if (getState().getTurn() == 1)
			view.getAlertManager().getInfo().refresh();
	}
	
	@Override
	public void onRoundWon(RoundEndedEvent event) {
		final int leader = getState().leader.number;
		// The blocked flag becomes the 'lowest count' text and the extended flag the 'key card'
		// text in RoundEndView.
		TaskScheduler.postDelayed(new NextRoundTask(this, leader, getState().isBoardBlocked(), event.isExtended()), 500);
		view.log("Player " + leader + " WINS the Round.");
	}
	
	@Override
	public void onRoundStarted(RoundStartedEvent event) {
		view.getAlertManager().getRound().refresh();
		view.getAlertManager().getGameEnd().refresh();
		
		view.getTableView().refreshLayout();
		for (int i = 1; i <= 4; i++)
			view.getSlot(i).setHand(getState().getPlayer(i).hand.tiles);
		view.log("** ROUND " + getState().round + " Started. **");
	}

	@Override
	public void onTurnStarted(WaitingForPlayEvent event) {
		deactivatePreviousPlayer();
		view.getSlot(getState().getCurrentPlayer().number).show();
		view.log("Waiting for Player " + getState().getCurrentPlayer().number + " to play.");
	}

	@Override
	public void onPosePrompt() {
		// The opening domino is named only in a double round.
		view.log("Player " + getState().poser.number + " will pose" + (getState().isDoubleRound() ? " " + getState().getOpeningDomino() : "") + ".");
	}
	
	@Override
	public void onNextTurn() {
		view.log("Waiting for Next Turn...");
		for (int i = 1; i <= 4; i++)
			if (!getState().getPlayer(i).robotMode) getState().passFor(i);
	}
	
	@Override
	public void onPassed() {
		view.log("Player " + getState().getCurrentPlayer().number + " PASSED.");		
	}

	@Override
	public void onBlocked() {
		view.getSlot(getState().getCurrentPlayer().number).hide();
		view.log("The Game is BLOCKED!");
		for (int i = 1; i <= 4; i++) {
			final Player player = getState().getPlayer(i);
			view.log("Player " + player.number + " counts " + player.hand.pipTotal + ".");
		}
	}
	
	@Override
	public void onTie() {
		// Seat 0 with lowestCount true: startNextRound shows no slot, and RoundEndView shows its
		// tie text because the seat is not above 0.
		TaskScheduler.postDelayed(new NextRoundTask(this, 0, true, false), 500);
		view.log("This Round is a TIE and the Next Round is a DERBY for " + getState().roundWorth + " Points.");
	}
	
	@Override
	public void onWinnerFound() {
		final int winner = getState().leader.number;
		view.log("Game Over WITH a Winner!");
		TaskScheduler.postDelayed(new GameOverTask(this, winner), 500);
	}
	
	@Override
	public void onNoWinner() {
		view.log("Game Over WITHOUT a Winner.");
		// Seat 0 makes DropView show its no-winner text.
		TaskScheduler.postDelayed(new GameOverTask(this, 0), 500);
	}
	
	/**
	 * Null until the session has all four slots filled.
	 */
	protected final com.quavevan.game.Game getState() {
		return game.getState();
	}
}
