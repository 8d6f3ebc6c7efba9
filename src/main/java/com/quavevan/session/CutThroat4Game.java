package com.quavevan.session;

public final class CutThroat4Game extends BaseGame {
	public CutThroat4Game() {
		// This tag picks LocalGame in the switch in BaseGame.assignPlayer.
		super("CUT_THROAT_4");
	}
}
