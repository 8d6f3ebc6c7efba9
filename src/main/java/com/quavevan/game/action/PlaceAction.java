package com.quavevan.game.action;

import com.quavevan.game.Game;
import com.quavevan.tiles.model.Domino;

/** Action that places a domino for a player. */
public final class PlaceAction implements Action
{
	/**
	 * Holds the move's arguments so DisconnectRound can queue it and apply it later.
	 */
	private final Game game;
	private final int playerNumber;
	private final Domino domino;
	private final int side;

	public PlaceAction( final Game game, final int playerNumber, final Domino domino, final int side )
	{
		this.game = game;
		this.playerNumber = playerNumber;
		this.domino = domino;
		this.side = side;
	}

	/** Play the piece specified in the action. */
	@Override public final void run()
	{
		// The side given to the constructor is passed on as the end.
		game.playTile( playerNumber, domino, side );
	}
}
