/*
 * Builds the 28 tiles of a double-six set once, in a static table, and finds them by 1-based
 * number, by pip pair or by "a/b" text. The shuffled deal order comes from a swappable DeckSource
 * that starts as the shared Deck instance.
 */
package com.quavevan.game;

import com.quavevan.game.deck.Deck;
import com.quavevan.game.deck.DeckSource;
import com.quavevan.tiles.model.Domino;

public final class DominoSet {
	private static final Domino tiles[] = new Domino[28];
	private static final DeckSource defaultProvider;
	static DeckSource provider;

	DominoSet() {
	}

	public static Domino getTile(int number) {
		return tiles[(number - 1)];
	}

	public static Domino findTile(int first, int second) {
		for (Domino tile : tiles) {
			if (tile.matches(first, second))
				return tile;
		}
		return null;
	}

	/**
	 * Text must hold two integers split by "/"; a pair with no tile gives null from findTile.
	 */
	public static Domino parseTile(String text) {
		String[] parts = text.split("/");
		return findTile(Integer.parseInt(parts[0]),
				Integer.parseInt(parts[1]));
	}

	static Integer[] shuffledOrder() {
		return provider.sorted();
	}

	static {
		int i = 0;
		int j = 6;

		// j walks 6 down to 0 and k keeps only values up to j, so 6|6 is number 1, 6|5 is 2, 6|0
		// is 7 and 0|0 is 28.
		while (j >= 0) {
			for (int k = 6; k >= 0; --k)
				if (j >= k) {
					tiles[i] = new Domino(j, k, i + 1);
					++i;
				}
			--j;
		}

		defaultProvider = Deck.getInstance();
		provider = defaultProvider;
	}
}
