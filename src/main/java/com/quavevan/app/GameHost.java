package com.quavevan.app;

public interface GameHost {
	/**
	 * Seats are numbered from 1; the shown host treats only seat 1 as human.
	 */
	boolean isHumanSeat(int seat);

	void startPlaying();
}
