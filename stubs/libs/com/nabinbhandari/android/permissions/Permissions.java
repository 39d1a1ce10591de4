// Replacement of the Permissions library (com.nabinbhandari.android.permissions), written from the app's calls.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions. All granted: handler.onGranted(). Otherwise, for an Activity the
 * missing permissions are requested with ActivityCompat.requestPermissions (the handler is not
 * called back; the next check after the user grants them calls onGranted); for any other context
 * handler.onDenied(context, missing) is called. The rationale and options are ignored.
 */
public final class Permissions {

    /** Request code used for ActivityCompat.requestPermissions. */
    public static final int REQUEST_CODE = 6739;

    private Permissions() { }

    /** Unused options holder, kept for the app's check(..., options, ...) argument. */
    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            handler.onDenied(context, missing);
        }
    }
}
