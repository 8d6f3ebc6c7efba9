package com.quavevan.view.overlay2;

/**
 * Panel that can be reset through refresh; ChoiceView, InfoView, PassView and RoundView extend it.
 */
public interface Displayable {
	void refresh();
}
