/*
 * Callback interface through which a permission request hands back its single response object once
 * it is known.
 */
package com.raldalio;

/**
 * Receives the outcome of {@link PermissionRequest#enqueue(PermissionResultCallback)}.
 */
public interface PermissionResultCallback {
    void onComplete(PermissionResponse response);
}
