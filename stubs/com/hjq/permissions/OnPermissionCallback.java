/*
 * Working replacement for XXPermissions' OnPermissionCallback (com.hjq.permissions), written for
 * this project: told which permissions were granted (and whether that is all of them) and which
 * were denied (and whether the user chose not to be asked again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
