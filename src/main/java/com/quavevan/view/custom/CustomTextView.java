/*
 * Gives a TextView a typeface chosen by a font name read from the Styleables.CustomTextView
 * attributes. The two constructors that take an AttributeSet run that lookup. The one-argument
 * constructor skips it and keeps the default typeface.
 */
package com.quavevan.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quavevan.Styleables;
import com.quavevan.app.Fonts;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context,attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context,attrs);
    }

    private void applyFont(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.CustomTextView);
        // Index 0 is the only attribute read; an unset one reads as null.
        String fontName = array.getString(0);
	    Typeface tf= null;
	    // A switch on a null String would throw, so null becomes the empty string, which matches
	    // no case.
	    switch (fontName != null ? fontName : "") {
		    case "MyriadPro-Semibold":
			    tf = Fonts.semiboldFont;
			    break;
		    case "MyriadPro-Bold":
			    tf = Fonts.boldFont;
			    break;
	    }
        // An unset or any other font name leaves tf null.
        setTypeface( tf );
        // Recycled only after the name has been read, because the TypedArray must not be used once
        // it is recycled.
        array.recycle();
    }
}
