/*
 * TextView that sets a bold default typeface in every constructor, so it is bold whether it is
 * inflated from XML, with or without a style, or created in code.
 */
package com.jh.signincom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class BoldTextView extends TextView {
	public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
		// Set after super, so it replaces any typeface that the attributes or style applied.
		super(context, attrs, defStyle);
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 直接加粗
	}

	public BoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 直接加粗
	}

	public BoldTextView(Context context) {
		super(context);
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 直接加粗
	}
}
