package com.quavevan.game;

import com.quavevan.tiles.model.Domino;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * tiles, pipTotal and counts must change together. Game.dealTile adds to them and
 * Player.playDomino removes from them.
 */
public final class Hand {
	public ArrayList<Domino> tiles;
	public int pipTotal;
	PipCounter counts;

	public Hand() {
		reset();
	}

	final Domino findTileWithPip(int pip) {
		// Returns the first tile in hand order carrying that number, or null.
		Iterator iterator = this.tiles.iterator();
		while (iterator.hasNext()) {
			Domino domino = (Domino) iterator.next();
			if (domino.hasHalf(pip))
				return domino;
		}

		return null;
	}

	final void reset() {
		// The list is replaced with a new one rather than cleared.
		this.tiles = new ArrayList();
		this.counts = new PipCounter();
		this.pipTotal = 0;
	}

	final boolean containsMatching(Domino target) {
		boolean bool = false;
		Iterator iterator = this.tiles.iterator();
		while (iterator.hasNext()) {
			Domino domino = (Domino) iterator.next();
			if (domino.sameAs(target)) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	final Domino getFirst() {
		// Throws on an empty hand.
		return (Domino) this.tiles.get(0);
	}

	public final String toString() {
		// Tiles are joined with commas, with no trailing comma. An empty hand gives an empty
		// string.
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
