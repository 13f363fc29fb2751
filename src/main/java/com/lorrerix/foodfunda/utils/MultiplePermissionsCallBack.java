/*
 * Callbacks a caller implements to learn which of five results a multi-permission request ended
 * in, including a token for showing a rationale.
 */
package com.lorrerix.foodfunda.utils;

import com.karumi.dexter.PermissionToken;

/**
 * Outcome of {@code BaseActivity.requestMultiplePermissions}.
 */
public interface MultiplePermissionsCallBack {
    void isAllPermissionsGranted();

    void isAnyPermissionPermanentlyDenied();

    void somePermissionsDenied();

    void onPermissionRationaleShouldBeShown(PermissionToken token);

    void onError();
}
