// Replacement of the Permissions library (com.nabinbhandari.android.permissions), written from the app's calls.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/** Callbacks of {@link Permissions#check}; the app overrides only onGranted. */
public abstract class PermissionHandler {

    /** Called when every requested permission is granted. */
    public abstract void onGranted();

    /** Called with the permissions that are not granted when no request can be made. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
