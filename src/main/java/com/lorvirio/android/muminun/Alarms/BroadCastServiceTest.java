/*
 * Logs its start and, on API 21 or later, calls Util.scheduleJob for every broadcast it receives,
 * whatever its action; any exception is logged under "muminun" and swallowed, so onReceive always
 * returns normally.
 */
package com.lorvirio.android.muminun.Alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lorvirio.android.muminun.Schedual.Util;

import unnamed.StringUtils;

public class BroadCastServiceTest extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("muminun", "BroadCastServiceTest started");
        try {
            if (Build.VERSION.SDK_INT >= 21)
                Util.scheduleJob(context);
        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"","muminun");
        }

    }
}
