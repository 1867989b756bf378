package com.raldalio;

import android.content.pm.PackageManager;

/**
 * Result of a {@link PermissionRequest}.
 */
public class PermissionResponse {
    public String[] permissions;
    public int requestCode;
    public int[] grantResults;

    /**
     * The arrays are stored as given, not copied, so later changes by the caller show through.
     */
    public PermissionResponse(String[] permission, int[] grantResults,int requestCode) {
        permissions = permission;
        this.grantResults = grantResults;
        this.requestCode = requestCode;
    }

    public int[] getGrantResult() {
        return grantResults;
    }

    public String[] getPermission() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns whether the first requested permission was granted.
     *
     * @return true if the first grant result is granted
     */
    public boolean isGranted() {
        // Only the first entry is checked; a null or empty array counts as not granted.
        return grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
