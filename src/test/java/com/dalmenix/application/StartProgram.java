/*
 * Starts the whole app under Robolectric and reports the first screen the launcher opens. It uses
 * the backend named by gh.httpurl, or starts a BackendServer on a free port and publishes its URL
 * in that property. The launcher is set up and the privacy dialog is agreed to if it shows. The
 * test then polls until the launcher starts a screen, builds that screen from the intent and lets
 * it load. Finally it prints the visible texts as an indented tree and draws the window into a PNG
 * file.
 */
package com.dalmenix.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.AdvertisementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * The program in its host: Robolectric creates GHApplication and starts the launcher of the manifest, the
 * privacy dialog is agreed to, and the main screen that follows is shown as text and saved as a PNG
 * (target/start-screen.png). Run by the README's start command; against -Dgh.httpurl when it is given, else
 * against a backend stand-in of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Non-null only when this class started its own server, so stop() never stops a backend given
     * from outside.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws IOException {
        // When gh.httpurl is unset, the server is started on port 0 to take a free port, and its
        // URL is written back into the property so the app finds the backend the same way in both
        // cases.
        if (System.getProperty("gh.httpurl") == null) {
            backend = new BackendServer();
            backend.start(0);
            System.setProperty("gh.httpurl", backend.baseUrl());
        }
        System.out.println("backend: " + System.getProperty("gh.httpurl"));
    }

    @AfterClass
    public static void stop() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void start() throws IOException {
        Activity launcher = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog is agreed to only when it is showing; otherwise the launcher is left to go on
        // by itself.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("== privacy dialog ==");
            print(privacy.getWindow().getDecorView(), "");
            privacy.findViewById(R.id.two_bt_sure).performClick();
        }
        Intent next = null;
        // Polls at most 100 times, 100 ms of looper time each, so 10 s in all. It fails only if no
        // screen has been started by then.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launcher opened no screen");
        }
        // The class comes from the intent, so whatever screen the launcher chose is built with
        // that intent's extras.
        Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
        // 30 rounds of 100 ms of looper time, that is 3 s simulated. The 50 ms real sleep in each
        // round gives work on other threads, such as backend replies, wall-clock time to arrive.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        View root = main.getWindow().getDecorView();
        print(root, "");
        // The start.png system property can name a different output file.
        save(root, new File(System.getProperty("start.png", "target/start-screen.png")));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all its children, whether or not
        // they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed, and each level down the tree adds two spaces of indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
        // still gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile makes sure that a bare file name still has a parent directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file.getAbsolutePath());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }
}
