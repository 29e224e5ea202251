/*
 * Checks the alert that asks for Bluetooth and location when the app opens on the event day. The
 * day comes from Robolectric's clock: the custom runner makes the alert helper a class Robolectric
 * instruments, and adds an interceptor that redirects its Calendar.setTime calls, so moving
 * SystemClock moves the day that helper reads. Before each test, login is marked skipped and the
 * shadow Bluetooth adapter is switched off. Each test then sets the day, builds MainActivity and
 * reads the newest dialog from ShadowDialog.
 */
package com.solnoza.ccvexchange;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.solnoza.ccvexchange.helpers.CCVBeaconAlertHelper;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alert helper reads the day as Calendar.setTime(new Date()); here that reading follows
 * Robolectric's clock (as System.currentTimeMillis does in instrumented code), so the test sets
 * the day with SystemClock.setCurrentTimeMillis.
 */
@RunWith(BeaconAlertTest.RobolectricClockRunner.class)
public class BeaconAlertTest extends AppTestBase {

    @Before
    public void loginSkippedAndBluetoothOff() {
        // Login is stored as skipped in the application's preferences, the same state the other
        // home-screen tests set before they build MainActivity.
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        // Bluetooth starts off on the default adapter's shadow. The first test expects the alert
        // that asks for Bluetooth and location.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    }

    @Test
    public void onTheEventDayAsksForBluetoothAndLocationUntilNotWantedAgain() {
        // Offset 0 is the event date itself, at 09:00 local time.
        setToday(0);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();

        // ShadowDialog keeps the most recently shown dialog. The cast expects the alert to be a
        // support-library AlertDialog.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_permission_and_bluetooth_alert_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the choice the second activity below must respect.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the click handler's posted work, so whatever the negative choice stores is
        // in place before the next activity is built.
        shadowOf(getMainLooper()).idle();
        // The first activity is paused and stopped so that it no longer sits in front when the
        // second one starts.
        first.pause().stop();

        Robolectric.buildActivity(MainActivity.class).setup();
        // If the newest dialog is still the very same object, the second setup showed no new
        // alert.
        assertSame(alert, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDayAfterShowsNothing() {
        // Offset 1 is the day after the event. No dialog has been shown at all, so getLatestDialog
        // returns null.
        setToday(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The date is built in the default time zone at 09:00. GregorianCalendar is lenient, so a
     * day-of-month past the month's end rolls over: a value of 31 in a 31-day month plus 1 gives
     * the 1st of the next month. The configured month is passed as Calendar's zero-based month.
     */
    private static void setToday(int daysAfterTheEvent) {
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(BuildConfig.CCV_EXCHANGE_DATE_YEAR, BuildConfig.CCV_EXCHANGE_DATE_MONTH,
                BuildConfig.CCV_EXCHANGE_DATE_DAY_OF_MONTH + daysAfterTheEvent, 9, 0).getTimeInMillis());
    }

    /**
     * Interceptors only act on code that Robolectric instruments. This runner therefore adds the
     * alert helper to the instrumented classes, and its interceptor to the default ones.
     */
    public static class RobolectricClockRunner extends RobolectricTestRunner {

        public RobolectricClockRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration for this test method and adds the helper class
            // by its name, so the defaults stay in force.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .addInstrumentedClass(CCVBeaconAlertHelper.class.getName())
                    .build();
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            // Copies the default interceptors into a mutable list so Robolectric's own
            // interceptors keep working next to the added one.
            List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
            interceptors.add(new CalendarSetTimeInterceptor());
            return interceptors;
        }
    }

    /**
     * Calendar.setTime(date) in instrumented code sets the calendar to Robolectric's current time.
     */
    public static class CalendarSetTimeInterceptor extends Interceptor {

        /**
         * Matches calls to Calendar.setTime that are made from instrumented classes.
         */
        public CalendarSetTimeInterceptor() {
            super(new MethodRef(Calendar.class, "setTime"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature methodSignature) {
            // Used when the call is dispatched through a function rather than a method handle.
            // setTime returns void, so the function returns null.
            return (theClass, calendar, params) -> {
                setTime((Calendar) calendar, (Date) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Binds to the static setTime(Calendar, Date) below. Its parameters are the receiver
            // followed by the argument, the same shape as the intercepted instance call.
            return MethodHandles.lookup().findStatic(CalendarSetTimeInterceptor.class, "setTime",
                    MethodType.methodType(void.class, Calendar.class, Date.class));
        }

        /**
         * The passed date is ignored. The calendar takes ShadowSystem.currentTimeMillis, which
         * setToday moved through SystemClock.setCurrentTimeMillis.
         */
        public static void setTime(Calendar calendar, Date now) {
            calendar.setTimeInMillis(ShadowSystem.currentTimeMillis());
        }
    }
}
