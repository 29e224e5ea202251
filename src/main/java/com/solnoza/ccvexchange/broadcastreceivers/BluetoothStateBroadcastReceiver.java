package com.solnoza.ccvexchange.broadcastreceivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnoza.ccvexchange.holders.CCVBluetoothStateHolder;

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED and passes the new on/off state to
 * CCVBluetoothStateHolder. The turning-on and turning-off states in between are ignored.
 */
public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ERROR is the default when the extra is absent. Such an intent matches neither branch and
        // is ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            CCVBluetoothStateHolder.getInstance().setBluetoothState(context, true);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            CCVBluetoothStateHolder.getInstance().setBluetoothState(context, false);
        }
    }
}
