package com.quavevan.game.action;

/**
 * Unit of game logic queued by a phase and run later.
 */
public interface Action
{
	/** Execute a piece of application logic. */
	void run();
}
