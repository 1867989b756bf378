/*
 * Builds the app's notifications and the PendingIntents behind their buttons. Both prayer-time
 * methods post under id 159 on the "Muminon" channel, so each replaces whatever the other last
 * posted; FCMNotification posts under id 161 on "MuminonFCM"; PrayerTimeNotificationTest only
 * builds and returns a quiet ongoing notification on "MuminonServices". Cancel buttons and delete
 * intents broadcast to AutoStart with the notification id as "NotificationType", which is how
 * AutoStart knows what to cancel. Every builder first applies the stored app language so getString
 * returns localized labels, and every PendingIntent adds FLAG_IMMUTABLE from API 23 (M) on.
 */
package com.lorvirio.android.muminun.Alarms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.lorvirio.android.muminun.Common.AlarmReceiverActivity;
import com.lorvirio.android.muminun.Common.HomeActivity;
import com.lorvirio.android.muminun.Common.ReadActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LanguageApp;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.StringUtils;

public class CustomNotification {

    /**
     * Channel ids: on Android O and later a notification is only shown if its builder names a
     * channel that was created, so each builder below must use the same string its channel setup
     * used.
     */
    public static String ChannelId = "Muminon";
    public static String ChannelId_Services = "MuminonServices";
    public static String ChannelId_FCM = "MuminonFCM";


    /**
     * Posts the prayer-time alert with Cancel, Azkar and Qibla buttons under the fixed id 159.
     * silent swaps the sound for the raw "silent" resource and marks the notification silent;
     * currentAzkar picks where the Azkar button leads.
     */
    public static void  PrayerTimeNotification(String textBlock, String title, boolean silent, Context context, int currentAzkar){

        // Must run before any context.getString call below, or the button labels come out in the
        // previous language.
        LanguageApp.setAppLanguage(new SessionApp(context).getLang(),context);
        createID();


        // Android reads the pattern as alternating off/on durations in ms: start at once, vibrate
        // 100 ms, then pause 1000 ms.
        final long[] vibrate = new long[] { 0, 100, 1000 };
        // Ensures the "Muminon" channel exists before the builder refers to ChannelId.
        NotificationManager notificationManager = createPrayerTimeChannel(context);

        // Qibla button target; NEW_TASK with CLEAR_TASK replaces any existing app task with a
        // fresh HomeActivity that receives Id 1144.
        Intent intentOpenApp = new Intent(context, HomeActivity.class);
        intentOpenApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentOpenApp.putExtra("Id", 1144);
        PendingIntent intentPendingApp ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intentPendingApp = PendingIntent.getActivity(context, 1144, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else intentPendingApp = PendingIntent.getActivity(context, 1144, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



        // The silent resource URI replaces the default sound, and setSilent(silent) below
        // suppresses sound and vibration as well.
        if (silent){
            defaultSoundUri = StringUtils.buildPackageUri(context,StringUtils.newBuilderFrom("android.resource://"),
                    "/",R.raw.silent);

        }




        // The delete intent and the Cancel button both broadcast type 159, which equals the notify
        // id below, so dismissing or pressing Cancel makes AutoStart cancel this notification and
        // stop any playing MediaPlayer.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,ChannelId).setAutoCancel(true)
                .setSmallIcon(com.lorvirio.android.muminun.R.drawable.logo_notification)
                .setColor(context.getResources().getColor(R.color.main))
                .setContentTitle(title).setContentText(textBlock)
                .setSound(defaultSoundUri)
                .setSilent(silent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(vibrate)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                 .setOngoing(false)
                .setDeleteIntent(IntentCancelNotification(context,159))
                .addAction(R.drawable.ic_baseline_close_24, context.getString(R.string.cancel_btn),
                        IntentCancelNotification(context,159));





        Intent intentOpenApp1 = new Intent(context, HomeActivity.class);
        intentOpenApp1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent intentPendingApp11;

        // Maps currentAzkar to the Id extra and the request code together: 12→11331, 13→11332,
        // 14→11333, 15→11334, anything else →1133. For example currentAzkar 14 gives Id 11333, and
        // the distinct request code keeps that PendingIntent separate from the other azkar
        // targets.
        int azkarType =1133;

        if(currentAzkar==12||currentAzkar==13||
                currentAzkar==14||currentAzkar==15){
            if(currentAzkar==12){
                azkarType =11331;
                intentOpenApp1.putExtra("Id", azkarType);
            }else if(currentAzkar==13){
                azkarType =11332;
                intentOpenApp1.putExtra("Id", azkarType);
            }else if(currentAzkar==14){
                azkarType =11333;
                intentOpenApp1.putExtra("Id", azkarType);
            }else if(currentAzkar==15){
                azkarType =11334;
                intentOpenApp1.putExtra("Id", azkarType);
            }

        }else {
            azkarType =1133;
            intentOpenApp1.putExtra("Id",azkarType);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intentPendingApp11 = PendingIntent.getActivity(context, azkarType, intentOpenApp1, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else intentPendingApp11 = PendingIntent.getActivity(context, azkarType, intentOpenApp1, PendingIntent.FLAG_UPDATE_CURRENT);

        // Actions show in the order added: Cancel, Azkar, then Qibla.
        notificationBuilder.addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.azkar),
                intentPendingApp11);


         notificationBuilder.addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.qibla),
                 intentPendingApp);





                Notification notification = notificationBuilder.build();
        // Set on the built object because the builder has no setter for it; the notification
        // survives "clear all" and leaves through the Cancel button or the delete path.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // A fixed id means each new alert replaces the previous one instead of stacking.
        notificationManager.notify(159, notification);
    }




     /**
      * Same alert as PrayerTimeNotification plus a tap target and a full-screen intent that opens
      * AlarmReceiverActivity; it is posted under the same id 159, so the two variants replace each
      * other.
      */
     public static void  PrayerTimeNotificationWithFullScreen(String textBlock, String title, boolean silent, Context context, int currentAzkar,
                                                              int azanType){

         LanguageApp.setAppLanguage(new SessionApp(context).getLang(),context);
         // The time-based value becomes the request code of the full-screen PendingIntent, so
         // calls made in different seconds do not share one.
         int id = createID();
         NotificationManager notificationManager = createPrayerTimeChannel(context);

         final long[] vibrate = new long[] { 0, 100, 1000 };


         Intent intentOpenApp = new Intent(context, HomeActivity.class);
         intentOpenApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                 | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         intentOpenApp.putExtra("Id", 1144);

         // Request code 1143 keeps this Qibla PendingIntent apart from PrayerTimeNotification's
         // 1144 one, even though both carry Id 1144.
         PendingIntent intentPendingApp ;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
             intentPendingApp = PendingIntent.getActivity(context, 1143, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
         else intentPendingApp = PendingIntent.getActivity(context, 1143, intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT);

         // Target of a plain tap on the notification body: HomeActivity with Id 111.
         Intent mainIntent = new Intent(context, HomeActivity.class);
         mainIntent.putExtra("Id", 111);


         PendingIntent contentIntentPendingIntent;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
             contentIntentPendingIntent = PendingIntent.getActivity(context, 111, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
         else contentIntentPendingIntent = PendingIntent.getActivity(context, 111, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

         Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



         if (silent){
             defaultSoundUri = StringUtils.buildPackageUri(context,StringUtils.newBuilderFrom("android.resource://"),
                     "/",R.raw.silent);

         }



         // setFullScreenIntent with high priority lets the system launch AlarmReceiverActivity
         // straight away, for example on the lock screen, passing currentAzkar as "CurrentAzan"
         // and azanType as "TypeID".
         NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                 context,ChannelId).setAutoCancel(true)
                 .setSmallIcon(com.lorvirio.android.muminun.R.drawable.logo_notification)
                 .setColor(context.getResources().getColor(R.color.main))
                 .setContentTitle(title).setContentText(textBlock)
                 .setSound(defaultSoundUri)
                 .setSilent(silent)
                 .setPriority(NotificationCompat.PRIORITY_HIGH)
                 .setVibrate(vibrate)
                 .setOngoing(false)
                 .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                 .setCategory(NotificationCompat.CATEGORY_ALARM)
                 .addAction(R.drawable.ic_baseline_close_24, context.getString(R.string.cancel_btn),
                         IntentCancelNotification(context,159))
                 .setContentIntent(contentIntentPendingIntent)
                 .setDeleteIntent(IntentCancelNotification(context,159))
                 .setFullScreenIntent(openAlarmReceiverActivity(currentAzkar,context,id,azanType),true);




         Log.e("NotificationMum","==> ExtraData : "+ currentAzkar);



         Intent intentOpenApp1 = new Intent(context, HomeActivity.class);
         intentOpenApp1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                 | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         PendingIntent intentPendingApp11;

         // Same currentAzkar mapping as in PrayerTimeNotification, so both variants open the same
         // azkar screens.
         int azkarType =1133;

         if(currentAzkar==12||currentAzkar==13||
                 currentAzkar==14||currentAzkar==15){
             if(currentAzkar==12){
                 azkarType =11331;
                 intentOpenApp1.putExtra("Id", azkarType);
             }else if(currentAzkar==13){
                 azkarType =11332;
                 intentOpenApp1.putExtra("Id", azkarType);
             }else if(currentAzkar==14){
                 azkarType =11333;
                 intentOpenApp1.putExtra("Id", azkarType);
             }else if(currentAzkar==15){
                 azkarType =11334;
                 intentOpenApp1.putExtra("Id", azkarType);
             }

         }else {
             azkarType =1133;
             intentOpenApp1.putExtra("Id",azkarType);
         }

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
             intentPendingApp11 = PendingIntent.getActivity(context, azkarType, intentOpenApp1, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
         else intentPendingApp11 = PendingIntent.getActivity(context, azkarType, intentOpenApp1, PendingIntent.FLAG_UPDATE_CURRENT);

         notificationBuilder.addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.azkar),
                 intentPendingApp11);


         notificationBuilder.addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.qibla),
                 intentPendingApp);





         Notification notification = notificationBuilder.build();
         notification.flags |= Notification.FLAG_NO_CLEAR;
         // Same id as PrayerTimeNotification, so AutoStart's cancel for type 159 removes whichever
         // variant is showing.
         notificationManager.notify(159, notification);



     }



     /**
      * Returns the notification manager and, on Android O and later, registers the high-importance
      * "Muminon" channel with lights, vibration and the default notification sound. Re-creating an
      * existing channel is allowed, but Android then keeps the user's importance and sound
      * settings, so changing those values here does not reach installs that already have the
      * channel.
      */
     public static NotificationManager createPrayerTimeChannel(Context context) {

         int currentApiVersion = Build.VERSION.SDK_INT;
         NotificationManager notificationManager;

         // getSystemService(Class) exists only from API 23 (M); older releases use the string
         // lookup.
         if (currentApiVersion >= android.os.Build.VERSION_CODES.M) {
             notificationManager = context.getSystemService(NotificationManager.class);
         } else {
             notificationManager = (NotificationManager) context
                     .getSystemService(Context.NOTIFICATION_SERVICE);
         }


         if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
             int importance = NotificationManager.IMPORTANCE_HIGH;
             NotificationChannel mChannel = new NotificationChannel(ChannelId, "Prayer Time",importance);

             AudioAttributes att = new AudioAttributes.Builder()
                     .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                     .setUsage(AudioAttributes.USAGE_NOTIFICATION)

                     .build();

             mChannel.enableLights(true);
             mChannel.enableVibration(true);
             mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,att);
             mChannel.setDescription("Prayer Time");
             mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
             notificationManager.createNotificationChannel(mChannel);
         }


         return notificationManager;
     }



    /**
     * Posts a message notification under the fixed id 161, so a newer message replaces the last
     * one. Type chooses the tap target: "1" opens HomeActivity with Id 1199, "2" opens
     * ReadActivity, anything else opens HomeActivity without extras. Type must be non-null, since
     * it is dereferenced before any check.
     */
    public static void FCMNotification(String msg, String title, Context context,String Type,String ID,String itemType,String image
             ,String videoUrl,String mainType){

        LanguageApp.setAppLanguage(new SessionApp(context).getLang(),context);
        createID();


        final long[] vibrate = new long[] { 0, 100, 1000 };

        NotificationManager notificationManager;

        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= android.os.Build.VERSION_CODES.M) {
            notificationManager = context.getSystemService(NotificationManager.class);
        } else {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }


        // Channel set up the same way as in createPrayerTimeChannel but under ChannelId_FCM, so
        // users can mute messages separately from prayer alerts.
        if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(ChannelId_FCM, "App Notification",importance);

            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)

                    .build();

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,att);
            mChannel.setDescription("App Notification");
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }



        Intent notificationIntent;

        if(Type.equalsIgnoreCase("1")){
            notificationIntent = new Intent(context, HomeActivity.class);
            notificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            notificationIntent.putExtra("Id",1199);
            // mainType must parse as an int here because this parse sits outside the try; in the
            // "2" branch it is passed as a String instead.
            notificationIntent.putExtra("MainType",Integer.parseInt(mainType));
            // itemType goes in as an int when it parses and otherwise as the raw String, so the
            // receiver may see either type: "7" gives 7, "abc" gives "abc".
            try{
                notificationIntent.putExtra("Type",Integer.parseInt(itemType));
            }catch (Exception e){
                notificationIntent.putExtra("Type",itemType);
            }

            notificationIntent.putExtra("Title","");
            notificationIntent.putExtra("VideoUrl",videoUrl);
        }else if(Type.equalsIgnoreCase("2")){
            notificationIntent = new Intent(context, ReadActivity.class);
            notificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("MainType",mainType);
            notificationIntent.putExtra("Type",itemType);

        } else{
            notificationIntent = new Intent(context, HomeActivity.class);
            notificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }




        PendingIntent intentPendingApp ;
        // Request code 161 keeps this PendingIntent separate from the 1144 one in
        // PrayerTimeNotification, so FLAG_UPDATE_CURRENT does not change that one's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intentPendingApp = PendingIntent.getActivity(context, 161, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        else intentPendingApp = PendingIntent.getActivity(context, 161, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Auto-cancel is off, so tapping opens the app and leaves the notification up. The content
        // tap and the Open button share one PendingIntent, while Cancel and delete broadcast type
        // 161, the same id it is posted under, so AutoStart can remove it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,ChannelId_FCM).setAutoCancel(false)
                        .setSmallIcon(R.drawable.logo_notification)
                        .setColor(context.getResources().getColor(R.color.main))
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setSound(defaultSoundUri)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(vibrate)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setDeleteIntent(IntentCancelNotification(context,161))
                .addAction(R.drawable.ic_baseline_close_24, context.getString(R.string.cancel_btn) ,
                        IntentCancelNotification(context,161))
                .addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.open)  ,
                        intentPendingApp)
                .setContentIntent(intentPendingApp);




        // The image is downloaded on the calling thread before posting, so this call blocks for
        // the whole network fetch; the same bitmap serves as large icon and expanded picture.
        if(image!=null) {
            Bitmap bitmap = getBitmapfromUrl(image);
            mBuilder.setLargeIcon(bitmap);
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }



        notificationManager.notify(161, mBuilder.build());

    }

    /**
     * Each Type gets its own PendingIntent: the AutoStart component with Type as request code.
     * Extras are not part of a PendingIntent's identity, so FLAG_UPDATE_CURRENT rewrites
     * NotificationType only for notifications holding the same Type.
     */
    public static PendingIntent IntentCancelNotification(Context ctx, int Type)
    {
        // Explicit intent to AutoStart, whose onReceive reads NotificationType and cancels the
        // notification with that id when it is above 2.
        Intent intent = new Intent(ctx, AutoStart.class);
        intent.putExtra("NotificationType",Type);

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?PendingIntent.getBroadcast(ctx.getApplicationContext(),Type, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE):PendingIntent.getBroadcast(ctx.getApplicationContext(),Type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses its own request code, 20002, so the 147 extra stays separate from the cancel
     * PendingIntents.
     */
    public static PendingIntent IntentUpdateLoc(Context ctx)
    {
        Intent intent = new Intent(ctx, AutoStart.class);
        // AutoStart checks 147 before its cancel branch, so this starts the daily LoadingRequest
        // broadcast instead of cancelling anything.
        intent.putExtra("NotificationType",147);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?PendingIntent.getBroadcast(ctx.getApplicationContext(),20002, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE):PendingIntent.getBroadcast(ctx.getApplicationContext(),20002, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds, but does not post, a low-priority ongoing notification with a custom layout and
     * Quran, Azkar and location buttons; the caller decides how to post it. Unlike the other
     * builders this is an instance method.
     */
    public Notification PrayerTimeNotificationTest(String title, String text , Context context, int style
            , String flagSymbol, boolean quranIsEnabled,long Miniute){

        LanguageApp.setAppLanguage(new SessionApp(context).getLang(),context);
        int color;

        // style -1 uses the khamri color and 1 uses zati; any other value gives 0, which means the
        // flag is shown without a font tag.
        if(style==-1) {
            color = ContextCompat.getColor(
                    context,R.color.khamri);

        }else  if (style==1) {
            color = ContextCompat.getColor(
                    context,R.color.zati);
        }else {
            color = 0;
        }



        NotificationManager notificationManager;

        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= android.os.Build.VERSION_CODES.M) {
            notificationManager = context.getSystemService(NotificationManager.class);
        } else {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }



        // Low importance with no lights, vibration, badge or sound; on the lock screen the content
        // is hidden (private).
        if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(ChannelId_Services, "Prayer Time Service",importance);

            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setShowBadge(false);
            mChannel.setVibrationPattern(null);
            mChannel.setSound(null,null);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            mChannel.setDescription("Prayer Time Service");
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent intentAppOpen = new Intent(context, HomeActivity.class);
        intentAppOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentAppOpen.putExtra("Id", 1122);
        PendingIntent intentPendingAppOpen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intentPendingAppOpen = PendingIntent.getActivity(context, 1122, intentAppOpen, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else intentPendingAppOpen = PendingIntent.getActivity(context, 1122, intentAppOpen, PendingIntent.FLAG_UPDATE_CURRENT);


        // Same component, flags, request code 1133 and extras as the default azkar target in the
        // prayer methods, so both resolve to one PendingIntent with identical extras.
        Intent intentAppOpen1 = new Intent(context, HomeActivity.class);
        intentAppOpen1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentAppOpen1.putExtra("Id", 1133);
        PendingIntent intentPendingAppOpen1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intentPendingAppOpen1 = PendingIntent.getActivity(context, 1133, intentAppOpen1, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else intentPendingAppOpen1 = PendingIntent.getActivity(context, 1133, intentAppOpen1, PendingIntent.FLAG_UPDATE_CURRENT);

        final Spanned text1;
        if (color==0){
            text1 = HtmlCompat.fromHtml(title+"  "+flagSymbol, 0);
        }else {
            // The color goes into the attribute as its decimal ARGB int, and the flag is padded
            // with two spaces on each side.
            text1 = HtmlCompat.fromHtml(title+"<font color=\""+color+"\">  "+flagSymbol+"  </font>", 0);
        }

        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(),
                R.layout.notificaton_content);
        // The layout's title view shows the text argument, and its desc view shows the title
        // together with the flag.
        remoteViews.setTextViewText(R.id.title, text);
        remoteViews.setTextViewText(R.id.desc,  text1);







        // DecoratedCustomViewStyle wraps the custom view in the system header and action row, so
        // the buttons added here still appear.
        NotificationCompat.Builder n  = new NotificationCompat.Builder(context, ChannelId_Services)
                .setSmallIcon(R.drawable.logo_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setShowWhen(true).setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setSilent(true).setAutoCancel(false)
                .setColor(context.getResources().getColor(R.color.main))
        .addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.quran)  ,
                intentPendingAppOpen)
        .addAction(R.drawable.ic_baseline_keyboard_arrow_right_24, context.getString(R.string.azkar)  ,
                intentPendingAppOpen1)
                ;


        // setWhen takes epoch milliseconds; 0 or a negative value leaves the builder's default
        // time.
        if(Miniute>0) {
            n.setWhen(Miniute);
        }

        Intent locIntent = new Intent(context, HomeActivity.class);
        locIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        locIntent.putExtra("Id", 1188);
        PendingIntent locPendingAppOpen;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            locPendingAppOpen = PendingIntent.getActivity(context, 1188, locIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else locPendingAppOpen = PendingIntent.getActivity(context, 1188, locIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.addAction(R.drawable.ic_baseline_location_on_24, context.getString(R.string.update_locat)  ,
                locPendingAppOpen);

       Notification notification = n.build();
       // Combined with setOngoing, the flag keeps the notification through "clear all" and user
       // swipes.
       notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;


    }
    /**
     * Turns the current time into an int from its day, hour, minute and second. For example, day 5
     * at 14:03:09 gives "05140309", which parses to 5140309; the largest possible value, 31235959,
     * fits in an int. Calls made within the same second get the same value.
     */
    public static int createID(){
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
    }

    /**
     * Any failure, whether a malformed URL, a connection error or a read error, is printed and
     * ends in null; decodeStream also returns null when the bytes are not an image.
     */
    public static Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
           return  BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * PendingIntent for the full-screen alarm screen. CLEAR_TOP with SINGLE_TOP delivers the
     * intent to an AlarmReceiverActivity already on top instead of stacking a second one, and
     * requestCode keeps PendingIntents with different extras apart.
     */
    public static PendingIntent openAlarmReceiverActivity(int azanSortType,Context context,int requestCode,int typeID){

        Intent popUpIntent = new Intent(context, AlarmReceiverActivity.class);
        popUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        popUpIntent.putExtra("CurrentAzan",azanSortType);
        popUpIntent.putExtra("TypeID", typeID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PendingIntent.getActivity(context,requestCode, popUpIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        else return PendingIntent.getActivity(context,requestCode, popUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
