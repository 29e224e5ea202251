/*
 * Links a beacon region to notifications shown on entering and on leaving it. handleEnter or
 * handleExit looks up the configured notification id through the NotificationsProvider. It skips a
 * notification whose id is already in the stored list of fired ids, asks canFireNow, and passes
 * the notification to the listener. The provider and listener must be set through their setters
 * before events arrive, or events are silently ignored.
 */
package com.solnoza.ccvexchange.models.beacons.regions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.interfaces.NotificationsProvider;
import com.solnoza.ccvexchange.models.beacons.notifications.CCVNotification;

import java.util.List;

public class CCVNotificationRegion extends CCVBeaconRegion {
    public interface CCVNotificationRegionListener {
        void fireNotificationForCCVNotificationRegion(CCVNotification ccvNotification, CCVNotificationRegion region);
    }

    /**
     * Either id may be absent from the JSON; a null id means no notification for that event.
     */
    @SerializedName("notificationIdOnEnter")
    private String notificationIdOnEnter;
    @SerializedName("notificationIdOnExit")
    private String notificationIdOnExit;

    private CCVNotificationRegionListener listener;
    private NotificationsProvider notificationsProvider;

    public String getNotificationIdOnEnter() {
        return notificationIdOnEnter;
    }

    public String getNotificationIdOnExit() {
        return notificationIdOnExit;
    }

    public void setListener(CCVNotificationRegionListener listener) {
        this.listener = listener;
    }

    public void setNotificationsProvider(NotificationsProvider notificationsProvider) {
        this.notificationsProvider = notificationsProvider;
    }

    public void handleEnter(Context context) {
        if (notificationIdOnEnter != null && notificationsProvider != null) {
            CCVNotification notification = notificationsProvider.getCCVNotificationForNotificationId(notificationIdOnEnter);
            tryToFireNotification(notification, context);
        }
    }

    public void handleExit(Context context) {
        if (notificationIdOnExit != null && notificationsProvider != null) {
            CCVNotification notification = notificationsProvider.getCCVNotificationForNotificationId(notificationIdOnExit);
            tryToFireNotification(notification, context);
        }
    }

    private void tryToFireNotification(CCVNotification notification, Context context) {
        if (notification != null) {
            // Already-fired notifications stop here; this class only reads the fired list from
            // preferences, and nothing here adds to it.
            boolean alreadyFiredBefore = isNotificationAlreadyFired(notification, context);
            if (!alreadyFiredBefore) {
                boolean mustFire = notification.canFireNow(alreadyFiredBefore);

                // A null listener drops a notification that passed every check, without any error.
                if (mustFire && listener != null) {
                    listener.fireNotificationForCCVNotificationRegion(notification, this);
                }
            }
        }
    }

    private boolean isNotificationAlreadyFired(CCVNotification ccvNotification, Context context) {
        // A null list from preferences counts as nothing fired yet.
        List<String> alreadyFiredNotificationIds = PreferencesHelper.getAlreadyFiredNotificationIds(context);
        return alreadyFiredNotificationIds != null && alreadyFiredNotificationIds.contains(ccvNotification.getNotificationId());
    }
}
