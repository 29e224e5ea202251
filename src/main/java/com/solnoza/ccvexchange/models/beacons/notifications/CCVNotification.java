/*
 * Models a notification read by Gson from JSON and decides whether it may fire now. canFireNow
 * dispatches on fireCondition: TIME checks the device clock against the fireFromTime to fireToTime
 * window, DAY runs a check that returns true, and ALWAYS passes.
 */
package com.solnoza.ccvexchange.models.beacons.notifications;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CCVNotification {
    @SerializedName("id")
    private String notificationId;
    @SerializedName("secondId")
    private int secondId;
    /**
     * Must be non-null before canFireNow is called, since switching on a null enum throws
     * NullPointerException.
     */
    @SerializedName("fireCondition")
    public CCVNotificationFireCondition fireCondition;
    @SerializedName("fireFromDateTime")
    private String fireFromDateTime;
    @SerializedName("fireToDateTime")
    private String fireToDateTime;
    @SerializedName("fireFromTime")
    private String fireFromTime;
    @SerializedName("fireToTime")
    private String fireToTime;

    public String getNotificationId() {
        return notificationId;
    }

    public int getSecondId() {
        return secondId;
    }

    public boolean canFireNow(boolean alreadyFiredBefore) {
        boolean canFire = true;
        switch ( fireCondition ) {
            case TIME:
                canFire &= isCurrentTimeValidForTimeFireCondition();
                break;
            case DAY:
                canFire &= isCurrentDateTimeValidForDayFireCondition();
                break;
            case ALWAYS:
                break;

        }
        return canFire;
    }

    private boolean isCurrentTimeValidForTimeFireCondition() {
        boolean valid = true;
        try {
            Date now = new Date();
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);

            // Bounds are "HH:mm" strings such as "09:00"; a parse failure logs the error and
            // returns false, which blocks the notification.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

            Date fromTime = format.parse(fireFromTime);
            Calendar fromTimeCalendar = Calendar.getInstance();
            fromTimeCalendar.setTime(fromTime);
            // Parsing yields a time on the epoch day, so the date is moved to today, keeping hour
            // and minute, before comparing with now.
            fromTimeCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));

            Date toTime = format.parse(fireToTime);
            Calendar toTimeCalendar = Calendar.getInstance();
            toTimeCalendar.setTime(toTime);
            toTimeCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));

            // Both comparisons are strict and assume from is before to within one day: with 09:00
            // to 17:00, 12:30 passes and 18:00 fails, while 22:00 to 02:00 never passes.
            valid &= nowCalendar.after(fromTimeCalendar) && nowCalendar.before(toTimeCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        return valid;
    }

    private boolean isCurrentDateTimeValidForDayFireCondition() {
        return true;
    }
}
