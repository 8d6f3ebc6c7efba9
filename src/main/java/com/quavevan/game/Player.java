/*
 * Holds one seat's state: number, hand, score, robot flag and per-round counters for passes and
 * points. playDomino removes a tile and updates the pass statistics. setScore and fireListeners
 * make attached Resettable listeners reset after a score change. Seats built with no PlayerInfo
 * are flagged isHuman.
 */
package com.quavevan.game;

import com.quavevan.PlayerInfo;
import com.quavevan.tiles.model.Domino;
import events.Listenable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Player extends Listenable {
	public final int number;
	public final Hand hand;
	public int score;
	public boolean robotMode;
	private float averageRoll;
	/**
	 * The pass streak recorded at each play; playDomino averages it into averageRoll.
	 */
	ArrayList passHistory;
	int passStreak;
	boolean waiting;
	boolean ready;
	final boolean isHuman;
	private int robotLevel;
	/**
	 * exceedsThreshold compares robotProgress against this value; Players.allWaitingDone relies on
	 * that check.
	 */
	int robotThreshold;
	int robotProgress;
	int extraTurns;
	public final PlayerInfo agent;
	static final ScoreComparator scoreOrder = new ScoreComparator();
	int matchPoints;

	Player(int number, PlayerInfo info) {
		this.agent = info;

		this.number = number;
		this.hand = new Hand();
		System.out.println("Player " + number + " has EXITED Robot mode");
		this.robotMode = false;
		this.waiting = false;
		this.isHuman = (info == null);
		resetRobotLevel();
		this.ready = false;
	}

	final void resetRobotLevel() {
		this.robotLevel = 0;
		// Threshold is 180 − 30 × level, never below 0; level 0 gives 180.
		this.robotThreshold = (180 - 30 * this.robotLevel);
		if (this.robotThreshold <= 0)
			this.robotThreshold = 0;
	}

	final void setScore(int score) {
		this.score = score;
		fireListeners();
	}

	/**
	 * The current pass streak is logged and averaged first, then 10 minus the streak is added to
	 * matchPoints (2 passes give 8), and the streak is cleared.
	 */
	final void playDomino(Domino domino) {
		this.passHistory.add(Integer.valueOf(this.passStreak));
		List history = this.passHistory;
		Integer sum = Integer.valueOf(0);

		for (Integer value : (List<Integer>) history)
			sum = Integer.valueOf(sum.intValue()
					+ value.intValue());

		this.averageRoll = ((history.size() > 0) ? sum.floatValue()
				/ history.size() : 0.0F);
		this.matchPoints += 10 - this.passStreak;
		this.passStreak = 0;
		this.hand.tiles.remove(domino);
		this.hand.pipTotal -= domino.total();
		// Reverses PipCounter.countTile, so a double lowers only one count.
		--this.hand.counts.pipCounts[domino.left.pips];
		if (!(domino.isDouble))
			--this.hand.counts.pipCounts[domino.right.pips];
		this.extraTurns = 0;
	}

	final boolean exceedsThreshold() {
		return this.robotProgress >= this.robotThreshold;
	}

	public final void enterRobotMode() {
		System.out.println("Player " + this.number + " has ENTERED Robot mode");
		this.robotMode = true;
	}

	final void incrementPassStreak() {
		this.passStreak += 1;
	}

	/**
	 * Each listener is cast to Resettable, so only Resettable listeners may be attached to a
	 * Player.
	 */
	final void fireListeners() {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			Resettable listener = (Resettable) iterator.next();
			listener.reset();
		}
	}

	public final String toString() {
		// A seat with no PlayerInfo has no name of its own.
		return this.agent != null ? this.agent.getName() : "Player " + this.number;
	}
}
