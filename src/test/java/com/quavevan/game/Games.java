/*
 * Fixtures shared by the game and activity tests. Fixed deals are installed through
 * DominoSet.provider, and saved-game JSON is built for the activity to restore from preferences.
 */
package com.quavevan.game;

import com.quavevan.game.deck.Deck;
import com.quavevan.tiles.model.Domino;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fixed deals and saved games for the tests. */
public final class Games {
	/** Seat 2 holds 6/6; after the three robots the human (seat 1) plays on ends 4 and 6. */
	public static final String[] ROBOT_POSES = { "6/3,6/2,5/5,4/4,3/3,2/2,1/1", "6/6,6/1,6/0,5/0,4/0,3/0,2/0", "6/5,5/3,5/2,5/1,4/3,4/2,4/1",
			"6/4,5/4,3/2,3/1,2/1,1/0,0/0" };
	/** The same deal with seats 1 and 2 swapped: the human poses. */
	public static final String[] HUMAN_POSES = { ROBOT_POSES[1], ROBOT_POSES[0], ROBOT_POSES[2], ROBOT_POSES[3] };
	/** Seat 1 to play on ends 5 (side 1) and 4 (side 0). */
	public static final String[] TO_PLAY = { "2 5/5 1", "3 5/4 0", "4 4/4 0" };

	private Games() {
	}

	/** Deals each seat the given seven tiles in every round, until reset. */
	public static void deal(String... hands) {
		Integer[] order = new Integer[28];
		for (int seat = 0; seat < 4; seat++) {
			String[] tiles = hands[seat].split(",");
			for (int k = 0; k < 7; k++)
				order[4 * k + seat] = DominoSet.parseTile(tiles[k]).number;
		}
		// Each call returns a fresh clone, so changes to one returned array never reach the next
		// deal.
		DominoSet.provider = () -> order.clone();
	}

	public static void reset() {
		// Restores the shuffled deck; provider is static, so tests call this in After or finally
		// blocks.
		DominoSet.provider = Deck.getInstance();
	}

	/**
	 * A saved game as GameStateJson writes it. Turns read "seat tile side" for a play and "seat"
	 * for a pass.
	 */
	public static String saved(int round, int worth, int poser, int[] scores, String[] hands, String... turns) throws JSONException {
		JSONObject state = new JSONObject().put("round", round).put("roundWorth", worth).put("winnerOfLastRound", 0).put("poser", poser);
		JSONArray players = new JSONArray();
		for (int seat = 1; seat <= 4; seat++)
			players.put(new JSONObject().put("number", seat).put("score", scores[seat - 1]).put("isReady", true).put("hand", hands[seat - 1]));
		JSONArray log = new JSONArray();
		for (int turn = 0; turn < turns.length; turn++) {
			String[] move = turns[turn].split(" ");
			// Turn numbers start at 1. A one-word entry is a pass with no tile and side -1, while
			// "2 5/5 1" is seat 2 playing 5/5 on side 1.
			log.put(new MoveJson(turn + 1, Integer.parseInt(move[0]), move.length == 1, move.length == 1 ? null : move[1], move.length == 1 ? -1 : Integer.parseInt(move[2])));
		}
		return state.put("players", players).put("turns", log).toString();
	}

	/**
	 * Seat 1 is to play turn 10 and holds 6/1; played on its 1 half (side 0) it makes both ends 6
	 * with all seven sixes down, which blocks the board.
	 */
	public static String beforeBlock(int[] scores, String seat1, String seat4) throws JSONException {
		// Round 2, worth 1, seat 4 posing, with nine turns logged, so turn 10 falls to seat 1;
		// seat1 and seat4 complete those two hands.
		return saved(2, 1, 4, scores, new String[] { "6/1," + seat1, "5/5,5/4,5/3,5/2,5/1", "4/4,4/3,4/1,4/0,3/3", seat4 },
				"4 6/6 1", "1 6/5 0", "2 5/0 0", "3 6/0 0", "4 6/4 1", "1 4/2 1", "2 6/2 1", "3 6/3 0", "4 3/1 0");
	}

	public static Domino tile(String text) {
		return DominoSet.parseTile(text);
	}
}
