/*
 * Shows the splash layout, registers MyExceptionHandler with the application context and this
 * class, then after 500 milliseconds starts Splash_Activity and finishes itself.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserManager;

import androidx.annotation.NonNull;

import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;

public class MainSplashActivity extends BaseActivity {

    /**
     * Returns UserManager.isUserUnlocked on API 24 and above, and false on any lower version.
     */
    public boolean isUserUnlocked(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            return userManager.isUserUnlocked();
        } else return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash);
        new MyExceptionHandler(this.getApplicationContext(), MainSplashActivity.class);
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the Runnable runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainSplashActivity.this, Splash_Activity.class));
                finish();
            }
        }, 500);
    }
}
