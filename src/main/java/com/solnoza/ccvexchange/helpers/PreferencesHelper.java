/*
 * Stores app settings and cached objects in the application's default SharedPreferences. Booleans
 * are stored directly. The current user, favourite contacts, visitors and fired notification IDs
 * are stored as Gson JSON strings. Every getter and setter reaches the store through
 * getSharedPreferences, so callers may pass any Context. Each setter writes with commit(), which
 * writes synchronously before returning. Getters fall back to a default of false, true or null
 * when the key was never written or no preferences object is returned.
 */
package com.solnoza.ccvexchange.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnoza.ccvexchange.models.ContactPerson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferencesHelper {

    @SuppressWarnings("unused")
    private static final String PREFERENCES_NAME = "CCVExchangePrefs";

    private static final String KEY_LOGIN_SKIPPED = "loginSkipped";
    private static final String KEY_CURRENT_USER = "currentUser";
    private static final String KEY_DEFAULT_VALUES_SET = "defaultValuesSet";
    private static final String KEY_BEACON_FUNCTIONALITY_ENABLED = "beaconFunctionalityEnabled";

    private static final String KEY_FAVOURITE_CONTACTS = "favouriteContacts";
    private static final String KEY_VISITORS = "visitors";
    private static final String KEY_ALREADY_FIRED_NOTIFICATION_IDS = "alreadyFiredNotificationIds";

    private static final String KEY_DONT_SHOW_BLUETOOTH_ALERT_AGIAN = "dontShowBluetoothAlertAgain";
    private static final String KEY_BEACON_INFO_SHOWED_AT_STARTUP = "beaconInfoShowedAtStartup";

    /**
     * Both reads and writes go through here. Using getApplicationContext means an Activity,
     * Service or application context all resolve to the same app-wide preference file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static boolean getLoginSkipped(Context context){
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences != null ? preferences.getBoolean(KEY_LOGIN_SKIPPED, false) : false;
    }

    public static void setLoginSkipped(Context context, boolean skipped){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            preferences.edit().putBoolean(KEY_LOGIN_SKIPPED, skipped).commit();
        }
    }

    /**
     * Returns null when no user has been stored: getString yields null, and Gson's fromJson
     * returns null for a null string. A user saved with setCurrentUser(context, null) also reads
     * back as null, since toJson(null) stores the JSON text null.
     */
    public static ContactPerson getCurrentUser(Context context){
        ContactPerson result = null;
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            String serializedObject = preferences.getString(KEY_CURRENT_USER, null);
            Gson gson = new Gson();
            result = gson.fromJson(serializedObject, ContactPerson.class);
        }
        return result;
    }

    /**
     * The object is serialized before the preferences lookup, and the whole JSON string replaces
     * any user stored earlier.
     */
    public static void setCurrentUser(Context context, ContactPerson currentUser){
        Gson gson = new Gson();
        String jsonString = gson.toJson(currentUser);

        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            preferences.edit().putString(KEY_CURRENT_USER, jsonString).commit();
        }
    }

    public static boolean getBeaconFunctionalityEnabled(Context context){
        SharedPreferences preferences = getSharedPreferences(context);
        // When the key is unset the default is true, so beacons count as enabled on a fresh
        // install. Only a missing preferences object makes this return false.
        return preferences != null ? preferences.getBoolean(KEY_BEACON_FUNCTIONALITY_ENABLED, true) : false;
    }

    public static void setBeaconFunctionalityEnabled(Context context, boolean enabled){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            preferences.edit().putBoolean(KEY_BEACON_FUNCTIONALITY_ENABLED, enabled).commit();
        }
    }

    /**
     * Returns null rather than an empty list when nothing has been saved, so callers must check.
     * The TypeToken carries the ArrayList<ContactPerson> element type, so Gson builds
     * ContactPerson objects instead of generic maps.
     */
    public static List<ContactPerson> getFavouriteContacts(Context context){
        List<ContactPerson> result = null;
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            String serializedList = preferences.getString(KEY_FAVOURITE_CONTACTS, null);
            if(serializedList != null) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ContactPerson>>() {
                }.getType();
                result = gson.fromJson(serializedList, listType);
            }
        }
        return result;
    }

    /**
     * Replaces the whole stored list; nothing is merged with the previous contents. Passing null
     * stores the JSON text null, which getFavouriteContacts parses back to null.
     */
    public static void setFavouriteContacts(Context context, List<ContactPerson> contactList){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            Gson gson = new Gson();
            String serializedList = gson.toJson(contactList);
            preferences.edit().putString(KEY_FAVOURITE_CONTACTS, serializedList).commit();
        }
    }

    /**
     * Uses the same whole-list overwrite as setFavouriteContacts, but under its own key;
     * getVisitors reads it back.
     */
    public static void setVisitors(Context context, List<ContactPerson> visitors){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            Gson gson = new Gson();
            String serializedList = gson.toJson(visitors);
            preferences.edit().putString(KEY_VISITORS, serializedList).commit();
        }
    }

    /**
     * Returns null when no visitors have been saved, otherwise a fresh ArrayList parsed from the
     * stored JSON.
     */
    public static List<ContactPerson> getVisitors(Context context){
        List<ContactPerson> result = null;
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            String serializedList = preferences.getString(KEY_VISITORS, null);
            if(serializedList != null) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ContactPerson>>() {
                }.getType();
                result = gson.fromJson(serializedList, listType);
            }
        }
        return result;
    }

    /**
     * Does a read-modify-write: it loads the stored list, appends one ID and writes the full list
     * back. Duplicates are not filtered, so adding the same ID twice stores it twice.
     */
    public static void addAlreadyFiredNotificationId(Context context, String notificationId){
        List<String> ids = getAlreadyFiredNotificationIds(context);
        if(ids== null){
            // Nothing has been stored yet, so the first ID starts a new empty list.
            ids = new ArrayList<String>();
        }
        ids.add(notificationId);

        setAlreadyFiredNotificationIds(context, ids);
    }

    public static void setAlreadyFiredNotificationIds(Context context, List<String> ids){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            Gson gson = new Gson();
            String serializedList = gson.toJson(ids);
            preferences.edit().putString(KEY_ALREADY_FIRED_NOTIFICATION_IDS, serializedList).commit();
        }
    }

    /**
     * Returns null when the key is unset. The TypeToken makes Gson produce an ArrayList of String,
     * which addAlreadyFiredNotificationId can append to.
     */
    public static List<String> getAlreadyFiredNotificationIds(Context context) {
        List<String> result = null;
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            String serializedList = preferences.getString(KEY_ALREADY_FIRED_NOTIFICATION_IDS, null);
            if(serializedList != null) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                result = gson.fromJson(serializedList, listType);
            }
        }
        return result;
    }

    /**
     * Defaults to false, so the Bluetooth alert may be shown until this flag has been set to true.
     */
    public static boolean getDontShowBluetoothAlertAgain(Context context){
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences != null ? preferences.getBoolean(KEY_DONT_SHOW_BLUETOOTH_ALERT_AGIAN, false) : false;
    }

    public static void setDontShowBluetoothAlertAgain(Context context, boolean dontShowAlertAgain){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            preferences.edit().putBoolean(KEY_DONT_SHOW_BLUETOOTH_ALERT_AGIAN, dontShowAlertAgain).commit();
        }
    }

    public static boolean getBeaconInfoShowedAtStartup(Context context){
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences != null ? preferences.getBoolean(KEY_BEACON_INFO_SHOWED_AT_STARTUP, false) : false;
    }

    public static void setBeaconInfoShowedAtStartup(Context context, boolean beaconInfoShowed){
        SharedPreferences preferences = getSharedPreferences(context);
        if(preferences != null) {
            preferences.edit().putBoolean(KEY_BEACON_INFO_SHOWED_AT_STARTUP, beaconInfoShowed).commit();
        }
    }
}
