/*
 * Supplies CCVNotification objects, either the whole list or a single one looked up by a string
 * notification id.
 */
package com.solnoza.ccvexchange.interfaces;

import com.solnoza.ccvexchange.models.beacons.notifications.CCVNotification;

import java.util.List;

public interface NotificationsProvider {

    List<CCVNotification> getCCVNotifications();

    CCVNotification getCCVNotificationForNotificationId(String id);

}
