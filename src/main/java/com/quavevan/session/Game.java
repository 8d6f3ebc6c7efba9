package com.quavevan.session;

import com.quavevan.PlayerInfo;

import events.EventSource;

/**
 * getState returns null until assignPlayer has filled every slot. Slot indexes run from 1.
 */
public interface Game extends EventSource {
	com.quavevan.game.Game getState();
	Slot getSlot(int index);
	void assignPlayer(int index, PlayerInfo player);
}
