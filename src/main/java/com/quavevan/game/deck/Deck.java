/*
 * Keeps one shared array of the numbers 1 to 28.
 */
package com.quavevan.game.deck;

import app.util.RandomOrder;
import java.util.Arrays;

public final class Deck implements DeckSource
{
	public static Deck getInstance()
	{
		return instance;
	}

	private static final Deck instance = new Deck();

	private final Integer[] values = new Integer[28];

	private Deck()
	{
		for( int i = 0; i < 28; i++ )
		{
			values[i] = i + 1;
		}
	}

	@Override public Integer[] sorted()
	{
		// Each sorted call reorders that same array in place and returns it, so every caller holds
		// one object.
		Arrays.sort( values, RandomOrder.comparator );
		return values;
	}
}
