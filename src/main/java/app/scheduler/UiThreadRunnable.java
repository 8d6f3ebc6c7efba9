/*
 * Hands a wrapped action to the attached activity's UI thread when a scheduled delay expires.
 */
package app.scheduler;

final class UiThreadRunnable implements Runnable {
	private final Runnable action;

	UiThreadRunnable(Runnable action) {
		this.action = action;
	}

	@Override
	public final void run() {
		// TaskScheduler.attach must have set the activity before the scheduled delay runs out.
		TaskScheduler.uiActivity.runOnUiThread(action);
	}
}
