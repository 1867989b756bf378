/*
 * Reads the permissions, request code, ResultReceiver and optional rationale from the launching
 * intent. It then asks the system for those permissions, first showing a non-cancelable dialog
 * when a rationale is given and the system recommends one. It reports the system's answer through
 * the receiver and then finishes, since this activity returns no activity result.
 */
package com.raldalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * A see-through activity that asks for the permissions given by
 * {@link PermissionUtils#requestPermissions}, hands the answer to its ResultReceiver and closes.
 */
public class PermissionActivity extends Activity {
    public String[] permissions;
    public int requestCode;
    public ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // permissions_array must be present, because shouldShowRationale and the request both
        // iterate it.
        permissions = intent.getStringArrayExtra("permissions_array");
        requestCode = intent.getIntExtra("request_code", 0);
        resultReceiver = intent.getParcelableExtra("result_receiver");
        String rationale = intent.getStringExtra("rationale");
        if (rationale != null && shouldShowRationale()) {
            // The options extra is used as the dialog's theme resource, and 0 selects the default
            // theme.
            new AlertDialog.Builder(this, intent.getIntExtra("options", 0))
                    .setTitle(rationale)
                    .setMessage(intent.getStringExtra("message"))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request waits for OK; the dialog cannot be dismissed any other
                            // way, so the request always follows it.
                            ActivityCompat.requestPermissions(PermissionActivity.this, permissions, requestCode);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    // True when the system advises explaining any of the permissions before asking again
    public final boolean shouldShowRationale() {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Bundle resultData = new Bundle();
        // grantResults may be empty when the request was interrupted, so the receiver should not
        // assume it matches permissions.
        resultData.putStringArray("permissions_array", permissions);
        resultData.putIntArray("grant_result", grantResults);
        // The system's request code is sent as the result code, and resultReceiver must be
        // non-null.
        resultReceiver.send(requestCode, resultData);
        // Finishing right after sending keeps this transient screen off the back stack.
        finish();
    }
}
