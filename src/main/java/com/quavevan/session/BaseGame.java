/*
 * Session that gathers a PlayerInfo for each of four slots and, once all are filled, builds the
 * round state and announces it. assignPlayer records players as pending; when every slot has one,
 * the name tag picks the state class, a GameCallbacks is attached, and each registered
 * GameEventListener gets a GameCreated event.
 */
package com.quavevan.session;

import com.quavevan.PlayerInfo;
import com.quavevan.game.LocalGame;

import java.util.List;

import events.BaseEventSource;
import events.Event;

public abstract class BaseGame extends BaseEventSource implements Game {
	private final GameCallbacks listener = new GameCallbacks(this);
	private final String name;
	final Slots slots;
	private com.quavevan.game.Game state;
	
	BaseGame(String name) {
		this.name = name;
		this.slots = new Slots();
		this.state = null;
	}
	
	static void clearSlots(BaseGame game) {
		for (final Slot slot : game.slots.slots)
			slot.seated = null;
	}
	
	@Override
	public final com.quavevan.game.Game getState() {
		return state;
	}
	
	@Override
	public final Slot getSlot(int index) {
		return slots.getSlot(index);
	}
	
	@Override
	public final void assignPlayer(int index, PlayerInfo player) {
		// A player whose number is already pending in any slot is not placed again.
		boolean taken = false;
		for (final Slot slot : slots.slots) {
			if (slot.hasPending() && slot.pending.getNumber() == player.getNumber()) {
				taken = true;
				break;
			}
		}
		
		if (!taken) {
			final Slot slotByIndex = slots.getSlot(index);
			// The slot accepts only when it has no pending player and is either empty or seated
			// with the same player number, so a seated player keeps their seat.
			if (!slotByIndex.hasPending() && (!slotByIndex.hasSeated() || (slotByIndex.hasSeated() && player.getNumber() == slotByIndex.seated.getNumber())))
				slotByIndex.pending = player;
		}
		
		boolean full = true;
		for (final Slot slot : slots.slots)
			if (!slot.hasPending()) {
				full = false;
				break;
			}
		
		// Example: the call that fills slot 4 makes full true, and the state is built from the
		// pending players in slot order 1 to 4.
		if (full) {
			final String tag = name;
			final Slots slots = this.slots;

			final PlayerInfo[] infos = new PlayerInfo[slots.slots.length];
			for (int i = 0; i < slots.slots.length; i++)
				infos[i] = slots.slots[i].pending;
			
			com.quavevan.game.Game game = null;
			switch (tag) {
			case "CUT_THROAT_4":
				game = new LocalGame(infos);
				break;
			}
			state = game;
			
			state.addListener(listener);
			for (final GameEventListener listener : (List<GameEventListener>) listeners)
				listener.onEvent(new Event("GameCreated"));
		}
	}
}
