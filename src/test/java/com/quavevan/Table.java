/*
 * Wraps an ActivityController for GameTableActivity. Tests build one per activity start, then call
 * play or playUntil to let real time pass while the main looper runs posted work. They read and
 * drive the UI through view, tap and click, and each action ends with a short play so its effects
 * land before the caller asserts. Static helpers seed a saved game through the activity's
 * preferences, and clearPosts empties the scheduler's queue between runs.
 */
package com.quavevan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.scheduler.TaskScheduler;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.app.QuaveVanStandAloneApplication;
import com.quavevan.game.DominoSet;
import com.quavevan.game.Game;
import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for the app: starts the Application and GameTableActivity under
 * Robolectric, lets real time pass for the game's delays, and hands taps to the views.
 */
public final class Table {
	public ActivityController<GameTableActivity> controller;

	public Table(android.os.Bundle saved) {
		// Every MediaPlayer source reports a 200 ms duration with no preparation delay, so sounds
		// can prepare and finish under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		controller = Robolectric.buildActivity(GameTableActivity.class);
		if (saved == null)
			controller.setup();
		else
			controller.setup(saved);
		play(100);
	}

	public GameTableActivity activity() {
		return controller.get();
	}

	public QuaveVanStandAloneApplication app() {
		return (QuaveVanStandAloneApplication) activity().getApplication();
	}

	public Game game() {
		return app().gameManager == null ? null : app().getGame();
	}

	/** Lets the given real time pass, running what the game posts to the UI thread meanwhile. */
	public void play(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			// Each 10 ms slice runs the main looper's due posts, then sleeps so that real threads
			// such as the scheduler's also progress. The do-while always runs at least one slice,
			// even for 0 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			sleep(10);
		} while (System.currentTimeMillis() < end);
	}

	/** Plays until the condition holds, for at most the given time; true when it held. */
	public boolean playUntil(BooleanSupplier condition, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		while (!condition.getAsBoolean()) {
			// The condition is checked before each 20 ms slice, so a condition that already holds
			// returns true at once; time is checked only after a false result.
			if (System.currentTimeMillis() > end)
				return false;
			play(20);
		}
		return true;
	}

	public View view(int id) {
		return activity().findViewById(id);
	}

	public static boolean shows(View view) {
		// A view counts as showing only when it is visible and still attached, so an alert removed
		// from its parent but left VISIBLE reads as hidden.
		return view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null;
	}

	public String text(int alertId, int textId) {
		return ((TextView) view(alertId).findViewById(textId)).getText().toString();
	}

	/** Clicks the button of the given alert. */
	public void click(int alertId) {
		ViewGroup alert = (ViewGroup) view(alertId);
		// Only Button children directly under the alert are clicked; deeper buttons are not found.
		for (int i = 0; i < alert.getChildCount(); i++)
			if (alert.getChildAt(i) instanceof Button)
				alert.getChildAt(i).performClick();
		play(20);
	}

	public void start() {
		click(R.id.welcomeAlert);
	}

	/** The tile's view, found by its numbers in either order. */
	public Domino tile(int first, int second) {
		// findTile accepts either order, so tile(4, 6) and tile(6, 4) give the same view; for a
		// pair like 7/1 it returns null and this line throws NullPointerException.
		return app().tableView.getTableView().getDomino(DominoSet.findTile(first, second).number);
	}

	public static boolean faceUp(Domino tile) {
		ViewGroup container = (ViewGroup) tile.getView();
		// The tile view's last child covers the face; the tile is face up when that child is not
		// visible.
		return container.getChildAt(container.getChildCount() - 1).getVisibility() != View.VISIBLE;
	}

	/** Touches the tile on its top or bottom half. */
	public void tap(int first, int second, boolean bottom) {
		// The touch lands 5 px from the top or bottom edge, which picks the half that is hit; x is
		// always 5.
		float y = bottom ? DominoView.dominoHeight - 5 : 5;
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0);
		tile(first, second).getView().dispatchTouchEvent(up);
		up.recycle();
		play(20);
	}

	/** The preferences that GameTableActivity keeps the game in. */
	public static android.content.SharedPreferences preferences() {
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.quavevan.activity.GameTableActivity", 0);
	}

	/** Leaves a saved game for the next start to restore. */
	public static void save(String gameState) {
		preferences().edit().putString("gameState", gameState).commit();
	}

	/** Drops what the game posted and has not run yet, so that nothing reaches the next run. */
	public static void clearPosts() {
		try {
			// executor is a private static field, read by reflection with a null instance; a
			// missing field surfaces as IllegalStateException.
			Field field = TaskScheduler.class.getDeclaredField("executor");
			field.setAccessible(true);
			((ScheduledThreadPoolExecutor) field.get(null)).getQueue().clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
