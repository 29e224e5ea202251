/*
 * A Button that can take its font from an asset path given in the ccvTypeface layout attribute and
 * can pass its clicks to an RxJava action. Every constructor leads into the three-argument one,
 * which reads that attribute once through init.
 */
package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.jakewharton.rxbinding.view.RxView;
import com.solnoza.ccvexchange.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CCVButton extends Button {

    public CCVButton(Context context) {
        this(context, null);
    }

    public CCVButton(Context context, AttributeSet attrs) {
        // The platform's button style, as Button itself passes, so an inflated button keeps its look.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CCVButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Only the CCVViews attributes are read. When the button is built in code, attrs is null,
        // so no typeface string is found and the platform font stays.
        TypedArray typedArr = getContext().obtainStyledAttributes(attrs, R.styleable.CCVViews);
        if (typedArr != null) {

            String customTypeface = typedArr.getString(R.styleable.CCVViews_ccvTypeface);

            if (customTypeface != null) {
                setCustomTypeFace(customTypeface);
            }
            // The typeface string is read before this call, since the array must not be used once
            // it is recycled.
            typedArr.recycle();
        }
    }

    private void setCustomTypeFace(String customTypeface) {
        // The attribute value is a path relative to the app's assets folder, such as a font file
        // stored there.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), customTypeface);
        setTypeface(typeface);
    }

    public void setClickHandler(Action1<Void> handle) {
        // throttleFirst passes the first click and drops any others in the next 1000 ms. For
        // example, taps at 0, 400 and 1200 ms run the handler at 0 and 1200 only.
        RxView.clicks(this).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(handle);
    }
}
