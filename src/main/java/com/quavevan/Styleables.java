package com.quavevan;

import com.quavevan.android.JamaicanDominos.R;

/**
 * The styleables that custom views read their attributes with.
 */
public final class Styleables {
	/** One string attribute, the font name. */
	public static final int[] CustomTextView = R.styleable.CustomTextView;
}
