/*
 * Singleton that keeps the last known Bluetooth on/off state and pushes each change to the
 * observers held by its base holder. The state is seeded from the default adapter when the
 * instance is first created. After that it changes only through setBluetoothState, which also
 * stores the context that is passed on to observers.
 */
package com.solnoza.ccvexchange.holders;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class CCVBluetoothStateHolder extends CCVBaseHolder<CCVBluetoothStateHolder.CCVBluetoothStateObserver> {

    public interface CCVBluetoothStateObserver {
        void onBluetoothStateChanged(Context context, boolean isBluetoothOn);
    }

    private Context context;
    private boolean isBluetoothOn;

    private static CCVBluetoothStateHolder instance;

    public static CCVBluetoothStateHolder getInstance() {
        if(instance == null){
            instance = new CCVBluetoothStateHolder();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A device with no Bluetooth adapter counts as off.
            instance.isBluetoothOn = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        }

        return instance;
    }

    public boolean isBluetoothOn() {
        return isBluetoothOn;
    }

    public void setBluetoothState(Context context, boolean isBluetoothOn){
        this.isBluetoothOn = isBluetoothOn;
        this.context = context;
        notifyStateChanged();
    }

    public boolean isBTLESupported(Context context){
        // Bluetooth LE needs API level 18 (JELLY_BEAN_MR2) or later and the system feature flag;
        // both must hold.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Until setBluetoothState has run, context is null, so observers notified by a direct call
     * here receive a null context.
     */
    public void notifyStateChanged(){
        for(CCVBluetoothStateObserver observer : observers){
            observer.onBluetoothStateChanged(context, isBluetoothOn);
        }
    }
}
