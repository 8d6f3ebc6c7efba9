/*
 * A player identity with a name and a number taken from a shared counter that rises with each
 * construction.
 */
package com.quavevan;

public final class Player implements PlayerInfo {
	/**
	 * Declared before the four constants, so static initialization runs in that order: they take 1
	 * to 4, and the first player built with the public constructor gets 5 and the name User 5.
	 */
	private static int nextNumber = 1;
	public static final Player PLAYER_1 = new Player("Player 1");
	public static final Player PLAYER_2 = new Player("Player 2");
	public static final Player PLAYER_3 = new Player("Player 3");
	public static final Player PLAYER_4 = new Player("Player 4");
	private int number;
	private String name;

	public Player() {
		assignNumber();
		this.name = "User " + number;
	}

	private Player(String name) {
		assignNumber();
		this.name = name;
	}

	private void assignNumber() {
		number = nextNumber++;
	}

	@Override
	public final Integer getNumber() {
		return Integer.valueOf(number);
	}

	@Override
	public final String getName() {
		return name;
	}
}
