package com.quavevan.game.deck;

/** Generator of a shuffled deck of dominos. */
public interface DeckSource
{
	/** Get the game pieces in a newly sorted order. */
	Integer[] sorted();
}
