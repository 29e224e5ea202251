package com.solnoza.ccvexchange;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.helpers.CCVBeaconAlertHelper;
import com.solnoza.ccvexchange.helpers.LoginFlowHelper;
import com.solnoza.ccvexchange.holders.ActiveActivityHolder;
import com.solnoza.ccvexchange.holders.CCVBluetoothStateHolder;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import eu.zenvetec.permissions.CCVPermissionRequester;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the JPurse stand-in server with its data file's state, the app's
 * singletons cleared after each test (one sandbox serves many tests), waiting for background work,
 * and a camera frame that holds a QR code.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startJPurseServer() {
        // Reset runs after start, so every test begins with the data file's users whatever an
        // earlier test changed, e.g. user 1001 with last name Jansen.
        JPurseStubServer.start();
        JPurseStubServer.reset();
    }

    @After
    public void clearSingletons() {
        for (Class<?> singleton : Arrays.asList(CCVPermissionRequester.class, LoginFlowHelper.class,
                CCVBeaconAlertHelper.class, ActiveActivityHolder.class, CCVBluetoothStateHolder.class,
                CCVBeaconManager.class, NetworkingDataProvider.class, CCVExchangeDataProvider.class)) {
            // Each listed class keeps its singleton in a static field named instance. Nulling it
            // makes the next test build a fresh one; a class without that field makes
            // setStaticField throw.
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        // Resets the counter so a test does not count activities left over from the previous one.
        ReflectionHelpers.setStaticField(ActiveActivityHolder.class, "activeActivities", 0);
        // ButterKnife takes clicks again only once the main looper has run after the last one
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The support library keeps the Snackbar queue in a static singleton; a Snackbar left by
        // a test would hold back the next one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
    }

    /**
     * Idles the main looper until the condition holds (AsyncTasks and frame decoding run on real
     * threads); fails after five seconds.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time because the background threads run in real time, not
        // on the paused looper clock.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first runs the main-thread callbacks that finished background work has
            // posted.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met right at the end
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            try {
                // The short sleep gives the background threads time to run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The analytics hits the app sent, oldest first, as the Analytics stand-in logs them.
     */
    protected static List<String> gaHits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            hits.add(item.msg);
        }
        return hits;
    }

    /**
     * A back camera and the permission to use it; call before the scanner opens.
     */
    protected static void giveCamera() {
        // A default CameraInfo has facing 0, which is the back camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Brings up the preview's surface (Robolectric never does by itself), so the camera starts,
     * and returns the opened camera.
     */
    protected static Camera startCameraPreview(Activity activity) {
        shadowOf(getMainLooper()).idle();
        SurfaceView surfaceView = (SurfaceView) ((android.view.ViewGroup) activity.findViewById(R.id.camera_source_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes callbacks while it runs does
        // not break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return openedCamera(activity);
    }

    protected static Camera openedCamera(Activity activity) {
        // Neither the camera source nor its camera is exposed, so both are read by their private
        // field names.
        Object cameraSource = ReflectionHelpers.getField(activity.findViewById(R.id.camera_source_preview), "cameraSource");
        return ReflectionHelpers.getField(cameraSource, "camera");
    }

    /**
     * Hands the camera one NV21 preview frame showing the text as a QR code.
     */
    protected static void showQrCode(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // Encoded at the preview size, so the code fills the frame.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 is a full Y plane plus interleaved V and U at a quarter of the resolution each: 640
        // × 480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The Y plane is luminance: 0 for a dark module, 255 for a light one.
                frame[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // 128 in both chroma channels means no colour, so the frame is pure greyscale.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // Delivered to the preview callback as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
