/*
 * Starts the splash screen against the test server and follows each outcome of its startup
 * request. A successful reply stores the ad addresses and the push token, then moves on after a
 * delay to login or to the list. A server minimum version above the app's brings up a
 * forced-update dialog. A stopped or failing server ends in a toast and the screen closing.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends ServerTest {

    @Test
    public void newInstallStoresAdAndTokenThenOpensLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("V 1.0", splash.getViewDataBinding().version.getText().toString());

        // The token is saved only after the server replies, so the test waits for it to stop being
        // empty.
        waitFor(() -> !preference.getValue(PreferenceKeys.FIRE_BASE_TOKEN).isEmpty());
        assertEquals(server.url() + "/app/files/ad.png", preference.getValue(PreferenceKeys.AD_IMAGE_URL));
        assertEquals("http://vendor.example/offers", preference.getValue(PreferenceKeys.AD_REDIRECT_URL));
        // The instance hands out the same token each time, so asking again yields the value that
        // was saved.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, preference.getValue(PreferenceKeys.FIRE_BASE_TOKEN));
        assertNull(nextStarted());

        // Nothing starts until the main looper's clock moves on by 1.5 s, after which the splash
        // opens login and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("nav"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesToTheList() throws Exception {
        // A stored login sends the splash to the notification list instead of login.
        preference.addBoolean(PreferenceKeys.IS_LOGIN, true);
        start(SplashActivity.class);
        waitFor(() -> !preference.getValue(PreferenceKeys.FIRE_BASE_TOKEN).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(NotificationListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void olderVersionMustUpdateAndBothButtonsLeave() throws Exception {
        // A minimum of 1.1 is above the V 1.0 this build shows, so the splash stops at the update
        // dialog and never saves a token.
        server.minVersion = "1.1";
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("To use this app, download the latest version", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("", preference.getValue(PreferenceKeys.FIRE_BASE_TOKEN));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        assertTrue(splash.isFinishing());

        SplashActivity second = start(SplashActivity.class);
        // Waiting for a dialog other than the first makes sure the second splash's own dialog is
        // the one clicked.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        // The negative button finishes the splash without opening anything.
        assertTrue(second.isFinishing());
    }

    @Test
    public void noConnectionOrServerErrorIsToldAndCloses() throws Exception {
        server.stop();
        SplashActivity offline = start(SplashActivity.class);
        waitFor(offline::isFinishing);
        assertEquals("Server error, please try after some time.", ShadowToast.getTextOfLatestToast());

        serverFails();
        SplashActivity failed = start(SplashActivity.class);
        waitFor(failed::isFinishing);
        // The failing reply shows a second toast, and neither failure moves on to another screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(nextStarted());
    }
}
