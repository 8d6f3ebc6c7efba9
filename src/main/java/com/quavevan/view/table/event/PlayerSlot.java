package com.quavevan.view.table.event;

import com.quavevan.PlayerInfo;
import com.quavevan.session.Slot;
import com.quavevan.game.Player;

import java.util.List;

/**
 * Displays player info.
 *
 */
public interface PlayerSlot {

	/**
	 * In AbstractPlayerSlot, passing null unregisters the slot from its previous player.
	 */
	void setPlayer(Player newPlayer);

	void setPlayerInfo(Slot slotDriver);

	void setHand(List hand);

	// returns the index that this view instance occupies in the list of all player views on the game board
	int getSeatIndex();

	// returns the player number shown for this seat
	int getPlayerNumber();

	/**
	 * In AbstractPlayerSlot this is null when no player is set.
	 */
	PlayerInfo getPlayerState();

	Player getPlayer();

	void show();

	void hide();

}
