/*
 * A Game created through the constructor that uses the no-op scheduler factory.
 */
package com.quavevan.game;

import com.quavevan.PlayerInfo;

public final class LocalGame extends Game {
	public LocalGame(PlayerInfo[] playerInfos) {
		super(playerInfos);
	}
}
