/*
 * Working replacement for XXPermissions' Permission (com.hjq.permissions), written for this project:
 * the names of the platform permissions the app asks for.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    /**
     * Only these three names exist here; XXPermissions' Permission class defines many more
     * permission names.
     */
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Permission() {
    }
}
