/*
 * Shows a system notification when a beacon notification region fires, then records that
 * notification as fired. The callback builds a tap intent to MainActivity carrying the
 * notification id and resolves title and description string resources named after that id. It
 * posts only when both resolve, but stores the fired id in preferences even when nothing was
 * posted.
 */
package com.solnoza.ccvexchange.beacons.helpers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.solnoza.ccvexchange.MainActivity;
import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.models.beacons.notifications.CCVNotification;
import com.solnoza.ccvexchange.models.beacons.regions.CCVNotificationRegion;
import com.solnoza.ccvexchange.utils.ResourceUtils;

public class CCVNotificationRegionHelper implements CCVNotificationRegion.CCVNotificationRegionListener {

    /**
     * Used for the intent, resource lookups, system services and preferences; its application
     * context builds the notification itself.
     */
    private Context context;

    public CCVNotificationRegionHelper(Context context) {
        this.context = context;
    }

    @Override
    public void fireNotificationForCCVNotificationRegion(CCVNotification ccvNotification, CCVNotificationRegion ccvNotificationRegion) {

        // Handle intent for when user clicked on the notification
        Intent notifyIntent = new Intent(context, MainActivity.class);
        // With SINGLE_TOP, a MainActivity already at the top of the stack receives the tap as a
        // new intent instead of a second copy being started on top of it.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        // Whatever reads this extra must use the same "ccvNotificationId" key.
        bundle.putString("ccvNotificationId", ccvNotification.getNotificationId());
        notifyIntent.putExtras(bundle);
        // The second id is the request code, so each notification keeps its own PendingIntent and
        // its own extras; FLAG_UPDATE_CURRENT only refreshes that notification's one.
        PendingIntent appIntent = PendingIntent.getActivities(context, ccvNotification.getSecondId(), new Intent[]{notifyIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

        // Resource names follow "ccvnotification_<id>_title" and
        // "ccvnotification_<id>_description", so an id of "lunch" looks up
        // "ccvnotification_lunch_title"; a null from either lookup skips posting.
        String notificationTitle = getNotificationTitleForNotificationId(ccvNotification.getNotificationId());
        String notificationDescription = getNotificationDescriptionForNotificationId(ccvNotification.getNotificationId());

        if (notificationTitle != null && notificationDescription != null) {

            Notification notification = new NotificationCompat.Builder(context.getApplicationContext())
                    .setSmallIcon(R.drawable.ic_announcement)
                    .setContentTitle(getNotificationTitleForNotificationId(ccvNotification.getNotificationId()))
                    .setContentText(getNotificationDescriptionForNotificationId(ccvNotification.getNotificationId()))
                    .setAutoCancel(true)
                    .setContentIntent(appIntent)
                    .build();

            // OR keeps any defaults the builder already set and adds the system default sound.
            notification.defaults |= Notification.DEFAULT_SOUND;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The second id is both the request code and the notification id, so firing the same
            // notification again replaces the earlier one rather than adding another.
            notificationManager.notify(ccvNotification.getSecondId(), notification);
        }

        // add notification id as already fired
        PreferencesHelper.addAlreadyFiredNotificationId(context, ccvNotification.getNotificationId());
    }

    private String getNotificationTitleForNotificationId(String notificationId) {
        return ResourceUtils.getString(context, "ccvnotification_" + notificationId + "_title");
    }

    private String getNotificationDescriptionForNotificationId(String notificationId) {
        return ResourceUtils.getString(context, "ccvnotification_" + notificationId + "_description");
    }
}
