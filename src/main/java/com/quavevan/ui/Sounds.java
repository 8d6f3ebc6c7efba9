/*
 * Static holders for the app's shared MediaPlayer instances.
 */
package com.quavevan.ui;

import android.media.MediaPlayer;

public final class Sounds
{
	public static MediaPlayer clickPlayer;
	public static MediaPlayer musicPlayer;
	public static MediaPlayer ambientPlayer;
}
