package com.quavevan.view.overlay.panels;

import com.quavevan.tiles.model.Domino;
import com.quavevan.view.overlay2.Displayable;

/**
 * Panel that shows a choice prompt for one domino.
 */
public interface ChoiceView extends Displayable {
	void showChoice(Domino domino);
}
