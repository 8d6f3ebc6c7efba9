/*
 * Checks that a game survives the activity lifecycle and the JSON save format by comparing
 * one-line text summaries of games before and after a save. Each test builds its game through
 * Games and Table, then either restores a fresh Table from a Bundle or loads a second LocalGame
 * from the first game's JSON. The reset after each test clears posted work and the Games setup so
 * no test sees another's state.
 */
package com.quavevan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.quavevan.PlayerInfo;
import com.quavevan.Table;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the app and coming back, and the save format under it. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@After
	public void reset() {
		Table.clearPosts();
		Games.reset();
	}

	private static String summary(Game game) {
		// Leader prints as 0 when unset and the board ends print as index 1 then 0, so two games
		// give equal text only if turn, round, worth, poser, leader, ends, placed count and every
		// seat's hand, pip total and score all agree.
		StringBuilder text = new StringBuilder("turn " + game.getTurn() + ", round " + game.round + ", worth " + game.roundWorth + ", poser "
				+ game.poser.number + ", leader " + (game.leader == null ? 0 : game.leader.number) + ", ends " + game.board.ends[1] + "|"
				+ game.board.ends[0] + ", placed " + game.board.placed);
		for (int seat = 1; seat <= 4; seat++) {
			Player player = game.getPlayer(seat);
			text.append("; ").append(player.hand).append(" counts ").append(player.hand.pipTotal).append(" scores ").append(player.score);
		}
		return text.toString();
	}

	@Test
	public void aGameInProgressIsSavedOnLeavingAndRestoredOnComingBack() {
		Games.deal(Games.HUMAN_POSES);
		Table table = new Table(null);
		table.start();
		table.tap(6, 6, false);
		String before = summary(table.game());

		Bundle saved = new Bundle();
		// Runs the lifecycle in the order Android uses when the app is left, with the state saved
		// between pause and stop.
		table.controller.pause().saveInstanceState(saved).stop().destroy();
		// Drops what the old table posted before the new one is built from the saved bundle.
		Table.clearPosts();
		table = new Table(saved);

		assertEquals(before, summary(table.game()));
		// After the human plays 6/6, seat 2 is the one to move.
		assertEquals(2, table.game().getCurrentPlayer().number);
	}

	@Test
	public void aFinishedGameLeavesNothingSaved() throws Exception {
		Table.save(Games.beforeBlock(new int[] { 5, 0, 0, 0 }, "0/0,1/0,1/1,2/0", "3/2,3/0,2/2,2/1"));
		Table table = new Table(null);
		table.tap(6, 1, true);
		// Plays on until the game is over, within a limit of 6000.
		table.playUntil(() -> !table.game().gameInProgress, 6000);
		assertFalse(table.game().gameInProgress);
		table.controller.pause();
		// Pausing a finished game leaves no "gameState" string in the preferences.
		assertNull(Table.preferences().getString("gameState", null));
	}

	@Test
	public void theSaveFormatRoundTripsARound() throws Exception {
		PlayerInfo[] infos = { com.quavevan.Player.PLAYER_1, com.quavevan.Player.PLAYER_2, com.quavevan.Player.PLAYER_3, com.quavevan.Player.PLAYER_4 };
		Game first = new LocalGame(infos);
		first.loadState(Games.beforeBlock(new int[] { 3, 1, 0, 2 }, "0/0,1/1,2/1,3/2", "1/0,2/0,3/0,2/2"));
		// The leader is set after loading, so the JSON must carry it through.
		first.leader = first.getPlayer(3);
		Game second = new LocalGame(infos);
		second.loadState(new GameStateJson(first).toString());

		assertEquals(summary(first), summary(second));
		assertTrue(summary(second).startsWith("turn 10, round 2, worth 1, poser 4, leader 3, ends 6|1,"));
		assertEquals(17, second.getPlayer(1).hand.pipTotal);
		// Beyond the summary, the per-pip counts of a hand also survive the round trip.
		assertEquals(3, second.getPlayer(1).hand.counts.pipCounts[1]);
	}
}
