package com.quavevan.view.overlay.panels;

import com.quavevan.view.overlay2.Displayable;

/**
 * Panel for the pose prompt; the flag marks a double round.
 */
public interface InfoView extends Displayable {
	void showInfo(boolean doubles);
}
