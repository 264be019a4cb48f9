/*
 * Checks, under Robolectric with native graphics, that the manifest's launcher activity sends a
 * logged-out user on to the login screen within two seconds of main-looper time, then draws that
 * login screen to a PNG and checks its login button is shown. The local LookServer runs only
 * around each test: it is started before and stopped after.
 */
package com.belvoro.lookapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belvoro.lookapp.activity.LoginActivity;

import lookserver.LookServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: the launcher activity that the manifest declares, followed to the screen it opens,
 * which is saved as target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        LookServer.start();
    }

    @After
    public void stopServer() {
        LookServer.stop();
    }

    @Test
    public void launcherOpensTheLoginScreenForAUserNotLoggedIn() throws Exception {
        // The launch intent comes from the package manager instead of a named class, so the test
        // follows whatever the manifest marks as launcher; getLaunchIntentForPackage returns null
        // if none is declared.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible, which
        // gives its decor view a size; asSubclass fails at once if the launcher class is not an
        // Activity.
        Activity lead = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        // Runs main-looper tasks posted up to two seconds ahead, so any delayed start within that
        // window has fired before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(lead).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = login.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw, so the login activity must be set up and idled first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // The path is relative to the working directory; mkdirs' result is ignored, so a directory
        // that already exists is fine.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false if the PNG could not be written; PNG is lossless, so the
            // quality of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        assertTrue(login.findViewById(R.id.tv_login_login).isShown());
    }
}
