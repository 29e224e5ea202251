/*
 * Shows buttons for public transport, parking and directions, and forwards each tap to the hosting
 * context when that context implements LocationListener.
 */
package com.solnoza.ccvexchange.fragments.location;

import android.content.Context;

import butterknife.OnClick;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment;

public class LocationFragment extends BaseFragment {

    /**
     * Implemented by the context the fragment attaches to, which handles the three actions.
     */
    public interface LocationListener {
        void onShowPublicTrafficInfo();

        void onShowParkingInfo();

        void onStartDirections();
    }

    private LocationListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context does not implement the interface, listener stays null and the buttons do
        // nothing.
        if (context instanceof LocationListener) {
            listener = (LocationListener) context;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_location;
    }

    @OnClick(R.id.button_public_traffic)
    public void onPublicTrafficClicked() {
        // Same null guard as the other handlers, for a host without the interface.
        if (listener != null) {
            listener.onShowPublicTrafficInfo();
        }
    }

    @OnClick(R.id.button_parking)
    public void onParkingClicked() {
        if (listener != null) {
            listener.onShowParkingInfo();
        }
    }

    @OnClick(R.id.button_directions)
    public void onDirectionsClicked() {
        if (listener != null) {
            listener.onStartDirections();
        }
    }
}
