/*
 * Lets a person play the app from a console under Robolectric. main runs the nested Compact or
 * Large class through JUnitCore so that Robolectric's runner builds the Android environment. That
 * single test calls session, which builds a Table and then reads commands until input ends. After
 * each command it echoes the command and prints any new GameTable log lines. The leave command
 * replaces the table field, so every command reads the field afresh.
 */
package com.quavevan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.game.Player;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host and hands it a user's commands, one line at a time from standard
 * input: start, tap 6/4 [bottom], next, wait SECONDS, show, leave. Not a test: surefire leaves it.
 */
public final class Launcher {
	private Table table;
	/**
	 * Count of GameTable log entries already printed; flushLog prints only from this index on, so
	 * each message appears once in the whole session.
	 */
	private int logged;

	public static void main(String[] args) {
		// Any first argument that reads large once dashes are stripped, such as -large or --large,
		// picks the large landscape configuration.
		boolean large = args.length > 0 && args[0].replace("-", "").equals("large");
		Result result = new JUnitCore().run(large ? Large.class : Compact.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Compact {
		@Test
		public void run() throws Exception {
			new Launcher().session();
		}
	}

	/**
	 * Inherits the run test and only changes the qualifiers, so the app sees a large landscape
	 * screen and builds the scaled table.
	 */
	@Config(qualifiers = "w1280dp-h800dp-land")
	public static class Large extends Compact {
	}

	private void session() throws Exception {
		table = new Table(null);
		System.out.println("The app shows the " + (table.app().tableView.getClass().getSimpleName()) + ".");
		flushLog();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null) {
			// Splits on runs of whitespace; a blank line gives one empty word, which the empty
			// case below ignores.
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			switch (words[0]) {
			case "start":
				if (Table.shows(table.view(R.id.welcomeAlert)))
					table.start();
				else
					System.out.println("The welcome alert does not show.");
				break;
			case "tap":
				String[] numbers = words.length > 1 ? words[1].split("/") : new String[0];
				// Each half must be one digit from 0 to 6, so 7/1 or 10/2 gets the hint before
				// parseInt runs. For example, tap 6/4 bottom touches the bottom half of 6/4.
				if (numbers.length == 2 && numbers[0].matches("[0-6]") && numbers[1].matches("[0-6]"))
					table.tap(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), words.length > 2 && words[2].equals("bottom"));
				else
					System.out.println("Say which tile, as in: tap 6/4");
				break;
			case "next":
				if (Table.shows(table.view(R.id.newRoundAlert)) || Table.shows(table.view(R.id.newGameAlert)))
					table.click(Table.shows(table.view(R.id.newRoundAlert)) ? R.id.newRoundAlert : R.id.newGameAlert);
				else
					System.out.println("No round-end or game-end alert shows.");
				break;
			case "wait":
				if (words.length < 2 || !words[1].matches("\\d+(\\.\\d+)?")) {
					System.out.println("Say how many seconds, as in: wait 5");
					break;
				}
				// Fractional seconds are allowed: wait 1.5 sets an end 1500 ms ahead. The loop
				// plays 50 ms slices and prints log lines as they arrive, so output streams during
				// the wait.
				long end = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
				while (System.currentTimeMillis() < end) {
					table.play(50);
					flushLog();
				}
				break;
			case "show":
				show();
				break;
			case "leave":
				Bundle saved = new Bundle();
				// Takes the activity through pause, state save, stop and destroy, then rebuilds it
				// from the saved Bundle, as when the user leaves and comes back.
				table.controller.pause().saveInstanceState(saved).stop().destroy();
				table = new Table(saved);
				break;
			case "":
				break;
			default:
				System.out.println("Unknown command: " + words[0]);
			}
			flushLog();
		}
	}

	private void flushLog() {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("GameTable");
		for (; logged < items.size(); logged++)
			System.out.println(items.get(logged).msg);
	}

	private void show() {
		int[][] seats = { { R.id.player_s_component, R.id.player_s_indicator }, { R.id.player_e_component, R.id.player_e_indicator },
				{ R.id.player_n_component, R.id.player_n_indicator }, { R.id.player_w_component, R.id.player_w_indicator } };
		for (int[] seat : seats) {
			// When the layout has no separate indicator view, the turn indicator inside the seat
			// component is used instead.
			View indicator = table.view(seat[1]) != null ? table.view(seat[1]) : table.view(seat[0]).findViewById(R.id.turnIndicator);
			System.out.println("Seat: " + texts(table.view(seat[0])) + (Table.shows(indicator) ? " (to play)" : ""));
		}
		for (int id : new int[] { R.id.welcomeAlert, R.id.poseAlert, R.id.passAlert, R.id.roundsAlert, R.id.newRoundAlert, R.id.newGameAlert })
			if (Table.shows(table.view(id)))
				System.out.println("Alert: " + texts(table.view(id)));
		if (table.game() != null) {
			Player human = table.game().getPlayer(1);
			System.out.println("Your hand: " + human.hand + "; score " + human.score);
		}
	}

	/** The texts of the view and its children, joined. */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString().replace('\n', ' ');
		StringBuilder text = new StringBuilder();
		// Depth-first walk that skips empty texts, so separators fall only between non-empty
		// parts, as in "TITLE | message".
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String child = texts(((ViewGroup) view).getChildAt(i));
				if (!child.isEmpty())
					text.append(text.length() > 0 ? " | " : "").append(child);
			}
		return text.toString();
	}
}
