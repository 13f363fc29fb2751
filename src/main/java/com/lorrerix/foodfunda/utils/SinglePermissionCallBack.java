/*
 * The same five results for a single permission: granted, denied, permanently denied, a rationale
 * to show with its token, or an error.
 */
package com.lorrerix.foodfunda.utils;

import com.karumi.dexter.PermissionToken;

/**
 * Outcome of {@code BaseActivity.requestSinglePermission}.
 */
public interface SinglePermissionCallBack {
    void isPermissionsGranted();

    void isPermissionPermanentlyDenied();

    void isPermissionDenied();

    void onPermissionRationaleShouldBeShown(PermissionToken token);

    void onError();
}
