/*
 * Checks the profile tab's version screen against the local server. At version 1.0 the check
 * reports the app as up to date. Once the lookserver.version property is set to 1.1, the screen
 * offers an update, downloads it, asks to install, and starts a view intent for an APK whose
 * content can be read. The property is cleared after each test, so later tests see the same
 * version again.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvoro.lookapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CheckVersionTest extends AccountTestCase {

    @After
    public void sameVersion() {
        System.clearProperty("lookserver.version");
    }

    @Test
    public void theSameVersionSaysSoAndANewerOneIsOfferedForDownload() throws Exception {
        com.belvoro.lookapp.activity2.MainActivity home = profileTab("13900000010");
        click(home, R.id.mine_version_ll_btn);
        final CheckVersionActivity check = next(home, CheckVersionActivity.class);
        assertEquals("1.0", text(check, R.id.tv_check_version_version));
        click(check, R.id.tv_check);
        waitFor("reply", () -> "已是最新版本".equals(text(check, R.id.tv_check)));

        // Set in the same JVM as the server, this makes the next check see 1.1, newer than the
        // app's 1.0.
        System.setProperty("lookserver.version", "1.1");
        click(check, R.id.tv_check);
        waitFor("offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本，是否更新？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait skips both the offer itself and any progress dialog shown during the download,
        // and stops at the next plain dialog.
        waitFor("download", () -> ShadowAlertDialog.getLatestAlertDialog() != offer
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否安装新版本？", shadowOf(install).getMessage().toString());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(check).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", view.getType());
        // Reading one byte shows that the intent's URI resolves to readable content that is not
        // empty.
        assertTrue(check.getContentResolver().openInputStream(view.getData()).read() >= 0);
    }
}
