package com.quavevan.game;

import com.quavevan.tiles.model.Domino;
import java.util.ArrayList;
import java.util.List;

public abstract class Board {
	private static final String sideNames[] = { "RIGHT", "LEFT", "TOP",
			"BOTTOM" };
	final PipCounter pips = new PipCounter();
	final List placed = new ArrayList();
	final List doubles = new ArrayList();
	/**
	 * Open numbers at the two chain ends. A value of -1 marks an empty board.
	 */
	final int ends[] = new int[2];

	protected Board() {
	}

	public static String sideName(int index) {
		return sideNames[index];
	}

	protected abstract void setEnds(Domino domino);

	abstract boolean isBothEndsSix();

	final boolean canPlayOnSide(Domino domino, int side) {
		// Before the first tile, any playable domino fits either side. After that, it must share a
		// number with that side's end.
		return (canPlay(domino))
				&& ((!(hasPlayed())) || (domino
						.hasHalf(this.ends[side])));
	}

	protected final int endPips(int side) {
		// ends[side] must be 0..6, so this must not be called while the end is still -1.
		return this.pips.pipCounts[this.ends[side]];
	}

	final void play(Domino domino, int side) {
		// A tile that does not fit the chosen side is ignored silently.
		if (canPlayOnSide(domino, side)) {
			if (!(hasPlayed())) {
				setEnds(domino);
			} else {
				// the open end becomes the half that did not match
				// Example: with end 4, tile 4|2 leaves end 2, and the double 4|4 leaves it at 4.
				this.ends[side] = ((this.ends[side] != domino.left.pips) ? domino.left.pips
						: domino.right.pips);
			}
			this.placed.add(domino);
			if (domino.isDouble)
				this.doubles.add(domino);
			this.pips.countTile(domino);
		}
	}

	final boolean hasPlayed() {
		return this.placed.size() > 0;
	}

	abstract boolean canPlay(Domino domino);

	// blocked when every open end's pip has already been played seven times
	final boolean isBlocked() {
		for (int end : this.ends) {
			// Seven is every tile carrying one number in a double-six set, so no tile can extend
			// that end.
			if ((end == -1) || (this.pips.pipCounts[end] < 7))
				return false;
		}
		return true;
	}
}
