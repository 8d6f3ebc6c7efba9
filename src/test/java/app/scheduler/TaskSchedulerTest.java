/*
 * Checks that a started TaskScheduler reports running, ticks a registered Tickable repeatedly, and
 * reports stopped after stop.
 */
package app.scheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The scheduler that ticks a phase while it runs. */
public class TaskSchedulerTest {
	@Test
	public void aStartedSchedulerTicksItsListenersUntilStopped() throws InterruptedException {
		TaskScheduler scheduler = new TaskScheduler();
		// A count of two proves the listener is ticked again, not just once.
		CountDownLatch ticks = new CountDownLatch(2);
		scheduler.register((Tickable) ticks::countDown);
		scheduler.start();
		assertTrue(scheduler.isRunning());
		// await returns false when five seconds pass first, which fails the test.
		assertTrue(ticks.await(5, TimeUnit.SECONDS));
		scheduler.stop();
		assertFalse(scheduler.isRunning());
	}
}
