/*
 * Button that, when inflated from XML, reads its font_btn attribute and loads that file from the
 * assets font folder as its typeface.
 */
package com.bellenor.adsdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.valnotor.livecrickettv2022.livehdcricket.R;

public class CustomButton extends Button
{
	public CustomButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyFont(attrs);
	}
	/////////////////////////////////////////////////////////////
	public final void applyFont(AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);
			String font = typedArray.getString(R.styleable.CustomButton_font_btn);
			if (font != null)
			{
				try
				{
					// For example, a font value of x.ttf loads assets/font/x.ttf; if the asset
					// cannot be loaded, the exception is logged and the default typeface stays.
					Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/" + font);
					setTypeface(typeface);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// The typed array is recycled whether or not a font was set.
			typedArray.recycle();
		}
	}
}
