/*
 * Activity-level tests of one round, driven through Table as a user would play. A fixed deal or
 * saved game is installed first, then taps and alert clicks drive the game, and play lets the
 * robots' timed turns run. Each test clears the fixed deal and pending posts, so tests do not
 * affect one another.
 */
package com.quavevan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavevan.Table;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.tiles.model.Domino;
import com.quavevan.ui.Sounds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The jobs of a round, played through the activity as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp")
public class PlayTest {

	private Table table;

	@After
	public void reset() {
		// Both are static state: pending scheduler work and the fixed deal would otherwise reach
		// the next test.
		Table.clearPosts();
		Games.reset();
	}

	private Game game() {
		return table.game();
	}

	/**
	 * The state goes into preferences before the activity is built, so the start-up restores it.
	 */
	private void load(String saved) {
		Table.save(saved);
		table = new Table(null);
	}

	@Test
	public void theHolderOfDoubleSixPosesAndTheHumanIsPromptedToPoseIt() {
		Games.deal(Games.HUMAN_POSES);
		table = new Table(null);
		table.start();
		assertEquals(1, game().poser.number);
		assertTrue(Table.shows(table.view(R.id.poseAlert)));
		assertEquals("Touch Double 6 to Pose it.", table.text(R.id.poseAlert, R.id.infoText));

		// 6/1 is not the pose tile, so the hand stays at seven; only 6/6 opens.
		table.tap(6, 1, false);
		assertEquals(7, game().getPlayer(1).hand.tiles.size());
		table.tap(6, 6, false);
		assertEquals(6, game().getPlayer(1).hand.tiles.size());
		assertFalse(Table.shows(table.view(R.id.poseAlert)));
	}

	@Test
	public void aTouchedTileGoesToTheEndItFitsAndIllegalTouchesChangeNothing() throws Exception {
		// Seat 2 posed, so robot turns 1 to 3 leave ends 5 and 4 and turn 4 to seat 1. 6/6 fits
		// neither end, while 4/3 fits end 4 and leaves 3.
		load(Games.saved(2, 1, 2, new int[4], new String[] { "4/3,6/6,3/3", "3/1,2/2", "6/5,1/1", "2/1,0/0" }, Games.TO_PLAY));
		assertEquals(1, game().getCurrentPlayer().number);

		table.tap(6, 6, false);
		assertEquals(3, game().getPlayer(1).hand.tiles.size());
		table.tap(4, 3, false);
		assertEquals("6/6,3/3", game().getPlayer(1).hand.toString());
		assertEquals(5, game().board.ends[1]);
		assertEquals(3, game().board.ends[0]);

		assertEquals(2, game().getCurrentPlayer().number);
		table.tap(3, 3, false);
		assertEquals(2, game().getPlayer(1).hand.tiles.size());
	}

	@Test
	public void robotSeatsPlayTheirTurnsByThemselves() {
		Games.deal(Games.ROBOT_POSES);
		table = new Table(null);
		table.start();
		// Robot turns run on timers, so this waits up to 8 s of real time for turn 4, the human's
		// turn after three robot plays.
		assertTrue(table.playUntil(() -> game().getCurrentPlayer().number == 1 && game().getTurn() == 4, 8000));
		for (int seat = 2; seat <= 4; seat++)
			assertEquals(6, game().getPlayer(seat).hand.tiles.size());
		assertEquals(4, game().board.ends[1]);
		assertEquals(6, game().board.ends[0]);
	}

	@Test
	public void aSeatThatCannotPlayPassesByItself() throws Exception {
		// 6/6, 0/0 and 1/1 fit neither end 5 nor end 4. The pass alert shows at once and the pass
		// happens by itself, logged at index 3 as turn 4.
		load(Games.saved(2, 1, 2, new int[4], new String[] { "6/6,0/0,1/1", "5/3,2/2", "6/5,1/0", "2/1,3/3" }, Games.TO_PLAY));
		assertTrue(Table.shows(table.view(R.id.passAlert)));
		assertEquals("YOU PASS!", table.text(R.id.passAlert, R.id.titleText));
		assertTrue(table.playUntil(() -> game().getCurrentPlayer().number == 2, 4000));
		assertEquals(3, game().getPlayer(1).hand.tiles.size());
		assertTrue(game().turnLog.getJSONObject(3).getBoolean("isPass"));
	}

	@Test
	public void theTouchedHalfPicksTheEndWhenATileFitsBoth() throws Exception {
		// The log leaves ends 5 and 3, and 5/3 matches both. The touched half is laid against its
		// matching end: the top 5 joins end 5 and makes both ends 3, while the bottom 3 makes both
		// ends 5.
		String saved = Games.saved(2, 1, 2, new int[4], new String[] { "5/3,6/6,0/0", "2/2", "6/5", "2/1" }, "2 4/4 1", "3 5/4 1", "4 4/3 0");
		load(saved);
		assertTrue(Table.shows(table.view(R.id.roundsAlert)));
		assertEquals("To 'Rounds 3', Touch the TOP (5) half of 5/3.\n\nTo 'Rounds 5', Touch the BOTTOM (3) half of 5/3.",
				table.text(R.id.roundsAlert, R.id.infoText));
		table.tap(5, 3, false);
		assertFalse(Table.shows(table.view(R.id.roundsAlert)));
		assertEquals(3, game().board.ends[1]);
		assertEquals(3, game().board.ends[0]);

		Table.clearPosts();
		load(saved);
		table.tap(5, 3, true);
		assertEquals(5, game().board.ends[1]);
		assertEquals(5, game().board.ends[0]);
	}

	@Test
	public void theLastTileWinsTheRoundAndTheWinnerPosesTheNext() throws Exception {
		// After seat 1 lays 4/3 the ends are 5 and 3, so seat 2's only tile 3/1 fits; going out
		// raises its score from 2 by the worth of 1.
		load(Games.saved(2, 1, 2, new int[] { 0, 2, 0, 0 }, new String[] { "4/3,6/6", "3/1", "6/5,1/0", "2/1,0/0" }, Games.TO_PLAY));
		table.tap(4, 3, false);
		assertEquals(3, game().getPlayer(2).score);
		assertTrue(table.playUntil(() -> Table.shows(table.view(R.id.newRoundAlert)), 3000));
		assertEquals("Player 2 Wins!", table.text(R.id.newRoundAlert, R.id.messageText));
		assertEquals("Player 2 will Pose\nin the Next Round...", table.text(R.id.newRoundAlert, R.id.message2Text));
		for (int seat = 1; seat <= 4; seat++)
			for (Domino tile : game().getPlayer(seat).hand.tiles)
				assertTrue(Table.faceUp(table.tile(tile.left.pips, tile.right.pips)));

		Games.deal(Games.ROBOT_POSES);
		table.click(R.id.newRoundAlert);
		assertFalse(Table.shows(table.view(R.id.newRoundAlert)));
		assertEquals(3, game().round);
		assertEquals(2, game().poser.number);
		assertFalse(game().isDoubleRound());
		assertEquals(7, game().getPlayer(1).hand.tiles.size());
	}

	@Test
	public void aBlockedRoundGoesToTheLowestCount() throws Exception {
		// Seat 1 plays 6/1 on its 1 half and blocks the board. Counts are then seat 1: 0+1+2+2 =
		// 5, seat 2: 40, seat 3: 30, seat 4: 5+3+4+3 = 15, so seat 1 alone is lowest.
		load(Games.beforeBlock(new int[4], "0/0,1/0,1/1,2/0", "3/2,3/0,2/2,2/1"));
		table.tap(6, 1, true);
		assertTrue(game().isBoardBlocked());
		assertTrue(table.playUntil(() -> Table.shows(table.view(R.id.newRoundAlert)), 6000));
		assertEquals("YOU WIN with\nthe lowest count!", table.text(R.id.newRoundAlert, R.id.messageText));
		assertEquals(1, game().getPlayer(1).score);
		assertEquals(1, game().leader.number);
	}

	@Test
	public void theGameGoesOnWhenItsSoundsCouldNotBeMade() throws Exception {
		// Null is what MediaPlayer.create returns when it cannot make a player.
		table = new Table(null);
		// With the ambient player null, the game must keep running for 600 ms; the click and music
		// players are nulled before the blocking play.
		Sounds.ambientPlayer = null;
		table.play(600);
		Table.clearPosts();
		load(Games.beforeBlock(new int[4], "0/0,1/0,1/1,2/0", "3/2,3/0,2/2,2/1"));
		Sounds.clickPlayer = Sounds.musicPlayer = null;
		table.tap(6, 1, true);
		assertTrue(game().isBoardBlocked());
		assertTrue(table.playUntil(() -> Table.shows(table.view(R.id.newRoundAlert)), 6000));
	}

	@Test
	public void aTiedBlockedRoundMakesTheNextOneWorthMoreAndOpenWithDoubleSix() throws Exception {
		// Seat 1 ends at 0+2+3+5 = 10 and seat 4 at 1+2+3+4 = 10, the two lowest counts, so the
		// round ties and seat 1 keeps its 1 point.
		load(Games.beforeBlock(new int[] { 1, 0, 0, 0 }, "0/0,1/1,2/1,3/2", "1/0,2/0,3/0,2/2"));
		table.tap(6, 1, true);
		assertTrue(table.playUntil(() -> Table.shows(table.view(R.id.newRoundAlert)), 6000));
		assertEquals("The Round is a TIE!", table.text(R.id.newRoundAlert, R.id.messageText));
		assertEquals(1, game().getPlayer(1).score);
		assertEquals(2, game().roundWorth);

		Games.deal(Games.ROBOT_POSES);
		table.click(R.id.newRoundAlert);
		// The round after a tie is a double round, opened with 6/6 by its holder, seat 2.
		assertTrue(game().isDoubleRound());
		assertEquals("6/6", game().getOpeningDomino().toString());
		assertEquals(2, game().poser.number);
	}

	@Test
	public void sixPointsEndTheMatchAndNewGameStartsAgainFromZero() throws Exception {
		// Seat 1 starts on 5, and the blocked round's single point takes it to 6, which ends the
		// match.
		load(Games.beforeBlock(new int[] { 5, 2, 3, 4 }, "0/0,1/0,1/1,2/0", "3/2,3/0,2/2,2/1"));
		table.tap(6, 1, true);
		assertTrue(table.playUntil(() -> Table.shows(table.view(R.id.newGameAlert)), 6000));
		assertEquals("YOU DROPPED 6-LOVE!", table.text(R.id.newGameAlert, R.id.messageText));
		assertFalse(game().gameInProgress);

		table.click(R.id.newGameAlert);
		assertFalse(Table.shows(table.view(R.id.newGameAlert)));
		assertTrue(game().gameInProgress);
		assertEquals(1, game().round);
		for (int seat = 1; seat <= 4; seat++)
			assertEquals(0, game().getPlayer(seat).score);
	}
}
