/*
 * A scheduler that never runs: start and stop do nothing, and isRunning always reports false.
 */
package app.noop;

import base.Observable;
import app.scheduler.Scheduler;

public final class NoOpScheduler extends Observable implements Scheduler {

	@Override
	public final boolean isRunning() {
		return false;
	}

	@Override
	public final void start() {
	}

	@Override
	public final void stop() {
	}

}
