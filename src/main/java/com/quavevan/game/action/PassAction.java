package com.quavevan.game.action;

import com.quavevan.game.Game;

/** Action that asks the game to pass for a player. */
public final class PassAction implements Action
{
	/**
	 * Queued by DisconnectRound.onPlayerEnd for a disconnected player.
	 */
	private final Game game;
	private final int playerNumber;

	public PassAction( final Game game, final int playerNumber )
	{
		this.game = game;
		this.playerNumber = playerNumber;
	}

	/** Pass the turn for the player specified in the action. */
	@Override public final void run()
	{
		game.passFor( playerNumber );
	}
}
