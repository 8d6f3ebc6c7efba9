/*
 * When playback completes, releases the shared ambient player and clears its static reference.
 */
package com.quavevan.ui;

import android.media.MediaPlayer;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener
{
	@Override public final void onCompletion( final MediaPlayer mediaPlayer )
	{
		Sounds.ambientPlayer.release();
		Sounds.ambientPlayer = null;
	}
}
