/*
 * Board for a double-six set: the first tile sets both open ends. A later tile is playable only if
 * it is not yet placed and one of its halves matches an open end.
 */
package com.quavevan.game;

import com.quavevan.tiles.model.Domino;

final class DoubleSixBoard extends Board {
	public DoubleSixBoard() {}

	@Override
	protected final void setEnds(Domino domino) {
		this.ends[1] = domino.left.pips;
		this.ends[0] = domino.right.pips;
	}

	@Override
	final boolean isBothEndsSix() {
		return (this.ends[1] != this.ends[0]) && (endPips(1) == 6) && (endPips(0) == 6);
	}

	@Override
	final boolean canPlay(Domino domino) {
		boolean bool = true;
		if (this.placed.contains(domino))
			bool = false;
		else if (hasPlayed())
			if ((domino.hasHalf(this.ends[1])) || (domino.hasHalf(this.ends[0]))) {
				bool = true;
			} else
				bool = false;

		return bool;
	}
}
