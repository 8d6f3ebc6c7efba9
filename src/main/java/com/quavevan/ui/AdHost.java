/*
 * Gives out the listener that feeds game events to an ad panel.
 */
package com.quavevan.ui;

import com.quavevan.game.GameListener;

public interface AdHost
{
	GameListener getHost();
}
