/*
 * Contract for producing a Scheduler without the caller naming its concrete class.
 */
package app.scheduler;

public interface SchedulerFactory {
	Scheduler createScheduler();
}
