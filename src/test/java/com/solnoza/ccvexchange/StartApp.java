package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.LoginActivity;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as on a fresh install, against the JPurse stand-in server: prints the texts of
 * each screen it shows and writes a PNG of it to target/screens/. Not a test of its own (plain
 * `mvn test` leaves it out); run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs with RobolectricTestRunner directly, not through AppTestBase, and NATIVE graphics draws
     * real pixels for the screenshots.
     */
    @Test
    public void start() throws Exception {
        JPurseStubServer.start();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work posted during start-up run, so the login intent is recorded before it is
        // read.
        shadowOf(getMainLooper()).idle();

        // On a fresh install the login flow opens over the home screen
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        shadowOf(getMainLooper()).idle();
        show("login-welcome", login);

        login.findViewById(R.id.button_skip).performClick();
        shadowOf(getMainLooper()).idle();
        // Robolectric does not pass the login's result back, so it is handed to the home screen as
        // the skip would.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(getMainLooper()).idle();
        show("home", main);
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);

        // createBitmap throws IllegalArgumentException when the width or height is 0, that is,
        // when the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is not checked; if the folder can't be made, the FileOutputStream below
        // throws.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Pages of a pager beside the current one are laid out but off the screen
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
