/*
 * Unit tests of a DoubleSixBoard on its own: where a tile may go, how the two end numbers change,
 * and when the board counts as blocked or both ends six.
 */
package com.quavevan.game;

import static com.quavevan.game.Games.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The board's fit and block rules. */
public class BoardTest {
	private final DoubleSixBoard board = new DoubleSixBoard();

	private void play(String... moves) {
		for (String move : moves)
			board.play(tile(move.substring(0, 3)), move.charAt(4) - '0');
	}

	@Test
	public void aTileFitsOnlyAnEndItMatchesAndIsPlayedOnce() {
		assertTrue(board.canPlayOnSide(tile("2/1"), 0));
		play("5/3 1");
		assertEquals(5, board.ends[1]);
		assertEquals(3, board.ends[0]);

		assertFalse(board.canPlay(tile("6/6")));
		assertTrue(board.canPlayOnSide(tile("6/5"), 1));
		assertFalse(board.canPlayOnSide(tile("6/5"), 0));
		play("6/5 0");
		assertEquals(1, board.placed.size());

		play("6/5 1", "3/3 0");
		assertEquals(6, board.ends[1]);
		assertEquals(3, board.ends[0]);
		assertFalse(board.canPlay(tile("6/5")));
		assertEquals(1, board.doubles.size());
	}

	@Test
	public void theBoardBlocksWhenEveryTileOfBothEndNumbersIsDown() {
		// These moves leave six tiles holding a six down and end 0 at 1. Playing 6/1 there makes
		// the seventh six and both ends 6, so no tile can fit.
		play("6/6 1", "6/5 0", "5/0 0", "6/0 0", "6/4 1", "4/2 1", "6/2 1", "6/3 0", "3/1 0");
		assertFalse(board.isBlocked());
		play("6/1 0");
		assertEquals(6, board.ends[0]);
		assertEquals(7, board.pips.pipCounts[6]);
		assertTrue(board.isBlocked());
	}

	@Test
	public void bothEndsSixMeansTwoDifferentEndsWithSixOfTheirTilesDown() {
		play("6/6 1", "6/5 0", "5/5 0", "5/4 0", "4/6 0", "6/3 1", "3/5 1", "5/2 1", "2/6 1");
		assertEquals(6, board.ends[1]);
		assertEquals(6, board.ends[0]);
		assertFalse(board.isBothEndsSix());
		// Before this step both ends are 6 with five sixes and five fives down. 6/1 and then 1/5
		// on side 1 make the ends 6 and 5, with six tiles of each down.
		play("6/1 1", "1/5 1");
		assertEquals(5, board.ends[1]);
		assertEquals(6, board.pips.pipCounts[6]);
		assertEquals(6, board.pips.pipCounts[5]);
		assertTrue(board.isBothEndsSix());
	}
}
