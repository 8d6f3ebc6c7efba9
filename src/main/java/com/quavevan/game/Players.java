/*
 * Owns the four seats, numbered 1 to 4, and answers questions that span all of them.
 */
package com.quavevan.game;

import com.quavevan.PlayerInfo;
import com.quavevan.tiles.model.Domino;
import java.util.ArrayList;
import java.util.List;

public final class Players {
	final Player[] seats;

	public Players(PlayerInfo[] playerInfos) {
		this.seats = new Player[4];
		// Seats beyond the given PlayerInfo array get null info, which Player flags as isHuman.
		for (int i = 0; i < 4; ++i)
			this.seats[i] = new Player(i + 1,
					(i < playerInfos.length) ? playerInfos[i]
							: null);
	}

	/**
	 * Returns the first seat holding a tile equal to the given one, or null if none does.
	 */
	final Player findPlayerHolding(Domino domino) {
		for (Player player : this.seats) {
			if (player.hand.containsMatching(domino))
				return player;
		}
		return null;
	}

	final void resetPassCounts() {
		for (int i = 0; i < this.seats.length; ++i)
			this.seats[i].passStreak = 0;
	}

	final void resetReady() {
		for (int i = 0; i < this.seats.length; ++i)
			this.seats[i].ready = false;
	}

	final List<Player> getRobotPlayers() {
		List robots = new ArrayList();

		for (Player player : this.seats) {
			if (player.robotMode)
				robots.add(player);
		}

		return robots;
	}

	final Hand[] getHands() {
		Hand[] hands = new Hand[this.seats.length];

		for (int i = 0; i < this.seats.length; ++i)
			hands[i] = this.seats[i].hand;

		return hands;
	}

	/**
	 * Seats flagged isHuman are skipped; true when every other seat is ready, including when there
	 * are none.
	 */
	final boolean allReady() {
		for (Player player : this.seats) {
			if ((player.isHuman) || (player.ready))
				continue;
			return false;
		}
		return true;
	}

	final boolean allScoresZero() {
		for (Player player : this.seats) {
			if ((player.isHuman) || (player.score == 0))
				continue;
			return false;
		}
		return true;
	}

	/**
	 * False while any seat not flagged isHuman is waiting and its robotProgress is still below its
	 * robotThreshold.
	 */
	final boolean allWaitingDone() {
		boolean done = true;
		for (Player player : this.seats) {
			if ((!(player.isHuman)) && (player.waiting)
					&& (!(player.exceedsThreshold())))
				done = false;
		}
		return done;
	}
}
