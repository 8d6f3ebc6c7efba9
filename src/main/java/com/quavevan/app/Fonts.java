package com.quavevan.app;

import android.graphics.Typeface;

public final class Fonts {
	/**
	 * Set in the application's onCreate; null until then.
	 */
	public static Typeface boldFont;
	public static Typeface semiboldFont;
}
