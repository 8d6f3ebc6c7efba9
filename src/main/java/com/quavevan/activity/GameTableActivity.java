/*
 * Activity hosting the domino table. onCreate picks a compact or scaled layout and orientation
 * from the screen size. setupGame then wires sounds, the game session, its presenter and the table
 * into the shared application object. It restores a game string from private preferences when one
 * exists; otherwise it schedules a start sound. onPause writes the game back or clears it, and it
 * reads fields that setupGame sets, so setupGame must have run first.
 */
package com.quavevan.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.scheduler.TaskScheduler;
import app.util.ScreenMetrics;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.app.QuaveVanStandAloneApplication;
import com.quavevan.app.StartSoundTask;
import com.quavevan.ui.Sounds;
import com.quavevan.session.CutThroat4Game;
import com.quavevan.game.GameStateJson;
import com.quavevan.presenter.GamePresenter;
import com.quavevan.view.table.event.CompactTableLayout;
import com.quavevan.view.table.event.ScaledTableLayout;
import com.quavevan.view.table.event.TableHost;

public class GameTableActivity extends Activity {

	private SharedPreferences preferences;
	private QuaveVanStandAloneApplication application;
	private TableHost tableView;

	/**
	 * Returns null when no game was saved, which setupGame treats as a fresh start.
	 */
	private String loadGameState() {
		// onPause writes through this field, so it must be set here first.
		preferences = getPreferences(MODE_PRIVATE);
		return preferences.getString("gameState", null);
	}

	// Immersive sticky full screen with hidden navigation and status bars.
	private void hideSystemUi() {
		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	/**
	 * Requires onCreate to have built tableView, since it is copied into the application and given
	 * to the presenter.
	 */
	public final void setupGame() {
		View welcomeEmailAlert = findViewById(R.id.welcomeEmailAlert);
		welcomeEmailAlert.setVisibility(View.INVISIBLE);

		// Fills the shared Sounds players that StartSoundTask and other code read later.
		Sounds.clickPlayer = MediaPlayer.create(this, R.raw.domino_click);
		Sounds.musicPlayer = MediaPlayer.create(this, R.raw.game_block);
		Sounds.ambientPlayer = MediaPlayer.create(this, R.raw.press_ok_to_start);
		application = (QuaveVanStandAloneApplication) getApplication();
		String serializedGameState = loadGameState();
		// The table and game must be on the application before the presenter is built, because its
		// constructor receives both.
		application.tableView = tableView;
		application.gameManager = new CutThroat4Game();
		application.gameController = new GamePresenter(application.gameManager, application.tableView);
		// With no saved state, the start sound plays after 500 ms. Otherwise the players are
		// registered before the saved state is loaded into the game.
		if (serializedGameState == null)
			TaskScheduler.postDelayed(new StartSoundTask(application), 500);
		else {
			Log.d("Saved Game State", serializedGameState);
			application.tableView.removeAlerts();
			application.registerPlayers();
			application.getGame().loadState(serializedGameState);
		}
		// Also sets the flag that doubles the delay used by post while the board is scaled down.
		TaskScheduler.attach(this, application.tableView.getTableView().isScaledDown());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSystemUi();
		// Large screens play in landscape.
		setRequestedOrientation(ScreenMetrics.isLargeScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// ScreenMetrics.isLargeScreen must already be set by the application's onCreate. The small
		// layout pairs with CompactTableLayout and the large one with ScaledTableLayout.
		if (!ScreenMetrics.isLargeScreen) {
			setContentView(R.layout.game_table_small);
			tableView = new CompactTableLayout((ViewGroup) findViewById(R.id.gameTable), this);
		} else {
			setContentView(R.layout.game_table_large);
			tableView = new ScaledTableLayout((ViewGroup) findViewById(R.id.gameTable), this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		GameStateJson gameState;
		// Only a game in progress is saved; a finished or missing game clears the entry, as
		// putString with null removes it.
		if (application.getGame() == null || !application.getGame().gameInProgress)
			gameState = null;
		else
			gameState = new GameStateJson(application.getGame());
		// commit writes synchronously, so the state is stored before the activity can be stopped.
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("gameState", gameState != null ? gameState.toString() : null);
		edit.commit();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Full screen is reapplied each time focus returns, since the system bars can reappear.
		if (hasFocus)
			hideSystemUi();
	}

	/**
	 * The View parameter is ignored; the call goes straight to the application.
	 */
	public void startNewRound(View view) {
		application.startNewRound();
	}

	public void startPlaying(View view) {
		application.startPlaying();
	}
}
