/*
 * TextView that turns off extra font padding and, when inflated from XML, loads the typeface named
 * by its font_text attribute from the assets font folder.
 */
package com.bellenor.adsdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnotor.livecrickettv2022.livehdcricket.R;

public class CustomTextView extends TextView
{
	public CustomTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyFontAttributes(attrs);
	}
	/////////////////////////////////////////////////////////////
	public final void applyFontAttributes(AttributeSet attrs)
	{
		// Runs before the attrs check, so padding is removed even for views created without
		// attributes.
		setIncludeFontPadding(false);
		if (attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
			String font = typedArray.getString(R.styleable.CustomTextView_font_text);
			if (font != null)
			{
				try
				{
					// A value of x.ttf resolves to assets/font/x.ttf; a load failure is logged and
					// the default typeface is kept.
					Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/" + font);
					setTypeface(typeface);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			typedArray.recycle();
		}
	}
}
