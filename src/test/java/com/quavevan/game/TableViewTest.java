/*
 * Checks what the table draws under two screen sizes, the compact default and a large landscape
 * one. Each test builds a Table, drives it with taps and timed play, and asserts on view
 * visibility, position, alpha and text. The helper shows reads visibility through Table, and drawn
 * maps an image's drawable bounds through its image matrix to find the area it covers on screen.
 */
package com.quavevan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavevan.Table;
import com.quavevan.android.JamaicanDominos.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the table shows: the tiles' back and base, the ad panel and the seat slots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp")
public class TableViewTest {
	/**
	 * Set by each test, so shows can look up views on it.
	 */
	private Table table;

	@After
	public void reset() {
		Table.clearPosts();
		Games.reset();
	}

	private boolean shows(int id) {
		return Table.shows(table.view(id));
	}

	@Test
	public void everyThirdTurnRotatesTheAdsAndFadesThemInOnTheCompactTable() {
		// After dealing and the human's first tap, no ad shows yet; the first one appears later
		// and fades in from alpha 0 to 1, and by turn 5 the human's tap of 4/0 switches to the
		// second ad.
		Games.deal(Games.HUMAN_POSES);
		table = new Table(null);
		table.start();
		table.tap(6, 6, false);
		assertFalse(shows(R.id.ad_1) || shows(R.id.ad_2) || shows(R.id.ad_3));
		assertTrue(table.playUntil(() -> shows(R.id.ad_1), 4000));
		assertEquals(0f, table.view(R.id.ads).getAlpha(), 0f);
		assertTrue(table.playUntil(() -> table.view(R.id.ads).getAlpha() == 1f, 3000));
		assertTrue(table.playUntil(() -> table.game().getTurn() == 5, 6000));
		table.tap(4, 0, false);
		assertTrue(shows(R.id.ad_2));
		assertFalse(shows(R.id.ad_1) || shows(R.id.ad_3));
	}

	/** The part of the view that the image covers. */
	private static RectF drawn(View view) {
		ImageView image = (ImageView) view;
		// Starting from the drawable's bounds and mapping them through the image matrix gives the
		// drawn area in view coordinates; a result equal to the view's own rectangle means the
		// image fills the view exactly.
		RectF rect = new RectF(image.getDrawable().getBounds());
		image.getImageMatrix().mapRect(rect);
		return rect;
	}

	@Test
	public void aRobotTileShowsOnlyItsBackAndAHumanTileItsBaseFromEndToEnd() {
		Games.deal(Games.HUMAN_POSES);
		table = new Table(null);
		table.start();
		ViewGroup robot = (ViewGroup) table.tile(6, 3).getView();
		// The last child of a robot tile is its back, which must cover the whole child.
		View back = robot.getChildAt(robot.getChildCount() - 1);
		assertFalse(Table.faceUp(table.tile(6, 3)));
		assertEquals(new RectF(0, 0, back.getWidth(), back.getHeight()), drawn(back));
		ViewGroup human = (ViewGroup) table.tile(6, 6).getView();
		// On a human tile the base is child 1.
		View base = human.getChildAt(1);
		assertEquals(new RectF(0, 0, base.getWidth(), base.getHeight()), drawn(base));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void aClickSlidesTheAdPanelOutAndBackOnTheLargeTable() {
		table = new Table(null);
		View ads = table.view(R.id.ads);
		View board = table.view(R.id.board);
		float restX = ads.getX();
		assertTrue(shows(R.id.ad_1));
		// The rest x must be 688 × 800 / 564, about 975.9, within half a unit.
		assertEquals(688f * 800 / 564, restX, 0.5f);

		ads.performClick();
		// 400 of play lets the slide finish before the positions are read.
		table.play(400);
		assertTrue(ads.getX() < restX);
		assertTrue(board.getX() < 0);
		// Opened, the scaled panel's right edge meets the 1280 screen width while the board slides
		// off to the left.
		assertEquals(1280f, ads.getX() + ads.getWidth() * ads.getScaleX(), 0.5f);

		ads.performClick();
		table.play(400);
		assertEquals(restX, ads.getX(), 0.5f);
		assertEquals(0f, board.getX(), 0f);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void theSeatSlotsFollowNamesScoresAndTurns() throws Exception {
		Table.save(Games.saved(2, 1, 2, new int[] { 4, 2, 0, 1 }, new String[] { "4/3,6/6", "3/1", "6/5,1/0", "2/1,0/0" }, Games.TO_PLAY));
		table = new Table(null);
		assertEquals("Player 2:", table.text(R.id.player_e_component, R.id.playerText));
		assertEquals("Player 2", table.text(R.id.player_e_component, R.id.nameText));
		assertEquals("2", table.text(R.id.player_e_component, R.id.scoreText));
		assertEquals("4", table.text(R.id.player_s_component, R.id.scoreText));
		assertTrue(shows(R.id.player_s_indicator));
		assertFalse(shows(R.id.player_e_indicator));

		// The human's tap of 4/3 raises the east seat's shown score from 2 to 3, and once the new
		// round alert shows the turn indicator has moved from south to east.
		table.tap(4, 3, false);
		assertEquals("3", table.text(R.id.player_e_component, R.id.scoreText));
		assertTrue(table.playUntil(() -> shows(R.id.newRoundAlert), 3000));
		assertTrue(shows(R.id.player_e_indicator));
		assertFalse(shows(R.id.player_s_indicator));
	}
}
