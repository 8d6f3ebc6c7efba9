/*
 * Contract for a listenable job that can be started, stopped and asked whether it runs.
 */
package app.scheduler;

import base.Listenable;

public interface Scheduler extends Listenable {
	boolean isRunning();

	void start();

	void stop();
}
