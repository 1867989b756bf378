/*
 * Shows an invisible screen that sends the daily broadcast through LoadingRequest and closes
 * itself 750 ms later; when it is destroyed, it cancels notification 160.
 */
package com.lorvirio.android.muminun.Common;

import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

public class BlankActivity extends BaseActivity {
    public RelativeLayout masterLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

      masterLayout = findViewById(R.id.master);
        // The root layout is hidden, so nothing is seen during the short life of this screen.
        masterLayout.setVisibility(View.GONE);
        Log.i("BlankActivity","onCreate");
        try {

         LoadingRequest.SendDailyBroadCast(this);
        }catch (Exception ex){
            // A failed broadcast is only logged, so the delayed finish below is still scheduled.
            Log.e("BlankActivity",ex.getMessage()+"");
        }








        new Handler().postDelayed(new Runnable() {
            public void run() {

                finish();

            }
        }, 750);

    }



    @Override
    public void onDestroy() {
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(160);
        super.onDestroy();
    }
}
