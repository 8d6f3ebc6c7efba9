/*
 * Callback that TaskScheduler invokes on each of its listeners once per fixed-rate period.
 */
package app.scheduler;

public interface Tickable {
	void tick();
}
