package com.quavevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.game.Player;
import com.quavevan.tiles.model.Domino;
import com.quavevan.view.table.event.CompactTableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@After
	public void clear() {
		Table.clearPosts();
	}

	@Test
	public void welcomeOkSeatsFourPlayersAndDealsSevenEach() {
		Table table = new Table(null);
		assertTrue(table.app().tableView instanceof CompactTableLayout);
		assertTrue(Table.shows(table.view(R.id.welcomeAlert)));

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
}
