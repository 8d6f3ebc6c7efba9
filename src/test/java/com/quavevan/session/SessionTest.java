/*
 * Tests how CutThroat4Game fills its four seats. assignPlayer puts a player in a slot as pending,
 * and the game, a LocalGame, with its GameCreated event, exists only once all four seats hold
 * distinct players. Players become seated when every seat calls readyFor, and
 * GameCallbacks.onWinnerFound clears them again while keeping them pending.
 */
package com.quavevan.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavevan.Player;
import com.quavevan.game.LocalGame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Seat assignment in the session. */
public class SessionTest {
	@Test
	public void theGameIsCreatedOnceEverySeatHasItsOwnPlayer() {
		CutThroat4Game session = new CutThroat4Game();
		List<String> events = new ArrayList<>();
		session.addListener((GameEventListener) event -> events.add(event.name));

		session.assignPlayer(1, Player.PLAYER_1);
		// A player already pending on seat 1 is not taken by seat 2.
		session.assignPlayer(2, Player.PLAYER_1);
		assertFalse(session.getSlot(2).hasPending());
		session.assignPlayer(2, Player.PLAYER_2);
		// A second assignment to an occupied seat leaves the first pending player in place.
		session.assignPlayer(2, Player.PLAYER_3);
		assertSame(Player.PLAYER_2, session.getSlot(2).pending);
		session.assignPlayer(3, Player.PLAYER_3);
		// With three seats filled, no game exists and no event has fired.
		assertNull(session.getState());
		assertTrue(events.isEmpty());

		session.assignPlayer(4, Player.PLAYER_4);
		assertTrue(session.getState() instanceof LocalGame);
		assertEquals("[GameCreated]", events.toString());
		for (int seat = 1; seat <= 4; seat++)
			assertEquals(seat, session.getState().getPlayer(seat).agent.getNumber().intValue());
		// Seats run 1 to 4, so slot 5 is null.
		assertNull(session.getSlot(5));
	}

	@Test
	public void aNewGameSeatsThePendingPlayersAndTheMatchEndClearsThem() {
		CutThroat4Game session = new CutThroat4Game();
		for (int seat = 1; seat <= 4; seat++)
			session.assignPlayer(seat, new Player[] { Player.PLAYER_1, Player.PLAYER_2, Player.PLAYER_3, Player.PLAYER_4 }[seat - 1]);
		// Assignment alone leaves slots pending, not seated, until all four are ready.
		assertFalse(session.getSlot(1).hasSeated());
		for (int seat = 1; seat <= 4; seat++)
			session.getState().readyFor(seat);
		assertTrue(session.getState().gameInProgress);
		assertNotNull(session.getSlot(1).seated);
		assertSame(Player.PLAYER_3, session.getSlot(3).seated);

		new GameCallbacks(session).onWinnerFound();
		assertFalse(session.getSlot(3).hasSeated());
		assertTrue(session.getSlot(3).hasPending());
	}
}
