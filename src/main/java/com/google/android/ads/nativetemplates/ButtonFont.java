package com.google.android.ads.nativetemplates;

import res.FontStyleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import n.r_2;

public class ButtonFont extends r_2 {


    public ButtonFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bundled font asset is applied only when the view is inflated with attributes; a null
        // attrs leaves the inherited typeface in place.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(
                    attrs, FontStyleable.buttonFont);
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "K2D-SemiBold.ttf");
            setTypeface(myTypeface);
            array.recycle();
        }
    }

}
