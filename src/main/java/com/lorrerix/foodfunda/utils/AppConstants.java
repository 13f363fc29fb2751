package com.lorrerix.foodfunda.utils;

import android.Manifest;

public class AppConstants {

    /**
     * Needed to save a PDF to the public Downloads folder.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
