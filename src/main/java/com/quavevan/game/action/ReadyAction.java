/*
 * Deferred action that holds a game and a seat number; nothing happens until run calls
 * game.readyFor with that seat.
 */
package com.quavevan.game.action;

import com.quavevan.game.Game;

/** Action that asks the game to ready a player. */
public final class ReadyAction implements Action
{
	/**
	 * Queued by DisconnectRound.onPlayerTurn for a disconnected player's turn.
	 */
	private final Game game;
	/**
	 * Passed unchanged to readyFor; this class does no range check.
	 */
	private final int playerNumber;

	public ReadyAction( final Game game, final int playerNumber )
	{
		this.game = game;
		this.playerNumber = playerNumber;
	}

	/** Ready the player specified in the action. */
	@Override public final void run()
	{
		game.readyFor( playerNumber );
	}
}
