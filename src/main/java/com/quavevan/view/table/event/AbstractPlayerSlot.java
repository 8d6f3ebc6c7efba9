package com.quavevan.view.table.event;

import android.view.View;

import com.quavevan.PlayerInfo;
import com.quavevan.session.Slot;
import com.quavevan.game.Player;
import com.quavevan.game.Resettable;

import java.util.List;

/**
 * Displays player info. Player view for a slot at the table.
 *
 */
abstract class AbstractPlayerSlot implements Resettable, PlayerSlot {

	private final View view;
	private final TableHost tableHost;
	protected final int playerNumber;
	protected final int seatIndex;
	protected Player player;
	protected Slot playerInfo;

	/**
	 * Slots start hidden. hide() runs before subclass fields are assigned, so it must not depend
	 * on them.
	 */
	AbstractPlayerSlot(int playerNumber, int seatIndex, View view, TableHost tableHost) {
		this.playerNumber = playerNumber;
		this.seatIndex = seatIndex;
		this.view = view;
		this.tableHost = tableHost;
		hide();
	}

	/** Refreshes name and score. */
	private void redraw() {
		// The name is updated before the score. TurnInfoSlot rebuilds its text after each.
		updateName();
		updateScore();
	}

	@Override
	public void reset() {
		redraw();
	}

	@Override
	public void setPlayer(Player newPlayer) {
		// Kept so this slot can unregister from the player it replaces.
		final Player oldPlayer = this.player;
		this.player = newPlayer;

		// unregister from the previous player, and register with the new one.
		if (oldPlayer != null)
			oldPlayer.removeListener(this);
		if (newPlayer != null)
			newPlayer.addListener(this);
		// Runs after the field change, so the labels show the new player, or blanks when it is
		// null.
		redraw();
	}

	@Override
	public void setPlayerInfo(Slot slotDriver) {
		this.playerInfo = slotDriver;
		redraw();
	}

	@Override
	public void setHand(List hand) {
		// Tile placement goes to the host's table view, with this slot as the target.
		tableHost.getTableView().placeDominoes(hand, this);
	}

	@Override
	public int getSeatIndex() {
		return seatIndex;
	}

	@Override
	public int getPlayerNumber() {
		return playerNumber;
	}

	@Override
	public PlayerInfo getPlayerState() {
		// Null when no player is set.
		return player != null ? player.agent : null;
	}

	@Override
	public Player getPlayer() {
		return player;
	}

	@Override
	public void show() {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void hide() {
		view.setVisibility(View.INVISIBLE);
	}

	protected abstract void updateName();

	protected abstract void updateScore();
}
