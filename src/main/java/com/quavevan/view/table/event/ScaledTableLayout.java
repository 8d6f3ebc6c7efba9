package com.quavevan.view.table.event;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.ui.AdHost;
import com.quavevan.ui.SlideInPanel;
import com.quavevan.view.board.PlayTableView;
import com.quavevan.view.board.TileLayout;

import app.util.ScreenMetrics;

/**
 * Controller for the game table.
 *
 */
public final class ScaledTableLayout extends BaseTableLayout
	implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Pixel width the scaled board occupies. It stays zero until the first layout pass.
	 */
	private float tableWidth;
	private boolean laidOut;

	/** The top level view. */
	private final ViewGroup root;
	private final View board;
	private final GameTableActivity activity;

	private static final int[][] seatComponentIds = new int[][]
		{
			{R.id.player_s_component, R.id.player_s_indicator},
			{R.id.player_e_component, R.id.player_e_indicator},
			{R.id.player_n_component, R.id.player_n_indicator},
			{R.id.player_w_component, R.id.player_w_indicator}
		};

	/** View for advertisements. */
	private AdHost adsController;

	/**
	 * The super constructor runs createTableView and initSlots before root, board and activity are
	 * assigned here.
	 */
	public ScaledTableLayout(ViewGroup mainLayout, GameTableActivity context) {
		super(mainLayout, context);
		this.root = mainLayout;
		this.board = mainLayout.findViewById(R.id.board);
		this.activity = context;
		this.laidOut = false;
		// Sizes are known only after layout, so scaling and alert placement wait for
		// onGlobalLayout.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	private void positionAlert(View view) {
		view.setX(tableWidth / 2.0f - view.getWidth() / 2.0f);
		view.setY(root.getHeight() / 2.0f - view.getHeight() / 2.0f);
	}

	@Override
	protected final TileLayout createTableView(ViewGroup rootView, GameTableActivity activity) {
		return new PlayTableView((FrameLayout) rootView.findViewById(R.id.board),
		                         rootView.findViewById(R.id.logo),
		                         activity);
	}

	@Override
	protected final void initSlots(ViewGroup rootView) {
		for (int seat: PlayTableView.SIDE_INDEXES) {
			// seatComponentIds rows go south, east, north, west, so each seat from SIDE_INDEXES
			// must be 0..3.
			final int[] ids = seatComponentIds[seat];
			// The component holds the text labels. The indicator is the view that is shown and
			// hidden.
			slots[seat] = new PlayerTextSlot(rootView.findViewById(ids[0]), rootView.findViewById(ids[1]),
			                             rotateSeat(seat), seat, this);
		}
	}

	@Override
	public final AdHost getAdsController() {
		return adsController;
	}

	/**
	 * Implementation of the onGlobalLayout ViewTree interface; Called when the view tree is laid out or the position
	 * of views in the tree change. We use this event to gain the actual dimensions of the game table after its
	 * respective layout has been resolved. We then scale the board and position the alerts.
	 */
	@Override
	public final void onGlobalLayout() {
		// Only act on the first layout pass.
		if (laidOut)
			return;
		// The listener stays registered, so later passes arrive here and return at once.
		laidOut = true;

		Log.d("GameTable width", root.getWidth() + "");
		Log.d("GameTable height", root.getHeight() + "");

		// resize to available view height, keeping aspect ratio.
		final float scale = (root.getHeight() / ScreenMetrics.density) / 1128.0F;
		// The scale fits the root height to 1128 units: a 2256 px root at density 2.0 gives
		// 1128/1128 = 1.0. A zero pivot keeps the scaled board anchored at its top-left corner.
		board.setPivotX(0);
		board.setPivotY(0);
		board.setScaleX(scale);
		board.setScaleY(scale);

		// now calculate how wide the area (in pixels) the board takes up.
		tableWidth = 688.0F * root.getHeight() / 564.0F;

		// tableWidth is 688/564 of the root height, so a root 564 px high gives 688 px. Alerts
		// centre in that width, not in the root width.
		positionAlert(root.findViewById(R.id.welcomeAlert));
		positionAlert(root.findViewById(R.id.welcomeEmailAlert));
		positionAlert(root.findViewById(R.id.newRoundAlert));
		positionAlert(root.findViewById(R.id.newGameAlert));
		positionAlert(root.findViewById(R.id.passAlert));

		final View roundsAlert = root.findViewById(R.id.roundsAlert);
		// The rounds alert sits at the top, 15% of the way across the board.
		roundsAlert.setX(0.15F * tableWidth);
		roundsAlert.setY(0F);
		final View poseAlert = root.findViewById(R.id.poseAlert);
		positionAlert(poseAlert);
		// The alert is centred horizontally first, then moved down to three quarters of the root
		// height.
		poseAlert.setY(0.75F * root.getHeight());

		// adsController stays null until this runs, so getAdsController returns null before the
		// first layout pass.
		adsController = new SlideInPanel(root.findViewById(R.id.ads),
		                                 board,
		                                 root.getHeight(),
		                                 root.getWidth(),
		                                 tableWidth);

		// Game setup runs last and once, after the board and alerts have their sizes and
		// positions.
		activity.setupGame();
	}
}
