package com.raldalio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.os.ResultReceiver;

import java.util.Arrays;

/**
 * Request for grant callback returned to caller with {@link PermissionResponse}.
 */
public class PermissionRequest {
    /**
     * Public fields hold the request as built; call() and enqueue() read them at request time and
     * store the outcome in response.
     */
    public Context context;
    public String message;
    public String[] permissions;
    public int requestCode;
    public int options;
    public String rationale;
    public PermissionResponse response;

    /**
     * Construct a new request.
     *
     * @param permissions those permissions that has to be asked.
     * @param requestCode identifies the request code associated with the current request.
     * @param context     context of the request.
     */
    public PermissionRequest(Context context, String[] permissions, int requestCode, String rationale, String message, int options) {
        this.context = context;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.message = message;
        this.options = options;
    }

    private static int[] allGranted(int count) {
        int[] results = new int[count];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        return results;
    }

    /**
     * Requests the permissions and waits for the response.
     *
     * @return the result of permission request asked
     * @throws InterruptedException incase of external interruption
     */
    public PermissionResponse call() throws InterruptedException {
        // If every permission is already held, no request is made and the response is built
        // directly.
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            final Object lock = new Object();
            final boolean[] done = new boolean[1];
            // The receiver's handler is on the main looper, so onReceiveResult runs there; call()
            // must run off the main thread, otherwise the wait below blocks the thread that has to
            // deliver the result.
            PermissionUtils.requestPermissions(context, permissions, requestCode, rationale, message, options,  new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    // Bundle getters return null for a missing key, so either array can be null in
                    // the response.
                    int[] grantResult = resultData.getIntArray("grant_result");
                    String[] permission = resultData.getStringArray("permissions_array");


                    // The response is stored before notifyAll so the waiting thread sees it once
                    // woken.
                    response = new PermissionResponse(permission, grantResult,resultCode);
                    synchronized (lock) {
                        done[0] = true;
                        lock.notifyAll();
                    }
                }
            });
            // Blocks until the receiver notifies; an interrupt while waiting propagates as
            // InterruptedException.
            synchronized (lock) {
                while (!done[0]) {
                    lock.wait();
                }
            }
        } else {
            // The already-granted path reports PERMISSION_GRANTED for each permission asked,
            // and passes requestCode as the result code.
            response = new PermissionResponse(permissions, allGranted(permissions.length),requestCode);
        }
        return response;
    }

    /**
     * Requests the permissions without waiting for the response.
     *
     * @param callback to be executed for the response.
     */
    public void enqueue(final PermissionResultCallback callback) {
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            // new Handler() binds to the calling thread's looper, so enqueue needs a thread with a
            // Looper, and the callback runs on that thread.
            PermissionUtils.requestPermissions(context, permissions, requestCode, rationale, message, options, new ResultReceiver(new Handler()) {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    int[] grantResult = resultData.getIntArray("grant_result");
                    String[] permission = resultData.getStringArray("permissions_array");
                    PermissionResultCallback resultCallback = callback;

                    response = new PermissionResponse(permission, grantResult,resultCode);

                    resultCallback.onComplete(new PermissionResponse(permission, grantResult,resultCode));
                }
            });
        } else {
            PermissionResultCallback resultCallback = callback;
            // When already granted, the callback runs synchronously before enqueue returns.
            resultCallback.onComplete(new PermissionResponse(permissions, allGranted(permissions.length),requestCode));
        }
    }
}
