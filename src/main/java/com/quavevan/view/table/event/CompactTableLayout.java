/*
 * Builds the compact table. It uses a TileLayoutManager on the animation layer for the dominoes, a
 * TurnInfoSlot for each side, and a FadePanel for ads. The base constructor calls createTableView
 * and initSlots, so both run before adsController is assigned and must not use it.
 */
package com.quavevan.view.table.event;

import android.view.ViewGroup;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.ui.AdHost;
import com.quavevan.ui.FadePanel;
import com.quavevan.view.board.TileLayout;
import com.quavevan.view.board.TileLayoutManager;

/**
 * Controller for the game table.
 *
 */
public final class CompactTableLayout extends BaseTableLayout
	implements TableHost {

	/**
	 * Looked up with the side index from SIDE_INDEXES, so those values must lie in 0..3.
	 */
	private static final int[] seatIds =
	{
		R.id.player_s_component,
		R.id.player_e_component,
		R.id.player_n_component,
		R.id.player_w_component
	};

	/** View for advertisements. */
	private final AdHost adsController;

	public CompactTableLayout(ViewGroup mainLayout, GameTableActivity context) {
		super(mainLayout, context);
		this.adsController = new FadePanel(mainLayout.findViewById(R.id.ads));
	}

	@Override
	protected final TileLayout createTableView(ViewGroup rootView, GameTableActivity activity) {
		final ViewGroup animLayer = (ViewGroup)rootView.findViewById(R.id.animationLayer);
		return new TileLayoutManager(animLayer, rootView.findViewById(R.id.logo), activity);
	}

	@Override
	protected final void initSlots(ViewGroup rootView) {
		for (int seat: TileLayoutManager.SIDE_INDEXES) {
			final int seatId = seatIds[seat];
			// rotateSeat adds the offset of 1, so side 0 shows as player 1 and side 3 as player 4,
			// matching getSlot, which subtracts that offset.
			slots[seat] = new TurnInfoSlot(rootView.findViewById(seatId), rotateSeat(seat), seat, this);
		}
	}

	@Override
	public final AdHost getAdsController() {
		return adsController;
	}

}
