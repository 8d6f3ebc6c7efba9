/*
 * Checks that the row and train layouts bend at the board's limits instead of running off. The
 * helper lay asks a layout for each tile position of a fixed chain and reduces consecutive moves
 * to compass directions, dropping repeats, so each test compares the sequence of turns and checks
 * bounds on every position.
 */
package com.quavevan.view.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quavevan.Table;
import com.quavevan.view.domino.DominoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The row and train layouts turn at the board's edges instead of running off it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	/**
	 * Each tile shares a pip with the one before, so the chain can be laid end to end.
	 */
	private static final String[] CHAIN = { "6/6", "6/5", "5/4", "4/3", "3/2", "2/1", "1/0", "0/6", "6/4", "4/2", "2/0", "0/5", "5/3", "3/1" };

	private Table table;

	@After
	public void clear() {
		Table.clearPosts();
	}

	/** Lays the chain and returns the way each tile moved from the one before, repeats dropped. */
	private List<String> lay(TileLayoutPolicy layout, List<Positionable> positions) {
		List<String> ways = new ArrayList<>();
		for (int i = 0; i < CHAIN.length; i++) {
			String[] pips = CHAIN[i].split("/");
			// Only the first tile is placed as the starting one.
			positions.add(layout.getTargetPosition(table.tile(Integer.parseInt(pips[0]), Integer.parseInt(pips[1])), i == 0));
			if (i == 0)
				continue;
			float dx = positions.get(i).getX() - positions.get(i - 1).getX();
			float dy = positions.get(i).getY() - positions.get(i - 1).getY();
			// The larger axis picks the direction: a move of dx -50, dy 10 gives "left".
			String way = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? "left" : "right") : (dy < 0 ? "up" : "down");
			if (ways.isEmpty() || !ways.get(ways.size() - 1).equals(way))
				ways.add(way);
		}
		return ways;
	}

	@Test
	public void theRowTurnsAtEachEdgeOfTheBoard() {
		table = new Table(null);
		// On an 800 by 1000 board the row runs left, up, right, then down, keeping every tile
		// within the width and below the top.
		RowLayout.setBoardSize(800, 1000);
		List<Positionable> positions = new ArrayList<>();
		assertEquals("[left, up, right, down]", lay(new RowLayout(0), positions).toString());
		for (Positionable position : positions) {
			assertTrue(position.getX() >= 0 && position.getX() + DominoView.dominoWidth <= 800);
			assertTrue(position.getY() >= 0);
		}
	}

	@Test
	public void theTrainTurnsAtTheEndOfItsLeg() {
		table = new Table(null);
		TrainLayout train = new TrainLayout(0, new TileLayoutView(new View(table.activity()), table.activity()));
		List<Positionable> positions = new ArrayList<>();
		assertEquals("[left, up, right]", lay(train, positions).toString());
		for (Positionable position : positions)
			assertTrue(position.getX() >= -PlayTableView.halfWidth / 2);
	}
}
