package app.scheduler;

import android.app.Activity;

import base.Observable;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler extends Observable implements Scheduler, Runnable {
	private static boolean largeScreen;
	static Activity uiActivity;
	/**
	 * One thread shared by every instance and every post, so tasks run one at a time.
	 */
	private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	/**
	 * One tick a second: DisconnectRound counts a disconnected seat's time in ticks.
	 */
	private int periodMillis = 1000;
	private ScheduledFuture pendingTask;

	public static void attach(Activity activity, boolean largeScreen) {
		TaskScheduler.uiActivity = activity;
		TaskScheduler.largeScreen = largeScreen;
	}

	public static void post(Runnable action) {
		// The delay is 3000 ms while the board is scaled down and 1500 ms otherwise.
		postDelayed(action, (largeScreen ? 2 : 1) * 1500);
	}

	// Runs the action on the attached activity's UI thread after the delay.
	public static void postDelayed(Runnable action, int delayMillis) {
		// The switch to the UI thread happens only when the delay ends, so attach may come after
		// posting.
		executor.schedule(new UiThreadRunnable(action), delayMillis, TimeUnit.MILLISECONDS);
	}

	@Override
	public final boolean isRunning() {
		return pendingTask != null;
	}

	@Override
	public final void start() {
		if (!isRunning())
			pendingTask = executor.scheduleAtFixedRate(this, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
	}

	@Override
	public final void stop() {
		if (pendingTask != null) {
			// May interrupt a tick in progress; clearing the field lets start schedule again.
			pendingTask.cancel(true);
			pendingTask = null;
		}
	}

	@Override
	public final void run() {
		// Runs on the executor thread; every listener must be a Tickable or the cast fails.
		for (Tickable tickable : (List<Tickable>) listeners)
			tickable.tick();
	}
}
