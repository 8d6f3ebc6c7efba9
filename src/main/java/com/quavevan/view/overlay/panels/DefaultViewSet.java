package com.quavevan.view.overlay.panels;

/**
 * Plain holder of the five panels. round and gameEnd share one type, so the constructor order
 * decides which panel gets which call.
 */
public final class DefaultViewSet implements ViewSet {
	private final InfoView info;
	private final PassView pass;
	private final ChoiceView choice;
	private final RoundView round;
	private final RoundView gameEnd;

	public DefaultViewSet(final InfoView info, final PassView pass, final ChoiceView choice, final RoundView round, final RoundView gameEnd) {
		this.info = info;
		this.pass = pass;
		this.choice = choice;
		this.round = round;
		this.gameEnd = gameEnd;
	}

	@Override public final InfoView getInfo() {
		return info;
	}

	@Override public final PassView getPass() {
		return pass;
	}

	@Override public final ChoiceView getChoice() {
		return choice;
	}

	@Override public final RoundView getRound() {
		return round;
	}

	@Override public final RoundView getGameEnd() {
		return gameEnd;
	}
}
