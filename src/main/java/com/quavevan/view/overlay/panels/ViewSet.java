package com.quavevan.view.overlay.panels;

/**
 * Five overlay panels. round and gameEnd share the RoundView type.
 */
public interface ViewSet {
	InfoView getInfo();
	PassView getPass();
	ChoiceView getChoice();
	RoundView getRound();
	RoundView getGameEnd();
}
