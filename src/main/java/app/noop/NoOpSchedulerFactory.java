/*
 * A lazily created single factory whose createScheduler hands out a do-nothing scheduler.
 */
package app.noop;

import app.scheduler.Scheduler;
import app.scheduler.SchedulerFactory;

public final class NoOpSchedulerFactory implements SchedulerFactory {
	private static NoOpSchedulerFactory instance = null;

	private NoOpSchedulerFactory() {
	}

	public static SchedulerFactory getInstance() {
		if (instance == null)
			instance = new NoOpSchedulerFactory();

		return instance;
	}

	@Override
	public final Scheduler createScheduler() {
		// A new instance on each call, so no two callers share a scheduler.
		return new NoOpScheduler();
	}
}
