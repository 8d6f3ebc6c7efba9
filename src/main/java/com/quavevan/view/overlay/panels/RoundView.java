package com.quavevan.view.overlay.panels;

import com.quavevan.view.overlay2.Displayable;

/**
 * Panel for round results and game drops; DropView and RoundEndView each leave one method empty.
 */
public interface RoundView extends Displayable {
	void showDrop(int seatNumber);
	void showRoundEnd(int seatNumber, boolean lowestCount, boolean keyCard);
}
