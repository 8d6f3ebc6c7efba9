/*
 * Holds one seat's tiles with a running pip total and per-pip counts. Game.dealTile adds to all
 * three and Player.playDomino takes away from all three, so they stay in step.
 */
package com.quavevan.game;

import com.quavevan.tiles.model.Domino;
import java.util.ArrayList;
import java.util.Iterator;

public final class Hand {
	public ArrayList<Domino> tiles;
	public int pipTotal;
	PipCounter counts;

	public Hand() {
		reset();
	}

	/**
	 * Returns the first tile, in hand order, with a half equal to pip, or null.
	 */
	final Domino findTileWithPip(int pip) {
		for (Domino domino : this.tiles) {
			if (domino.hasHalf(pip))
				return domino;
		}

		return null;
	}

	final void reset() {
		this.tiles = new ArrayList();
		this.counts = new PipCounter();
		this.pipTotal = 0;
	}

	final boolean containsMatching(Domino target) {
		for (Domino domino : this.tiles) {
			if (domino.sameAs(target))
				return true;
		}
		return false;
	}

	final Domino getFirst() {
		return this.tiles.get(0);
	}

	/**
	 * Tiles are joined with commas and no trailing comma, since loadState splits this text on ",".
	 */
	public final String toString() {
		String str = "";

		for (Iterator iterator = this.tiles.iterator(); iterator
				.hasNext();) {
			Object tile = iterator.next();
			str = str + tile.toString()
					+ ((iterator.hasNext()) ? "," : "");
		}

		return str;
	}
}
