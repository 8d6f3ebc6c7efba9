/*
 * Unit tests of Game's rules on a hand-built LocalGame without the activity. They cover turn order
 * from the poser, when a seat is stuck, and how rounds and matches are scored. The game helper
 * sets the fields that a round in progress needs and records outcome callbacks in heard, so tests
 * check both the state and the announcement order.
 */
package com.quavevan.game;

import static com.quavevan.game.Games.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavevan.PlayerInfo;
import com.quavevan.messages.incoming.RoundEndedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The game's turn order, stuck check, and round and match scoring. */
public class GameRulesTest {
	private static final PlayerInfo[] INFOS = { com.quavevan.Player.PLAYER_1, com.quavevan.Player.PLAYER_2, com.quavevan.Player.PLAYER_3,
			com.quavevan.Player.PLAYER_4 };

	/**
	 * Outcome names in callback order; "key card" marks a won round whose event reports
	 * isExtended.
	 */
	private final List<String> heard = new ArrayList<>();

	private Game game(PlayerInfo... infos) {
		Game game = new LocalGame(infos);
		// Puts the game mid-match at round 2 with a worth of 1, so scoring runs without any
		// dealing.
		game.gameInProgress = true;
		game.roundWorth = 1;
		game.round = 2;
		game.turnLog = new org.json.JSONArray();
		for (int i = 0; i < 2; i++)
			game.board.ends[i] = -1;
		game.addListener(new GameObserver() {
			@Override
			public void onRoundWon(RoundEndedEvent event) {
				heard.add(event.isExtended() ? "key card" : "won");
			}

			@Override
			public void onTie() {
				heard.add("tie");
			}

			@Override
			public void onWinnerFound() {
				heard.add("winner");
			}

			@Override
			public void onNoWinner() {
				heard.add("no winner");
			}
		});
		return game;
	}

	/** Puts the board at the given ends, with the given counts of tiles down for each end number. */
	private static void board(Game game, int end1, int count1, int end0, int count0) {
		// One placed tile makes the board non-empty; the ends and their counts of tiles down are
		// then written directly.
		game.board.placed.add(tile("0/0"));
		game.board.ends[1] = end1;
		game.board.ends[0] = end0;
		game.board.pips.pipCounts[end1] = count1;
		game.board.pips.pipCounts[end0] = count0;
	}

	private static void hold(Player player, String... tiles) {
		for (String text : tiles) {
			player.hand.tiles.add(tile(text));
			player.hand.pipTotal += tile(text).total();
		}
	}

	/** Makes the seat the next to play and moves the turn on to it. */
	private static void turnTo(Game game, int seat) {
		game.poser = game.getPlayer(seat);
		game.turn = 0;
		// From turn 0, advanceTurn hands turn 1 to the poser; the tests show this ends and scores
		// the round when that seat's last tile fits.
		game.advanceTurn();
	}

	@Test
	public void turnsGoRoundFromThePoser() {
		Game game = game(INFOS);
		game.poser = game.getPlayer(3);
		// Turn 1 is the poser's, so with seat 3 posing, turns 1 to 5 go 3, 4, 1, 2 and wrap to 3;
		// on turn 3 the previous player is seat 4.
		int[] expected = { 3, 4, 1, 2, 3 };
		for (int turn = 1; turn <= 5; turn++) {
			game.turn = turn;
			assertEquals(expected[turn - 1], game.getCurrentPlayer().number);
		}
		game.turn = 3;
		assertEquals(4, game.getPreviousPlayer().number);
	}

	@Test
	public void aSeatIsStuckOnlyAfterTheFirstTurnWhenNoTileFitsAnEnd() {
		Game game = game(INFOS);
		board(game, 5, 2, 4, 2);
		game.poser = game.getPlayer(1);
		hold(game.getPlayer(1), "6/6", "3/2");
		game.turn = 1;
		// Turn 1 is the pose, where a seat is never stuck; on turn 5, 6/6 and 3/2 fit neither end
		// 5 nor end 4.
		assertFalse(game.isStuck());
		game.turn = 5;
		assertTrue(game.isStuck());
		hold(game.getPlayer(1), "4/1");
		assertFalse(game.isStuck());
	}

	@Test
	public void aLastTileWinsTheRoundsWorthCappedAtSix() {
		Game game = game(INFOS);
		board(game, 5, 2, 4, 2);
		game.getPlayer(2).score = 5;
		game.roundWorth = 2;
		hold(game.getPlayer(2), "4/1");
		turnTo(game, 2);
		// Score 5 plus a worth of 2 would be 7 but is capped at 6. The worth drops back to 1, and
		// reaching 6 announces the winner and ends the match.
		assertEquals(6, game.getPlayer(2).score);
		assertEquals(1, game.roundWorth);
		assertEquals(2, game.leader.number);
		assertEquals("[won, winner]", heard.toString());
		assertFalse(game.gameInProgress);
	}

	@Test
	public void theKeyCardFinishIsWorthOneMoreCappedAtSeven() {
		Game game = game(INFOS);
		board(game, 6, 6, 5, 6);
		hold(game.getPlayer(3), "6/5");
		turnTo(game, 3);
		// Ends 6 and 5 with six of each down and 6/5 as the last tile give a key-card finish worth
		// 1 + 1 = 2; from 6 it gives 7, not 8.
		assertEquals(2, game.getPlayer(3).score);
		assertEquals("[key card]", heard.toString());

		game.getPlayer(3).score = 6;
		game.getPlayer(3).hand.reset();
		hold(game.getPlayer(3), "6/5");
		turnTo(game, 3);
		assertEquals(7, game.getPlayer(3).score);
	}

	@Test
	public void aBlockedRoundGoesToTheSingleLowestCountAndATieRaisesTheWorth() {
		Game game = game(INFOS);
		board(game, 6, 7, 6, 7);
		game.poser = game.getPlayer(1);
		game.turn = 3;
		hold(game.getPlayer(1), "3/2");
		hold(game.getPlayer(2), "1/0", "2/2");
		hold(game.getPlayer(3), "4/1");
		hold(game.getPlayer(4), "5/5");
		game.decideRoundWinner();
		// Counts are 5, 1 + 4 = 5, 5 and 10, so three seats share the lowest. The round is tied,
		// nobody scores, no leader is set, and the worth rises to 2.
		assertEquals("[tie]", heard.toString());
		assertEquals(2, game.roundWorth);
		assertNull(game.leader);
		assertEquals(0, game.getPlayer(1).score);

		// At 4, seat 3 is alone at the lowest count, so it scores the raised worth of 2 and leads.
		game.getPlayer(3).hand.pipTotal = 4;
		game.decideRoundWinner();
		assertEquals(2, game.getPlayer(3).score);
		assertEquals(3, game.leader.number);
	}

	@Test
	public void aHumanSeatsMatchWinOverRobotsOnOnePointMakesTheNextMatchADoubleRound() {
		Game game = game(null, INFOS[1], INFOS[2], INFOS[3]);
		board(game, 5, 2, 4, 2);
		for (int seat = 2; seat <= 4; seat++)
			game.getPlayer(seat).score = 1;
		// Seat 1 goes from 5 to 6 while each robot has 1. The following startNewRound resets the
		// round to 1 with a worth of 2, making it a double round.
		game.getPlayer(1).score = 5;
		hold(game.getPlayer(1), "4/1");
		turnTo(game, 1);
		assertEquals("[won, winner]", heard.toString());

		game.startNewRound(false);
		assertEquals(2, game.roundWorth);
		assertEquals(1, game.round);
		assertTrue(game.isDoubleRound());
	}

	@Test
	public void aHumanSeatsWinWhileTheRobotsHaveNothingEndsTheMatchWithNoWinner() {
		Game game = game(null, INFOS[1], INFOS[2], INFOS[3]);
		board(game, 5, 2, 4, 2);
		hold(game.getPlayer(1), "4/1");
		turnTo(game, 1);
		// With every robot still at 0, the human's one-point win ends the match with no winner.
		assertEquals("[won, no winner]", heard.toString());
		assertFalse(game.gameInProgress);
	}
}
