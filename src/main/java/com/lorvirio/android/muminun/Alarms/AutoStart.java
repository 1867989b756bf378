/*
 * Handles the broadcasts that CustomNotification's PendingIntents send here, with the int extra
 * "NotificationType" choosing the action. The value 147 (from IntentUpdateLoc) starts the daily
 * LoadingRequest broadcast. Any other value above 2 is taken as a posted notification's id: that
 * notification is cancelled, and the static MediaPlayer in SimpleWakefulService is stopped and
 * cleared.
 */
package com.lorvirio.android.muminun.Alarms;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.SessionApp;

import unnamed.StringUtils;

public class AutoStart extends BroadcastReceiver {
    public int notificationType=0;
    /**
     * Cancels first and then sends the "com.hello.action" broadcast, so the notification is
     * already gone even if sending throws; an IllegalArgumentException is only printed.
     */
    public void CancelNotification(Context ctx,int ID) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx
                .getSystemService(ns);
        nMgr.cancel(ID);
        try{
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.hello.action");
            ctx.sendBroadcast(broadcastIntent);
        }catch(IllegalArgumentException iae){
            iae.printStackTrace();
        }
    }
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            new MyExceptionHandler(context,AutoStart.class);
        }catch (Exception e){
            StringUtils.logException(e,new StringBuilder(),"","Exception");
        }
            Bundle extras = intent.getExtras();

            if(extras != null){

                // A missing extra gives 0, and values 0 to 2 match neither branch, so they are
                // ignored. 147 is tested first because it is above 2 and would otherwise be
                // cancelled as an id.
                notificationType = extras.getInt("NotificationType",0);

                // 147 asks for a location update
                if(notificationType==147){
                    try{
                        new SessionApp(context);
                        new LoadingRequest(context);
                        LoadingRequest.SendDailyBroadCast(context);
                    }catch (Exception e){
                        StringUtils.logException(e,new StringBuilder(),"","muminun");
                    }

                }else if(notificationType>2)
                {
                    // The cancel intents carry 159 or 161, the same ids the notifications are
                    // posted under.
                    CancelNotification(context,notificationType);

                    // The static is read once, so the null check and stop() act on one player;
                    // nulling it afterwards leaves no stale reference for the next broadcast.
                    MediaPlayer mMediaPlayer = SimpleWakefulService.mMediaPlayer;
                    if(mMediaPlayer!=null){
                        mMediaPlayer.stop();
                    }
                    SimpleWakefulService.mMediaPlayer = null;


                }
            }
    }
}
