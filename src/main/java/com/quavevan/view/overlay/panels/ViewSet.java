package com.quavevan.view.overlay.panels;

/**
 * Five overlay panels. round and roundEnd share the RoundView type.
 */
public interface ViewSet {
	InfoView getInfo();
	PassView getPass();
	ChoiceView getChoice();
	RoundView getRound();
	RoundView getRoundEnd();
}
