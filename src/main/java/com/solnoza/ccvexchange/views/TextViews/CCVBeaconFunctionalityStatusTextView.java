/*
 * Shows the beacon functionality state as text on a coloured background: the text is the state's
 * message, and the background is green only for CAN_DISCOVER_IBEACONS and red for every other
 * state.
 */
package com.solnoza.ccvexchange.views.TextViews;

import android.content.Context;
import android.util.AttributeSet;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.IBeaconFunctionalityState;

public class CCVBeaconFunctionalityStatusTextView extends CCVTextView {

    /**
     * Field initializers run once the super constructor returns, so init sees UNKNOWN and a new
     * view shows that message on red until setState is called.
     */
    private IBeaconFunctionalityState state = IBeaconFunctionalityState.UNKNOWN;

    public CCVBeaconFunctionalityStatusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CCVBeaconFunctionalityStatusTextView(Context context) {
        this(context, null);
    }

    public CCVBeaconFunctionalityStatusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        updateForState();
    }

    /**
     * The state must not be null, since updateForState calls getMessage on it.
     */
    public void setState(IBeaconFunctionalityState state) {
        this.state = state;
        updateForState();
    }

    private void updateForState() {
        setText(state.getMessage());

        if (state == IBeaconFunctionalityState.CAN_DISCOVER_IBEACONS) {
            setBackgroundResource(R.color.green);
        } else {
            setBackgroundResource(R.color.red);
        }
    }
}
