/*
 * Writes a Game as JSON in the shape loadState reads: round data, leader, poser, each seat's
 * number, score, ready flag and comma-separated hand, plus the turn log. A JSONException is
 * printed and the partial object is kept, and the result is logged.
 */
package com.quavevan.game;

import android.util.Log;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameStateJson extends JSONObject {
	public GameStateJson(Game game) {
		try {
			put("round", game.round);
			put("roundWorth", game.roundWorth);
			// 0 stands for no leader; loadState turns any value not above 0 back into null.
			put("winnerOfLastRound", (game.leader != null) ? game.leader.number : 0);
			put("poser", game.poser.number);
			JSONArray playersJson = new JSONArray();

			for (Player seated : game.getPlayers().seats) {
				JSONObject playerJson = new JSONObject();
				playerJson.put("number", seated.number);

				playerJson.put("score", seated.score);
				playerJson.put("isReady", seated.ready);

				playerJson.put("hand", seated.hand.toString());
				playersJson.put(playerJson);
			}

			put("players", playersJson);
			put("turns", game.turnLog);
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		Log.d("GameState", toString());
	}
}
