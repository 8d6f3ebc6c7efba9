/*
 * Runnable that starts the ambient sound with a completion listener attached, returning early if
 * that player is null.
 */
package com.quavevan.app;

import com.quavevan.ui.SoundCompletionListener;
import com.quavevan.ui.Sounds;

public final class StartSoundTask implements Runnable {
	final QuaveVanStandAloneApplication application;

	public StartSoundTask(QuaveVanStandAloneApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		// MediaPlayer.create returns null when it fails, which leaves this field null.
		if (Sounds.ambientPlayer == null)
			return;
		Sounds.ambientPlayer.setOnCompletionListener(new SoundCompletionListener());
		Sounds.ambientPlayer.start();
	}
}
