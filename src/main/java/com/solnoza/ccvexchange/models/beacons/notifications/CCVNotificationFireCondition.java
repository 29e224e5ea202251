/*
 * Selects which check CCVNotification.canFireNow applies before firing.
 */
package com.solnoza.ccvexchange.models.beacons.notifications;

public enum CCVNotificationFireCondition {
    TIME,
    DAY,
    ALWAYS;
}
