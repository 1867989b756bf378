/*
 * Checks whether runtime permissions are already granted and, when they are not, starts a separate
 * activity that asks the user for them. The request details travel to that activity as intent
 * extras. The answer comes back later through the given ResultReceiver rather than as a return
 * value, so callers must wait for the receiver.
 */
package com.raldalio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.os.ResultReceiver;

import androidx.core.content.ContextCompat;

/**
 * The permission checks and requests behind {@link PermissionRequest}.
 */
public class PermissionUtils {

    /**
     * True when every one of permissions is already granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array never enters the loop, so it counts as fully granted; otherwise the first
        // permission that is not granted ends the check.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user through {@link PermissionActivity}, which sends the answer to receiver with
     * result code requestCode and the arrays "permissions_array" and "grant_result". rationale and
     * message are the title and text of the explanation shown first when the system advises one;
     * options is that dialog's theme (0 for the default).
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode, String rationale,
                                          String message, int options, ResultReceiver receiver) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permissions_array", permissions);
        intent.putExtra("request_code", requestCode);
        intent.putExtra("rationale", rationale);
        intent.putExtra("message", message);
        intent.putExtra("options", options);
        intent.putExtra("result_receiver", receiver);
        // The flag lets the activity start from a context that is not an activity, such as an
        // application or service context, which Android otherwise refuses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
