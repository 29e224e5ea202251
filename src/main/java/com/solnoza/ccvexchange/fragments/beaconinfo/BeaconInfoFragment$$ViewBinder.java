/*
 * Connects BeaconInfoFragment's switch and status text to views found in the layout source, and
 * clears those fields again on unbind. bind lets the BaseFragment binder work first, then looks up
 * each required view by id and casts it into the target field. It also hooks the switch's
 * checked-change events to the fragment.
 */
package com.solnoza.ccvexchange.fragments.beaconinfo;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.fragments.BaseFragment$$ViewBinder;

public class BeaconInfoFragment$$ViewBinder<T extends BeaconInfoFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * target is final because the anonymous listener below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field and method that need this view, for the error
    // ButterKnife raises when the id is absent.
    view = finder.findRequiredView(source, R.id.switch_discover_beacons, "field 'switchBeaconsEnabled' and method 'onBeaconsSwitchCheckedChanged'");
    target.switchBeaconsEnabled = finder.castView(view, R.id.switch_discover_beacons, "field 'switchBeaconsEnabled'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(
        CompoundButton p0,
        boolean p1
      ) {
        target.onBeaconsSwitchCheckedChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_beacon_functionality_state, "field 'textViewBeaconStatus'");
    target.textViewBeaconStatus = finder.castView(view, R.id.textview_beacon_functionality_state, "field 'textViewBeaconStatus'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The base bindings are released first, then both fields are nulled so the fragment holds no
    // views after its view is gone.
    target.switchBeaconsEnabled = null;
    target.textViewBeaconStatus = null;
  }
}
