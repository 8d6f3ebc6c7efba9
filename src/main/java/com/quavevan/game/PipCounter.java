/*
 * Counts how often each pip 0 to 6 appears. A double counts once, so 3|3 adds one to index 3,
 * while 3|5 adds one each to 3 and 5.
 */
package com.quavevan.game;

import com.quavevan.tiles.model.Domino;

public final class PipCounter {
	final int[] pipCounts = new int[7];

	public PipCounter() {
		reset();
	}

	final void reset() {
		for (int i = 0; i < 7; ++i)
			this.pipCounts[i] = 0;
	}

	public final void countTile(Domino domino) {
		++this.pipCounts[domino.left.pips];
		if (!(domino.isDouble))
			++this.pipCounts[domino.right.pips];
	}
}
