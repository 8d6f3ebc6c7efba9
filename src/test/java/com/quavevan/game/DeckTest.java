/*
 * Tests of the deck's shuffled order, the tile set's fixed numbering and lookup, and how a
 * LocalGame deals a fixed order to the four seats.
 */
package com.quavevan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quavevan.game.deck.Deck;
import com.quavevan.tiles.model.Domino;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The deal and the tile set. */
public class DeckTest {
	@Test
	public void theDeckShufflesTheTwentyEightTileNumbers() {
		// Cloned so the saved order stays fixed while later results of sorted are compared against
		// it.
		Integer[] order = Deck.getInstance().sorted().clone();
		Integer[] sorted = order.clone();
		Arrays.sort(sorted);
		for (int i = 0; i < 28; i++)
			assertEquals(i + 1, sorted[i].intValue());
		boolean changed = false;
		// Up to twenty more orders are drawn; any one that differs shows that the deck shuffles.
		for (int i = 0; i < 20 && !changed; i++)
			changed = !Arrays.equals(order, Deck.getInstance().sorted());
		assertTrue(changed);
	}

	@Test
	public void theSetHoldsEachPairOnceNumberedFromDoubleSixDown() {
		Set<String> seen = new HashSet<>();
		for (int number = 1; number <= 28; number++) {
			Domino tile = DominoSet.getTile(number);
			assertEquals(number, tile.number);
			// The higher number is always on the left, so each pair has one text form and a repeat
			// would fail seen.add.
			assertTrue(tile.left.pips >= tile.right.pips);
			assertTrue(seen.add(tile.toString()));
		}
		assertEquals("6/6", DominoSet.getTile(1).toString());
		assertEquals("6/5", DominoSet.getTile(2).toString());
		assertEquals("0/0", DominoSet.getTile(28).toString());
	}

	@Test
	public void tilesAreFoundByTheirNumbersInEitherOrder() {
		assertSame(DominoSet.findTile(6, 4), DominoSet.findTile(4, 6));
		assertSame(DominoSet.findTile(6, 4), DominoSet.parseTile("4/6"));
		assertEquals("3/3", DominoSet.findTile(3, 3).toString());
		assertFalse(DominoSet.findTile(3, 3).matches(3, 5));
		assertNull(DominoSet.findTile(7, 1));
		assertFalse(DominoSet.getTile(2).sameAs(DominoSet.getTile(3)));
	}

	@Test
	public void eachSeatIsDealtEveryFourthTileOfTheOrder() {
		// The fixed deal is installed before the game is built and removed in finally, so other
		// tests get the shuffled deck again.
		Games.deal(Games.ROBOT_POSES);
		try {
			Game game = new LocalGame(new com.quavevan.PlayerInfo[4]);
			game.startNewRound(false);
			for (int seat = 1; seat <= 4; seat++)
				assertEquals(Games.ROBOT_POSES[seat - 1], game.getPlayer(seat).hand.toString());
			// Seat 2 poses because its fixed hand holds 6/6.
			assertEquals(2, game.poser.number);
		} finally {
			Games.reset();
		}
	}
}
