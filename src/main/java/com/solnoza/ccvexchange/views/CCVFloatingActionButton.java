/*
 * A floating action button whose icon and visibility follow a CCVFabType value. The none type
 * hides it, and any other type shows that type's icon. When the button is on screen and the type
 * changes, it hides first and swaps the icon only after the hide animation ends, so the icon is
 * never changed while it is visible. The field starts as none and the constructor applies it, so
 * the button begins hidden.
 */
package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

import com.solnoza.ccvexchange.enums.CCVFabType;

public class CCVFloatingActionButton extends FloatingActionButton {

    private CCVFabType fabType = CCVFabType.FAB_TYPE_NONE;

    public CCVFloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CCVFloatingActionButton(Context context) {
        this(context, null);
    }

    public CCVFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        updateForFabType();
    }

    public void setFabType(CCVFabType fabType) {
        this.fabType = fabType;
        updateForFabType();
    }

    public CCVFabType getFabType() {
        return fabType;
    }

    private void updateForFabType() {

        if (fabType == CCVFabType.FAB_TYPE_NONE) {
            hide();
        }
        else {

            // isShown is true only when this view and all its ancestors are visible and attached.
            // A button inside a hidden parent therefore takes the direct path below, with no hide
            // step.
            if (isShown()) {

                hide(new OnVisibilityChangedListener() {

                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        super.onHidden(fab);

                        // The listener reads the field when hiding finishes, so a type set during
                        // the animation wins; a null or none type leaves the button hidden.
                        if (fabType != null && fabType != CCVFabType.FAB_TYPE_NONE) {
                            setImageResource(fabType.getIcon());
                            show();
                        }
                    }
                });

            } else {
                // The icon is set before show so the button appears with the new image rather than
                // the old one.
                setImageResource(fabType.getIcon());
                show();
            }
        }
    }
}
