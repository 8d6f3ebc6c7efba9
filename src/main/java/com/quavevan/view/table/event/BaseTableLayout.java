package com.quavevan.view.table.event;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.overlay.panels.ChoiceTextView;
import com.quavevan.view.overlay.panels.DefaultViewSet;
import com.quavevan.view.overlay.panels.DropView;
import com.quavevan.view.overlay.panels.InfoTextView;
import com.quavevan.view.overlay.panels.PassMessageView;
import com.quavevan.view.overlay.panels.RoundEndView;
import com.quavevan.view.overlay.panels.ViewSet;
import com.quavevan.view.board.TileLayout;

/**
 * Controller for the game table.
 *
 */
abstract class BaseTableLayout implements TableHost {

	/** The top level view. */
	private final ViewGroup rootLayout;

	/** The domino layout. */
	private final TileLayout tableView;

	// offset between a slot index and the player number shown for it
	private final int seatOffset;
	/**
	 * Indexed by slot 0..3. initSlots fills every entry during construction.
	 */
	protected final PlayerSlot[] slots;

	// alert views dropped by removeAlerts()
	private View welcomeAlertView;
	private View welcomeEmailAlertView;

	// manages showing/hiding alerts
	private final ViewSet alertManager;

	/**
	 * createTableView and initSlots run here, before any subclass constructor body or instance
	 * field initializer. Overrides may therefore use only their parameters and static state.
	 */
	BaseTableLayout(ViewGroup rootView, GameTableActivity activity) {
		this.rootLayout = rootView;
		this.tableView = createTableView(rootView, activity);

		// Must be set before initSlots, which calls rotateSeat.
		this.seatOffset = 1;
		this.slots = new PlayerSlot[4];
		initSlots(rootView);

		// track the views that removeAlerts() takes away
		this.welcomeAlertView = rootView.findViewById(R.id.welcomeAlert);
		this.welcomeEmailAlertView = rootView.findViewById(R.id.welcomeEmailAlert);

		// assemble the stack of alerts map to their view components.
		this.alertManager = new DefaultViewSet(new InfoTextView(rootView.findViewById(R.id.poseAlert)),
		                                       new PassMessageView(rootView.findViewById(R.id.passAlert)),
		                                       new ChoiceTextView(rootView.findViewById(R.id.roundsAlert)),
		                                       new RoundEndView(rootView.findViewById(R.id.newRoundAlert)),
				new DropView(rootView.findViewById(R.id.newGameAlert)));
	}

	protected abstract TileLayout createTableView(ViewGroup rootView, GameTableActivity activity);

	protected abstract void initSlots(ViewGroup rootView);

	/**
	 * Rotates a slot index by the seat offset, wrapping around the four seats.
	 *
	 * @return game seat index
	 */
	protected final int rotateSeat(int seatOpp) {
		// Slot 0 gives player 1 and slot 3 gives 4. The subtraction only applies to inputs above
		// 3.
		seatOpp += seatOffset;
		return (seatOpp > 4) ? seatOpp - 4 : seatOpp;
	}

	@Override
	public TileLayout getTableView() {
		return this.tableView;
	}

	@Override
	public void log(String message) {
		Log.d("GameTable", message);
	}

	@Override
	public ViewSet getAlertManager() {
		return alertManager;
	}

	@Override
	public PlayerSlot getSlot(int seat) {
		// This reverses rotateSeat: it takes the player number, so getSlot(1) returns slots[0].
		// Passing 0 or 5 throws ArrayIndexOutOfBoundsException.
		return slots[seat - seatOffset];
	}

	/** Removes the welcome alerts from the layout. */
	@Override
	public void removeAlerts() {
		rootLayout.removeView(welcomeAlertView);
		rootLayout.removeView(welcomeEmailAlertView);
		// This layout then holds no reference to the removed views.
		welcomeAlertView = null;
		welcomeEmailAlertView = null;
	}
}
