package com.solnoza.ccvexchange.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose swiping can be turned off, so pages change only from code, and whose page-change
 * animation can be slowed down or sped up.
 */
public class CCVViewPager extends ViewPager {

    // region: VARIABLES ===============================================================================================

    private boolean isScrollingEnabled = true;

    /**
     * Set in init, which throws rather than leave it null; setScrollDurationFactor depends on
     * that.
     */
    private DurationScroller scroller;

    // endregion

    // region: CONSTRUCTORS ============================================================================================

    public CCVViewPager(Context context, AttributeSet attrs) {
        // init runs after super, so ViewPager has already made its own scroller, which init then
        // replaces.
        super(context, attrs);
        init();
    }

    /**
     * ViewPager offers no way to set the duration of its page animation, so its private scroller is
     * swapped for one that scales the duration, keeping ViewPager's own interpolator.
     */
    private void init() {
        try {
            // sInterpolator is static, so get(null) reads it without an instance.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);

            // Both names are private members of the support ViewPager. If either is absent,
            // getDeclaredField throws and inflating the view fails with an IllegalStateException.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new DurationScroller(getContext(), interpolator);
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region: PUBLIC METHODS ==========================================================================================

    /**
     * With false, touches no longer move the pager; goToNextFragment, goToPreviousFragment and
     * setCurrentItem still do.
     */
    public void setIsScrollingEnabled(boolean isScrollingEnabled) {
        this.isScrollingEnabled = isScrollingEnabled;
    }

    /**
     * Multiplies the duration of the animated page change; 2.0 makes it take twice as long.
     */
    public void setScrollDurationFactor(double scrollDurationFactor) {
        // Every settle animation ViewPager starts goes through startScroll, so this also changes
        // the glide after a released swipe, not only changes made from code.
        scroller.setScrollDurationFactor(scrollDurationFactor);
    }

    public void goToNextFragment() {
        // setCurrentItem keeps the index within the adapter's pages, so on the last page nothing
        // moves.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void goToPreviousFragment() {
        // On the first page the index is kept at 0.
        setCurrentItem(getCurrentItem() - 1, true);
    }

    // endregion

    // region: SUPER METHODS ===========================================================================================

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled the touch is not taken from the page, so the page's own views still get
        // their clicks.
        return isScrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, touches on the pager itself are not consumed and pass on to its
        // parent.
        return isScrollingEnabled && super.onTouchEvent(event);
    }

    // endregion

    // region: SCROLLER ================================================================================================

    /**
     * Scroller that stretches every scroll it is asked to run by the duration factor.
     */
    private static class DurationScroller extends Scroller {

        /**
         * A factor of 1 keeps ViewPager's own duration.
         */
        private double scrollDurationFactor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setScrollDurationFactor(double scrollDurationFactor) {
            this.scrollDurationFactor = scrollDurationFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The cast truncates: 250 ms × 2.5 gives 625 ms. A factor of 0 gives a duration of 0,
            // so the page jumps with no animation.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
        }
    }

    // endregion
}
