/*
 * Base for the game's turn phases. Game calls its empty hooks on phase switches, moves, passes and
 * ready calls, and subclasses override only the ones they need. start and stop tie the phase, as a
 * Tickable, to a Scheduler from the shared factory.
 */
package com.quavevan.game;

import app.scheduler.Scheduler;
import app.scheduler.SchedulerFactory;
import app.scheduler.Tickable;
import com.quavevan.tiles.model.Domino;

public abstract class TurnPhase implements Tickable {
	protected final Game game;
	private final SchedulerFactory taskFactory;
	private Scheduler currentTask;

	TurnPhase(Game game, SchedulerFactory schedulerFactory) {
		this.game = game;
		this.taskFactory = schedulerFactory;
	}

	protected final void start() {
		// A new scheduler is made only when none exists or the old one has stopped, so repeated
		// start calls don't stack schedulers.
		if ((this.currentTask == null) || (!(this.currentTask.isRunning()))) {
			try {
				this.currentTask = this.taskFactory.createScheduler();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			this.currentTask.register(this);
			this.currentTask.start();
		}
	}

	protected final void stop() {
		if (this.currentTask != null) {
			this.currentTask.stop();
			// Clearing currentTask lets the next start create a fresh scheduler.
			this.currentTask.unregister(this);
			this.currentTask = null;
		}
	}

	void onEnter() {
	}

	void onExit() {
	}

	void onResume() {
	}

	void onPlayerTurn(Player player) {
	}

	void onMove(Player player, Domino domino, int side) {
	}

	void onPlayerEnd(Player player) {
	}

	public void tick() {
	}
}
