/*
 * Shows a PDF from the "url" extra. RemotePDFViewPager fetches the file with this activity as its
 * listener, and onSuccess builds a PDFPagerAdapter on it and rebuilds the layout as toolbar plus
 * pager; the progress dialog stays up until onSuccess or onFailure. The toolbar's right button
 * requests permissions and then queues a separate system DownloadManager copy into the public
 * Downloads folder under a random name. The adapter is closed in onDestroy.
 */
package com.lorrerix.foodfunda.ui;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.databinding.ActivityRemotePdfBinding;
import com.lorrerix.foodfunda.utils.AppConstants;
import com.lorrerix.foodfunda.utils.MultiplePermissionsCallBack;
import com.karumi.dexter.PermissionToken;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.Random;

public class RemotePDFActivity extends BaseActivity<ActivityRemotePdfBinding> implements DownloadFile.Listener {
    /**
     * Created in onCreate but not placed in the layout until updateLayout runs after a successful
     * download.
     */
    RemotePDFViewPager remotePDFViewPager;
    /**
     * Null until onSuccess, so onDestroy checks it before closing.
     */
    PDFPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_pdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showProgressDialog();

        remotePDFViewPager = new RemotePDFViewPager(this, getIntent().getStringExtra("url"), this);
        // The pager is created in code, so it is given an id here.
        remotePDFViewPager.setId(R.id.number);

        getViewDataBinding().toolBar.rightBTN.setImageResource(R.mipmap.icon_download);

        getViewDataBinding().toolBar.leftBTN.setVisibility(View.VISIBLE);
        getViewDataBinding().toolBar.leftBTN.setOnClickListener(v -> onBackPressed());

        getViewDataBinding().toolBar.centerTV.setVisibility(View.VISIBLE);
        getViewDataBinding().toolBar.centerTV.setText("PDF Reader");

        getViewDataBinding().toolBar.rightBTN.setOnClickListener(v -> {
            // All permissions granted starts the download; a permanent denial offers the settings
            // screen; when a rationale is due, the request simply continues without explaining.
            requestMultiplePermissions(AppConstants.PERMISSIONS, new MultiplePermissionsCallBack() {
                @Override
                public void isAllPermissionsGranted() {
                    downloadFile(Uri.parse(getIntent().getStringExtra("url")));
                }

                @Override
                public void isAnyPermissionPermanentlyDenied() {
                    openSettingsDialog();
                }

                @Override
                public void somePermissionsDenied() {
                    Toast.makeText(RemotePDFActivity.this, "Some Permissions Denied", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionToken token) {
                    token.continuePermissionRequest();
                }

                @Override
                public void onError() {
                    Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                }

            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        hideProgressDialog();
        // The adapter opens the file by the name extracted from the URL rather than by
        // destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        hideProgressDialog();
        Toast.makeText(this, "Unable to download the PDF.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    /**
     * Clears the root layout, then re-adds the toolbar above the pager; without re-adding it, the
     * toolbar would disappear along with the placeholder content.
     */
    private void updateLayout() {
        getViewDataBinding().rootView.removeAllViewsInLayout();

        getViewDataBinding().rootView.addView(getViewDataBinding().toolBar.rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        getViewDataBinding().rootView.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void showNetworkError(String message) {

    }

    /**
     * Show open settings dialog if permissions are denied forever
     */
    final void openSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Required Permissions");
        builder.setMessage("This app require some permissions to use this feature. Grant them in app settings.");
        builder.setPositiveButton("Take Me To SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Launched with request code 101.
                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Queues a system download that may use mobile data or Wi-Fi and shows a notification while
     * running and after completion. The file is saved in the public Downloads folder as the random
     * name from getSaltString plus ".pdf".
     */
    public void downloadFile(Uri uri) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("Download Pdf File");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getSaltString() + ".pdf");
        request.setMimeType("*/*");
        downloadManager.enqueue(request);
    }

    /**
     * Returns four random characters from a 36-character set followed by the current time in
     * milliseconds, so two downloads only collide if both match. Because nextFloat is below 1,
     * index is always 0 to 35: for example, 0.5 gives 18, which is 'S'.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 4) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString() + System.currentTimeMillis();
    }
}
