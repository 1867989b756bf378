/*
 * Responds to boot, time, timezone and any other broadcast it gets by running CallService, which
 * re-arms the app's background scheduling: it sets the alarm through WakefulBroadcasterReceiver,
 * starts BackgroundService if it is not running, enqueues the unique periodic "ScheduleAlarms"
 * work, schedules the job on API 21 and later, and refreshes both home-screen widgets once a
 * latitude is stored. Each step sits in its own try/catch and logs under MSG_REC, so one failing
 * step never stops the ones after it.
 */
package com.lorvirio.android.muminun.Alarms;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.PeriodicWorkRequest;

import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProvider;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProviderMini;
import com.lorvirio.android.muminun.Schedual.Util;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.ServiceTools;
import com.lorvirio.android.muminun.Utility.SessionApp;

import unnamed.StringUtils;

public class DailyReceiver extends BroadcastReceiver {

    /**
     * Log tag for every message and logged exception in this receiver.
     */
    public final String MSG_REC = "DailyReceiver";


    public void CallService(Context context) {
        Log.i(MSG_REC, "CallService started with context "+context);
        try {
            WakefulBroadcasterReceiver receiver = new WakefulBroadcasterReceiver();
            receiver.setAlarm(context);
        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"",MSG_REC);

        }


        try {
            if (!ServiceTools.isServiceRunning(context, BackgroundService.class)) {

                Intent i = new Intent(context, BackgroundService.class);
                // From Android O on, a background app cannot call startService, and
                // startForegroundService obliges the service to call startForeground soon after it
                // starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, i);
                } else {
                    context.startService(i);
                 }


            }
        }
        catch (Exception e)
        {
           StringUtils.logException(e,new StringBuilder(),"",MSG_REC);
        }


        try {
            // Enqueuing under the unique name "ScheduleAlarms" means repeated broadcasts never
            // create duplicate periodic work; Constance.WorkMangerWorkPolicy decides whether an
            // existing request is kept or replaced.
            PeriodicWorkRequest.Builder myWorkBuilder =
                    new PeriodicWorkRequest.Builder(MyWork.class,Constance.WorkMangerTime, Constance.WorkMangerUnitTime);
            PeriodicWorkRequest myWork = myWorkBuilder.addTag("ScheduleAlarms")
                    .build();

            MyApplication.getWorkManager()
                    .enqueueUniquePeriodicWork("ScheduleAlarms",
                            Constance.WorkMangerWorkPolicy, myWork);

        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"",MSG_REC);
        }


        try {
            if (Build.VERSION.SDK_INT >= 21)
                Util.scheduleJob(context);
        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"",MSG_REC);
        }



        try {
                // Widgets refresh only once a latitude is stored; an explicit
                // ACTION_APPWIDGET_UPDATE carrying all of the provider's widget ids makes it
                // redraw just as a system update would.
                if(new SessionApp(context).getUserLatitude()!=null&&context!=null) {

                    Intent intent = new Intent(context, MumAppWidgetProvider.class);
                    intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    int[] ids = AppWidgetManager.getInstance(context)
                            .getAppWidgetIds(new ComponentName(context, MumAppWidgetProvider.class));
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                    context.sendBroadcast(intent);
                }

        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"",MSG_REC);
        }


        // Kept in its own try so a failure in the full-size widget refresh cannot skip the mini
        // widget.
        try {
            if(new SessionApp(context).getUserLatitude()!=null&&context!=null) {

                Intent intent = new Intent(context, MumAppWidgetProviderMini.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, MumAppWidgetProviderMini.class));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent);

            }

        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"",MSG_REC);
        }

    }





    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(MSG_REC, "DailyReceiver started without context ");
        // A null context does nothing. The action must be non-null, because getAction() is
        // dereferenced before the branch.
        if(context!=null){
            Log.i(MSG_REC, "DailyReceiver started with context "+context);
            // Both branches call CallService, so every action, listed or not, gets the same
            // treatment.
            if(intent.getAction().equalsIgnoreCase("AlarmTest")||
                    intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")||
                    intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)||
                    intent.getAction().equals( Intent.ACTION_TIME_CHANGED) ){
                CallService(context);
            }else {
                CallService(context);
            }
        }
    }
}
