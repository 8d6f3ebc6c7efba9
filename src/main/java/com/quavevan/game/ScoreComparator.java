/*
 * Orders players by ascending score and returns 0 for equal scores; Player.scoreOrder holds the
 * shared instance.
 */
package com.quavevan.game;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
	ScoreComparator() {
	}

	public final int compare(Object first, Object second) {
		Player firstPlayer = (Player) first;
		Player secondPlayer = (Player) second;

		return (firstPlayer.score == secondPlayer.score) ? 0
				: ((firstPlayer.score < secondPlayer.score) ? -1 : 1);
	}
}
