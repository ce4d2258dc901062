/*
 * A Button that uses the K2D-SemiBold.ttf asset whenever it is inflated with XML attributes; with
 * null attrs it keeps its default typeface. A missing asset makes Typeface.createFromAsset throw,
 * which makes inflation fail. Each instance loads its own Typeface.
 */
package com.google.android.ads.nativetemplates;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonFont extends AppCompatButton {


    public ButtonFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(
                    attrs, R.styleable.ButtonFont);
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "K2D-SemiBold.ttf");
            setTypeface(myTypeface);
            array.recycle();
        }
    }

}
