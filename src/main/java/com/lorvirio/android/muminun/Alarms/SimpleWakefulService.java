/*
 * Plays the sound for a prayer time or reminder as a queued background job, then updates the
 * home-screen widgets. onHandleWork reads the alert index from the intent extras, getAlert turns
 * it into a sound URI from the database settings and session flags, and a MediaPlayer plays it on
 * a stream picked from the volume settings. While it plays, three paths can end it through
 * stopAlarm: the cancel broadcast caught by stopReceiver, turning the phone face down in
 * onSensorChanged, and a once-a-second check for a call. The player and the context are static, so
 * every instance shares them.
 */
package com.lorvirio.android.muminun.Alarms;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProvider;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProviderMini;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.ServiceTools;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.PlaybackCompletionListener3;
import unnamed.PlaybackPreparedListener;
import unnamed.StringUtils;

public class SimpleWakefulService extends JobIntentService implements SensorEventListener {

  public static Context serviceContext;
  /**
   * JobIntentService needs the same job ID for every enqueue of this class; enqueueWork below
   * always passes this one.
   */
  public static final int JOB_ID = 952; // make this unique in your application

  public PowerManager powerManager = null;
  public PowerManager.WakeLock wakeLock = null;
  public SensorManager sensorManager;

  public DBUtili dbUtili;
  public SessionApp sessionApp ;
  public Timer progressTimer;
  /**
   * Static so that stopAlarm, whether called from the receiver, the sensor callback or the call
   * check, reaches the player that the last onHandleWork created; null means nothing is playing.
   */
  public static MediaPlayer mMediaPlayer;
  public int notificationType=0;
  public static AudioManager audioManager;

  /**
   * Registered while an athan plays: the "com.hello.action" broadcast, sent when the prayer
   * notification is cancelled, cancels the notification and stops the alarm.
   */
  public BroadcastReceiver stopReceiver;

  public SimpleWakefulService() {
    stopReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        CancelNotification(context);
        stopAlarm();
      }
    };
  }

  /**
   * Alert index from the "CurrentAzan" extra; it stays -1 when the intent carries no extras.
   */
  public  int azanIndex = -1;

  public void CancelNotification(Context ctx) {
    String ns = Context.NOTIFICATION_SERVICE;
    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
    nMgr.cancel(159);
  }

  /**
   * Queues the intent for onHandleWork, which reads the alert index, names and notification type
   * from its extras.
   */
  public static void enqueueWork(Context context, Intent work) {
    enqueueWork(context, SimpleWakefulService.class, JOB_ID, work);
  }

  /**
   * Releases the player and then nulls it, so later calls skip it. Then stops the timer, drops any
   * check already posted, unregisters the sensor and the stop receiver and stops
   * BackgroundService.
   */
  public void stopAlarm() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
    if (progressTimer != null) {
      progressTimer.cancel();
      // Removing the posted task keeps a call check that is already queued on the handler from
      // running stopAlarm again after this one.
      uiHandler.removeCallbacks(progressTask);
    }
    // Unregistering a receiver that is not registered throws, as when stopAlarm runs a second time
    // or no sound was set up, and serviceContext is null if onHandleWork never ran; both are
    // swallowed so BackgroundService is still stopped.
    try {
      if (sensorManager != null) {
        sensorManager.unregisterListener(this);
      }
      serviceContext.unregisterReceiver(stopReceiver);
    } catch (Exception ex){

    }

    broadcastIntent(this);
  }

  /**
   * Stops BackgroundService only when ServiceTools reports it running and logs any failure, then
   * always calls LoadingRequest.SendDailyBroadCast, even if stopping failed.
   */
  public  void broadcastIntent(Context context) {
    try {
      if (ServiceTools.isServiceRunning(context, BackgroundService.class)) {
        context.stopService(new Intent(context, BackgroundService.class));
      }
    } catch (Exception ex) {
      StringUtils.logException(ex, new StringBuilder(), "", "muminun");
    }
    LoadingRequest.SendDailyBroadCast(context);
  }

  /**
   * Starts from the silent sound and keeps it unless a rule below picks another, so an index with
   * no match still yields a URI.
   */
  public Uri getAlert(Context ctx, int currentAzan) {
    Uri alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
        "/", R.raw.silent);
    DBUtili dbUtili = DBUtili.getInstance(MyApplication.getInstance());

    // Maps the alert index to the settings key used by GetAzanSettingsMain: 0 to 1, 1 to 6, 2 to
    // 2, 3 to 3, 5 to 4, 6 to 5; any other index, such as 4 or 8, keeps -1.
    int CurrentAzan = -1;
    if (currentAzan == 0) {
      CurrentAzan = 1;
    } if (currentAzan == 1) {
      CurrentAzan = 6;
    }if (currentAzan == 2) {
      CurrentAzan = 2;
    }if (currentAzan == 3) {
      CurrentAzan = 3;
    }if (currentAzan == 5) {
      CurrentAzan = 4;
    }if (currentAzan == 6) {
      CurrentAzan = 5;
    }
    List<AzanSettings> TAzanObjList = dbUtili.GetAzanSettingsMain(CurrentAzan);

    // Athan sounds apply only when a settings row exists with notification type 0 and the key is
    // not 6, so index 1 never gets an athan sound here.
    if (TAzanObjList.size() > 0 && TAzanObjList.get(0).getAzanTypeNotification() == 0 &&
        TAzanObjList.size() > 0 && CurrentAzan != 6 && TAzanObjList.get(0).getAzanTypeNotification()
        == 0 ) {

      // For key 1, sound IDs 0 to 6 pick their own set, with 6 the custom URI; IDs 7 to 10 fall
      // through to the general list below. Example: index 0 with sound 2 maps to key 1 and gives
      // fajer_c, while index 2 with sound 2 gives athan_c.
      if (TAzanObjList.get(0).getSoundID() == 0 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_e);
      } else if (TAzanObjList.get(0).getSoundID() == 1 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.fajer_b);
      } else if (TAzanObjList.get(0).getSoundID() == 2 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.fajer_c);
      } else if (TAzanObjList.get(0).getSoundID() == 3 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.fajer_a);
      } else if (TAzanObjList.get(0).getSoundID() == 4 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_i);
      } else if (TAzanObjList.get(0).getSoundID() == 5 && CurrentAzan == 1) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_j);
      } else if (TAzanObjList.get(0).getSoundID() == 6 && CurrentAzan == 1) {
        // The custom sound is a stored URI string read again from the database, not a packaged
        // resource.
        alert = Uri.parse(dbUtili.GetAzanSettingsMain(CurrentAzan)
            .get(0)
            .getSoundCustom());
      }else if (TAzanObjList.get(0).getSoundID() == 0 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_e);
      } else if (TAzanObjList.get(0).getSoundID() == 1 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_b);
      } else if (TAzanObjList.get(0).getSoundID() == 2 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_c);
      } else if (TAzanObjList.get(0).getSoundID() == 3 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_d);
      } else if (TAzanObjList.get(0).getSoundID() == 4 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_a);
      } else if (TAzanObjList.get(0).getSoundID() == 5 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_f);
      } else if (TAzanObjList.get(0).getSoundID() == 6 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_g);
      } else if (TAzanObjList.get(0).getSoundID() == 7 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_h);
      } else if (TAzanObjList.get(0).getSoundID() == 8 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_i);
      } else if (TAzanObjList.get(0).getSoundID() == 9 ) {
        alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
            "/", R.raw.athan_j);
      } else if (TAzanObjList.get(0).getSoundID() == 10) {
        // For keys other than 1, the custom URI is sound ID 10 rather than 6.
        alert = Uri.parse(dbUtili.GetAzanSettingsMain(CurrentAzan)
            .get(0)
            .getSoundCustom());
      }


    }//end if azan

    // Indices 8 to 15 are reminder alerts that replace any earlier choice; each needs its "not"
    // setting at 0 and its activation flag on. Because && short-circuits, sessionApp is read only
    // for these indices, and onHandleWork must already have set it.
    if (currentAzan == 8 &&
        sessionApp.getAlertActivateSuhor()==0 &&
        sessionApp.getActivateSahurAlert())
    {
      alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
          "/", R.raw.alarm5);
    }

    if (currentAzan == 9 &&
        sessionApp.getNotAlert2()==0 &&
        sessionApp.getActivateAlert2())
    {
      alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
          "/", R.raw.alarm6);
    }

    if (currentAzan == 10 &&
        sessionApp.getNotAlert2()==0 &&
        sessionApp.getActivateAlert2())
    {
      alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
          "/", R.raw.alarm2);
    }

    // Indices 12 to 15 share one setting pair and one sound.
    if ((currentAzan == 12 ||
        currentAzan == 13 ||
        currentAzan == 14 ||
        currentAzan == 15) &&
        sessionApp.getNotAlert1()==0 &&
        sessionApp.getActivateAlert1())
    {
      alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
          "/", R.raw.alarm1);
    }

    if (currentAzan == 11 &&
        sessionApp.getNotAlert3()==0 &&
        sessionApp.getActivateAlert3())
    {
      alert = StringUtils.buildPackageUri(ctx, StringUtils.newBuilderFrom("android.resource://"),
          "/", R.raw.alarm3);
    }
    return alert;
  }

  /**
   * MODE_RINGTONE counts too, so an incoming call that is still ringing stops the alarm at the
   * next check.
   */
  public boolean isCallActive(Context context){
    AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    return manager.getMode() == AudioManager.MODE_IN_CALL || manager.getMode() == AudioManager.MODE_RINGTONE;
  }



  @Override
  public void onHandleWork(@NonNull Intent intent) {

    // Static context set first, so stopAlarm and the call check can still use it after this method
    // returns.
    serviceContext = getApplicationContext();
    dbUtili = DBUtili.getInstance(MyApplication.getInstance());
    sessionApp = new SessionApp(serviceContext);

    mMediaPlayer = null;
    dbUtili.openDB();

    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    // The accelerometer feeds onSensorChanged for face-down detection; it is registered before it
    // is known whether anything will play and is removed further down if nothing does.
    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

    powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp:CAll");
    // The timeout caps the hold at ten seconds in case the method stalls; the lock is also
    // released at the end of this method.
    wakeLock.acquire(10000);
    Bundle extras = intent.getExtras();
    if (extras != null) {
      azanIndex = extras.getInt("CurrentAzan", -1);
      String azanName = extras.getString("SalaName", getString(R.string.athan));
      String notificationTitle = extras.getString("TitleNot", getString(R.string.prayer_time));
      notificationType = extras.getInt("NotificationType", 0);
      int typeID = extras.getInt("TypeID", 0);

      if(notificationType == 0) {  // If the notification Type equals 0 or is an Azan

        Uri alarmRingtone = getAlert(serviceContext, azanIndex);
        if (alarmRingtone != null && serviceContext != null) {
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("com.hello.action");
          Context context = serviceContext;
          // Registering here ties the cancel broadcast to this playback; stopAlarm unregisters it.
          context.registerReceiver(stopReceiver, intentFilter);
          if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer = null;
          }
          try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(context, alarmRingtone);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // With silent mode off, the volume level picks the stream: 0 ring, 1 music, 2 alarm;
            // any other value leaves the player's default stream.
            if (!sessionApp.getActivateSilent()) {
              if (sessionApp.getVolumeLevel() == 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
              } else if (sessionApp.getVolumeLevel() == 1) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
              } else if (sessionApp.getVolumeLevel() == 2) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
              }
            } else {
              // With silent mode on, ring is used if its volume is not zero, else music; the alarm
              // stream then overrides either one when its volume is not zero. Example: ring 0,
              // music 5, alarm 3 plays on alarm, while ring 0, music 0, alarm 0 keeps the default
              // stream.
              if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
              } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
              }
              if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
              }
            }
            // Preparation runs asynchronously; both listeners receive this service, and
            // setProgresss starts the once-a-second call check.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            mMediaPlayer.setOnCompletionListener(new PlaybackCompletionListener3(this, context));
            setProgresss();

          } catch (Exception e) {
            // Any failure in setup is only printed, and the method goes on to update the widgets.
            System.out.println("OOPS");
          }
        }
      }

    }

    // With no player there is nothing for a face-down flip to stop, so the sensor is released now.
    if (mMediaPlayer == null) {
      sensorManager.unregisterListener(this);
    }

    // Both widget providers get an update broadcast carrying all their current widget IDs, on
    // every run, whether or not a sound played.
    Intent intentSend = new Intent(this, MumAppWidgetProvider.class);
    intentSend.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
    int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), MumAppWidgetProvider.class));
    intentSend.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
    sendBroadcast(intentSend);
    Intent intentSend2 = new Intent(this, MumAppWidgetProviderMini.class);
    intentSend2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(getApplication());
    int[] ids2 = appWidgetManager2.getAppWidgetIds(new ComponentName(getApplication(), MumAppWidgetProviderMini.class));
    intentSend2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
    sendBroadcast(intentSend2);
    wakeLock.release();
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Tracks the sign of the Z axis, which is positive face up and negative face down.
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      float sensorZ = event.values[2];

      // The first reading becomes the baseline.
      if (lastSensorValue == 0) {
        lastSensorValue = sensorZ;
      } else if (sensorZ * lastSensorValue < 0) // behind of horizontal axis
      {
        // Counts readings whose sign is opposite to the baseline; after 10 of them in a row the
        // baseline flips and the count resets. Example: with a baseline of 9.8, ten readings near
        // -9.7 mark the phone face down.
        flipCount++;
        if (flipCount == 10) {
          lastSensorValue = sensorZ;
          flipCount = 0;

          if (sensorZ > 0) {
            Log.d("TAG", "now screen is facing up.");
          } else if (sensorZ < 0) {
            Log.d("TAG", "now screen is facing down.");
            // The alarm stops on face down only if the flip setting is on; turning back face up
            // only logs.
            if(sessionApp.getFlippScreenChange())
            {
              stopAlarm();
            }
          }
        }
      } else {
        // A reading with the baseline's sign, or exactly 0, breaks the run and resets the count,
        // so brief wobbles do not count as a flip.
        if (flipCount > 0) {
          lastSensorValue = sensorZ;
          flipCount = 0;
        }
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }
  /**
   * The no-argument Handler binds to the looper of the thread that constructs the service, so
   * progressTask runs there and not on the timer thread.
   */
  public final Handler uiHandler = new Handler();
  public final Runnable progressTask = new Runnable() {
    @Override
    public void run() {
      if (serviceContext != null && isCallActive(serviceContext)) {
        stopAlarm();
      }
    }
  };

  /**
   * Each call makes a new Timer that posts progressTask at once and then every 1000 ms until
   * stopAlarm cancels it.
   */
  public void setProgresss() {

    progressTimer = new Timer();
    progressTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        uiHandler.post(progressTask);
      }
    }, 0, 1000);
  }
  /**
   * Last Z reading, kept as the up or down baseline; 0 until the first event.
   */
  public float lastSensorValue=0;
  /**
   * Opposite-sign readings seen in a row since the baseline was last set.
   */
  public int flipCount=0;
}
