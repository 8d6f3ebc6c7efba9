/*
 * Application object that loads fonts and measures the screen at process start, then holds the
 * game session, table view and presenter that the activity assigns. Seat 1 is the only human seat.
 * startPlaying clears alerts and registers the four fixed players. It then switches seats 2 to 4
 * to robot mode and begins a round through the presenter.
 */
package com.quavevan.app;

import android.app.Application;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;

import app.util.ScreenMetrics;

import com.quavevan.Player;
import com.quavevan.game.Game;
import com.quavevan.presenter.GamePresenter;
import com.quavevan.view.domino.DominoView;
import com.quavevan.view.table.event.TableHost;

public class QuaveVanStandAloneApplication extends Application implements GameHost {
	public com.quavevan.session.Game gameManager;
	public TableHost tableView;
	public GamePresenter gameController;

	/**
	 * Seats 1 to 4 get the four shared Player constants; gameManager must already be set.
	 */
	public final void registerPlayers() {
		gameManager.assignPlayer(1, Player.PLAYER_1);
		gameManager.assignPlayer(2, Player.PLAYER_2);
		gameManager.assignPlayer(3, Player.PLAYER_3);
		gameManager.assignPlayer(4, Player.PLAYER_4);
	}

	@Override
	public final boolean isHumanSeat(int seat) {
		return seat == 1;
	}

	/**
	 * Returns the session's game state, which onPause checks for null before saving.
	 */
	public final Game getGame() {
		return gameManager.getState();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Fonts.boldFont = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Bold.ttf");
		Fonts.semiboldFont = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Semibold.ttf");
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Log.d("densityDpi", Integer.toString(metrics.densityDpi));
		Log.d("density", Float.toString(metrics.density));
		Log.d("Screen width:", metrics.widthPixels + "px");
		Log.d("Screen height:", metrics.heightPixels + "px");
		ScreenMetrics.density = metrics.density;
		// Pixels divided by density give dp; for example, 1080 px at density 3.0 is 360 dp.
		ScreenMetrics.widthDp = metrics.widthPixels / ScreenMetrics.density;
		ScreenMetrics.heightDp = metrics.heightPixels / ScreenMetrics.density;
		// The shorter and longer sides are tested separately, so a 600 x 1024 dp screen counts as
		// large in either rotation.
		float shortSide = ScreenMetrics.heightDp < ScreenMetrics.widthDp ? ScreenMetrics.heightDp : ScreenMetrics.widthDp;
		float longSide = ScreenMetrics.heightDp > ScreenMetrics.widthDp ? ScreenMetrics.heightDp : ScreenMetrics.widthDp;
		// Large layout needs at least 564 x 688 dp.
		ScreenMetrics.isLargeScreen = shortSide >= 564.0f && longSide >= 688.0f;
		DominoView.setUnit(metrics.density);
	}

	public void startNewRound() {
		gameController.refreshTurn();
	}

	@Override
	public void startPlaying() {
		tableView.removeAlerts();
		registerPlayers();
		getGame().getPlayer(2).enterRobotMode();
		getGame().getPlayer(3).enterRobotMode();
		getGame().getPlayer(4).enterRobotMode();
		startNewRound();
	}
}
