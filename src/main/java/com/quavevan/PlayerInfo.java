/*
 * Read-only view of a player's number and name, implemented by Player.
 */
package com.quavevan;

public interface PlayerInfo {
	Integer getNumber();

	String getName();
}
