/*
 * Robolectric tests of app start-up. They check which table layout a default screen and a large
 * landscape screen get, and which fonts text views receive. They also check that clicking the
 * welcome alert's button seats a human at seat 1 and robots at seats 2 to 4, each dealt seven
 * tiles. Only the human's tiles are shown face up.
 */
package com.quavevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ScreenMetrics;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.app.Fonts;
import com.quavevan.game.Player;
import com.quavevan.tiles.model.Domino;
import com.quavevan.view.custom.CustomTextView;
import com.quavevan.view.table.event.CompactTableLayout;
import com.quavevan.view.table.event.ScaledTableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@After
	public void clear() {
		// Empties the scheduler's pending queue after each test, so delayed game work cannot reach
		// the next test.
		Table.clearPosts();
	}

	@Test
	public void welcomeOkSeatsFourPlayersAndDealsSevenEach() {
		Table table = new Table(null);
		assertTrue(table.app().tableView instanceof CompactTableLayout);
		assertFalse(ScreenMetrics.isLargeScreen);
		assertTrue(Table.shows(table.view(R.id.welcomeAlert)));
		assertNotNull(Fonts.boldFont);
		// The welcome alert's first child is its text view, which must carry the semibold font
		// once start-up has run.
		TextView welcome = (TextView) ((ViewGroup) table.view(R.id.welcomeAlert)).getChildAt(0);
		assertEquals(Fonts.semiboldFont, welcome.getTypeface());

		table.start();

		assertFalse(Table.shows(table.view(R.id.welcomeAlert)));
		for (int seat = 1; seat <= 4; seat++) {
			Player player = table.game().getPlayer(seat);
			assertEquals(7, player.hand.tiles.size());
			assertEquals(seat > 1, player.robotMode);
			for (Domino tile : player.hand.tiles)
				assertEquals(seat == 1, Table.faceUp(table.tile(tile.left.pips, tile.right.pips)));
		}
	}

	@Test
	public void aTextViewWithNoFontNameKeepsThePlatformFont() {
		Table table = new Table(null);
		// Built from an empty attribute set, so the view reads no font name at all.
		CustomTextView view = new CustomTextView(table.activity(), Robolectric.buildAttributeSet().build());
		assertNotSame(Fonts.boldFont, view.getTypeface());
		assertNotSame(Fonts.semiboldFont, view.getTypeface());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void aLargeLandscapeScreenGetsTheScaledTable() {
		Table table = new Table(null);
		assertTrue(ScreenMetrics.isLargeScreen);
		// The 1280 dp width from the qualifiers must be read exactly, with zero tolerance.
		assertEquals(1280f, ScreenMetrics.widthDp, 0f);
		assertTrue(table.app().tableView instanceof ScaledTableLayout);
		assertTrue(Table.shows(table.view(R.id.welcomeAlert)));
		assertNotNull(table.view(R.id.board));
	}
}
