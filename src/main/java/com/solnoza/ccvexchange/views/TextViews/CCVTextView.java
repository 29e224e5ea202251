/*
 * A TextView that reads the ccvTypeface attribute of the CCVViews styleable and, when it is set,
 * loads that font from the app's assets. With no attribute, or when built in code with null attrs,
 * getString yields null and the default typeface stays.
 */
package com.solnoza.ccvexchange.views.TextViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solnoza.ccvexchange.R;

public class CCVTextView extends TextView {

    public CCVTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor funnels through here, so the typeface is applied however the view is
        // created.
        init(attrs);
    }

    public CCVTextView(Context context) {
        this(context, null);
    }

    public CCVTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArr = getContext().obtainStyledAttributes(attrs, R.styleable.CCVViews);

        if (typedArr != null ) {
            // The ccvTypeface value is an asset path.
            String customTypeFace = typedArr.getString(R.styleable.CCVViews_ccvTypeface);

            if (customTypeFace != null) {
                setCustomTypeFace(customTypeFace);
            }
            // Recycling returns the array to the shared pool, so it must come after the last read
            // from it.
            typedArr.recycle();
        }
    }

    private void setCustomTypeFace(String customTypeface) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), customTypeface);
        setTypeface(typeface);
    }


}
