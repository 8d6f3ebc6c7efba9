package com.quavevan.view.table.event;

import com.quavevan.ui.AdHost;
import com.quavevan.view.overlay.panels.ViewSet;
import com.quavevan.view.board.TileLayout;

/**
 * Host of the game table views.
 *
 */
public interface TableHost {

	TileLayout getTableView();

	void log(String message);

	/** Handles alerts. */
	ViewSet getAlertManager();

	/**
	 * BaseTableLayout expects the player number here (1..4), not the 0-based slot index.
	 */
	PlayerSlot getSlot(int playerSeatIndex);

	void removeAlerts();

	AdHost getAdsController();
}
