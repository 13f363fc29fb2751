/*
 * Opens the PDF screen on a file served by the test server. It checks the progress dialog, the
 * pager of pages added on success and what is left after a failed download. It also follows the
 * download button through the permission request to the download manager. tapDownload replays that
 * request by building the permission activity from the intent the screen started and feeding it
 * answers, one per entry of the permissions array.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.karumi.dexter.DexterActivity;
import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RemotePDFActivityTest extends ServerTest {

    private RemotePDFActivity open(String file) throws Exception {
        RemotePDFActivity activity = start(RemotePDFActivity.class, "url", server.url() + "/app/files/" + file);
        // The progress dialog is already up when start returns, before any download has finished.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ACProgressFlower);
        return activity;
    }

    @Test
    public void downloadsThePdfAndShowsItsPages() throws Exception {
        RemotePDFActivity activity = open("menu.pdf");
        waitFor(() -> activity.remotePDFViewPager.getAdapter() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("PDF Reader", activity.getViewDataBinding().toolBar.centerTV.getText().toString());
        // The pager is added to rootView only once the file is read, as its second child; after a
        // failure rootView keeps a single child.
        assertEquals(2, activity.getViewDataBinding().rootView.getChildCount());
        assertEquals(activity.remotePDFViewPager, activity.getViewDataBinding().rootView.getChildAt(1));
        assertEquals(2, activity.adapter.getCount());
        // Idling lets the pager lay out its first page before that page's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page 1 of 2", ((TextView) activity.remotePDFViewPager.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedDownloadHidesTheProgress() throws Exception {
        RemotePDFActivity activity = open("missing.pdf");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.remotePDFViewPager.getAdapter());
        assertEquals(1, activity.getViewDataBinding().rootView.getChildCount());
    }

    /** Taps download and answers Dexter's permission request; null answers: already granted. */
    private RemotePDFActivity tapDownload(int... answers) throws Exception {
        RemotePDFActivity activity = open("menu.pdf");
        activity.getViewDataBinding().toolBar.rightBTN.performClick();
        // getNextStartedActivity removes the permission activity's intent from the queue, so later
        // calls do not see it.
        Intent request = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // With no answers no result is delivered, which completes the request only when the
        // permissions were granted beforehand.
        if (answers.length > 0) {
            dexter.onRequestPermissionsResult(42, AppConstants.PERMISSIONS, answers);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void grantedPermissionsEnqueueTheDownload() throws Exception {
        shadowOf(app).grantPermissions(AppConstants.PERMISSIONS);
        tapDownload();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(server.url() + "/app/files/menu.pdf", shadowOf(request).getUri().toString());
        // The file goes to the Download folder named as four upper-case letters or digits followed
        // by digits, for example AB12345.pdf.
        assertTrue(shadowOf(request).getDestination().getPath().matches(".*/Download/[A-Z0-9]{4}\\d+\\.pdf"));
    }

    @Test
    public void deniedPermissionsAreTold() throws Exception {
        int denied = PackageManager.PERMISSION_DENIED;
        // Two denials without a rationale end in the dialog titled Required Permissions rather
        // than a toast.
        tapDownload(denied, denied);
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Required Permissions", shadowOf(settings).getTitle().toString());

        // Marking the first permission as one to explain, with the second granted, turns the
        // outcome into the partial-denial toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AppConstants.PERMISSIONS[0], true);
        tapDownload(denied, PackageManager.PERMISSION_GRANTED);
        assertEquals("Some Permissions Denied", ShadowToast.getTextOfLatestToast());
    }
}
