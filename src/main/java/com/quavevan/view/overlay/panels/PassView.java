package com.quavevan.view.overlay.panels;

import com.quavevan.view.overlay2.Displayable;

/**
 * Panel that announces a pass by the given seat number.
 */
public interface PassView extends Displayable {
	void showPass(int seatNumber);
}
