/*
 * Full-screen alert activity shown when a prayer-time or reminder alarm fires. It wakes the screen
 * over the lock screen, reads the alarm index and type from the launching intent, fills in the
 * title and texts, shows banner ads and plays a sound chosen from stored settings. Most exits take
 * one path: unregister the stop receiver, call releaseAlarmResources, then finish, which stops the
 * player, drops the wake lock, refreshes both home-screen widgets and unregisters listeners. The
 * volume keys and turning the phone face down instead swap in the silent clip, whose completion
 * then closes the screen. A one-second timer drives a background slideshow and a phone-call check,
 * and a delayed task later gives the lock screen back.
 */
package com.lorvirio.android.muminun.Common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProvider;
import com.lorvirio.android.muminun.Schedual.MumAppWidgetProviderMini;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.LocaleHelper;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SensorEventListener so accelerometer readings can detect the phone being turned face
 * down.
 */
public class AlarmReceiverActivity extends Activity  implements SensorEventListener {
    public TextView timeText, contentText, titleText,locationText,subText;
    public Button goAthkarButton;
    public ImageView shareImage;
    public ImageView closeImage, adImage,backImage;
    /**
     * Holds the sound chosen in the delayed setup, or the silent clip set by the volume keys or a
     * face-down flip.
     */
    public Uri soundUri;
    public LinearLayout shareAppLayout,bannerContainer,bannerDContainer;
    public RelativeLayout stopAlarmLayout;
    /**
     * Current player; playAlarmSound replaces it, and releaseAlarmResources stops, releases and
     * clears it.
     */
    public MediaPlayer mediaPlayer;
    public DBUtili dbUtili;
    public Geocoder geocoder;
    /**
     * Result of the last reverse-geocoding lookup in getLocationManual; it holds at most one
     * address because the lookup asks for one.
     */
    public List<Address> addresses;
    public LoadingRequest loadingRequest;
    public AudioManager audioManager;
    public PowerManager powerManager;
    /**
     * Acquired in wakeUpScreen with a 60-second timeout; released in releaseAlarmResources and in
     * the delayed lock-screen hand-back.
     */
    public PowerManager.WakeLock wakeLock;
    public KeyguardManager keyguardManager;
    /**
     * Created in onCreate, onAttachedToWindow or onStart, whichever first finds it missing;
     * disabled in wakeUpScreen and re-enabled by the delayed hand-back.
     */
    public KeyguardManager.KeyguardLock keyguardLock;
    public SessionApp sessionApp;
    public String logTag = "AlarmActivity";
    public static final int NO_FLAG = 0;
    /**
     * Alarm index from the "CurrentAzan" extra; it stays -1 until onCreate reads it, and only
     * values of 0 or more run the delayed setup.
     */
    public int currentAzanIndex = -1;
    /**
     * Set by UpdateUIAzan from the alarm index and used as the key for the stored azan settings; 6
     * marks the sunrise alert, which always plays the silent clip.
     */
    public int prayerId = -1;
    /**
     * Alert type from the "TypeID" extra: 0 and 1 are prayer alarms, and 2, 3, 4 and 5 are the
     * reminder kinds handled in onCreate; it becomes -1 when the extra is missing.
     */
    public int alertTypeId = 0;
    /**
     * Drawable ids for the slideshow; onCreate fills the list with 18 entries and shuffles it, so
     * indexes 0 to 17 are valid.
     */
    public List<Integer> backgroundImages = new ArrayList<>();
    /**
     * Registered in onCreate for the "com.hello.action" broadcast, so another component can close
     * the alarm screen.
     */
    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        // Closes the screen on the stop broadcast; releaseAlarmResources also unregisters this
        // receiver, so no separate unregister call is needed here.
        @Override
        public void onReceive(Context context, Intent intent) {
            CancelNotification(AlarmReceiverActivity.this);
            releaseAlarmResources();
            finish();
        }
    };
    public SensorManager sensorManager;

    /**
     * Removes the notification posted under id 159; cancel only affects a notification with that
     * same id.
     */
    public void CancelNotification(Context ctx) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
        nMgr.cancel(159);

    }

    /**
     * Refreshes the saved location only when auto location is on and fine-location permission is
     * granted; otherwise it does nothing. Any exception from the lookup is logged and swallowed,
     * so callers such as releaseAlarmResources carry on.
     */
    public void CheckUserPermissions(Context context) {
        if (getApplicationContext() == null || !sessionApp.getAutoLocation()) {

        } else {
            try {
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {

                    getLocationManual(context);
                }
            } catch (Exception e) {
                Log.i("Location", "fail3");

                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe shows it only briefly before
     * it hides again.
     */
    public void FullScreencall() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Maps the alarm index to the prayer id used for settings and appends the prayer name to the
     * title text already in the layout. The mapping is 0 to 1, 1 to 6, 2 to 2, 3 to 3, 5 to 4 and
     * 6 to 5. Index 4, or any other value, leaves prayerId at -1 and the title unchanged. Example:
     * index 5 gives prayerId 4 and a title ending in the maghrib string.
     */
    public void UpdateUIAzan(int id){
        contentText.setVisibility(View.GONE);
        if (id == 0) {
            prayerId = 1;
            titleText.setText(titleText.getText().toString() + " " + getString(R.string.fajr));

        }
        if (id == 1) {
            prayerId = 6;
            // Sunrise replaces the title before appending, so its text becomes the now-is-time
            // string followed by the sunrise label in brackets.
            titleText.setText(getString(R.string.now_is_time));
            titleText.setText(titleText.getText().toString() + " (" + getString(R.string.sunrisetime) + ")");

        }
        if (id == 2) {
            prayerId = 2;
            titleText.setText(titleText.getText().toString() + " " + getString(R.string.dhuhr));

        }
        if (id == 3) {
            prayerId = 3;
            titleText.setText(titleText.getText().toString() + " " + getString(R.string.asr));

        }
        if (id == 5) {
            prayerId = 4;
            titleText.setText(titleText.getText().toString() + " " + getString(R.string.maghrib));

        }
        if (id == 6) {
            prayerId = 5;
            titleText.setText(titleText.getText().toString() + " " + getString(R.string.ishaa));

        }
    }
    /**
     * Shows banner ads only when a network is available, and picks the banner position from the
     * alert type and index. Types 0 and 1 use the prayer index (0, 1, 2, 3, 5 or 6); each reminder
     * kind shows a banner only when its setting is on. Example: typeID 2 with the sahur alert
     * enabled shows the Sahor position whatever the index.
     */
    public final void showAlertBanner(int index,int typeID){
        if (loadingRequest.isNetworkAvailable(this))
        {
            if(typeID==0 || typeID==1) {
                if(index==0) {
                    showBannerAds(Constance.BannerPositionCD.Fajr);
                }
                else if(index==1) {
                    showBannerAds(Constance.BannerPositionCD.Sunrise);

                }
                else if(index==2) {
                    showBannerAds(Constance.BannerPositionCD.Duher);
                }
                else if(index==3) {
                    showBannerAds(Constance.BannerPositionCD.Asr);
                }
                else if(index==5) {
                    showBannerAds(Constance.BannerPositionCD.Maghrib);
                }
                else if(index==6) {
                    showBannerAds(Constance.BannerPositionCD.Isha);
                }
            }
            else if(typeID==2 && sessionApp.getActivateSahurAlert())
            {
                showBannerAds(Constance.BannerPositionCD.Sahor);
            }
            else if(typeID==3 && sessionApp.getActivateAlert2())
            {
                showBannerAds(Constance.BannerPositionCD.AthkarQeamNight);
            }
            else if(alertTypeId==5 && sessionApp.getActivateAlert1())
            {
                // Indexes 12 to 15 pick the morning, night, sleep and wakeup athkar positions; any
                // other index shows no banner.
                if (index == 12) {
                    showBannerAds(Constance.BannerPositionCD.AthkarMorning);
                }
                else if (index == 13) {
                    showBannerAds(Constance.BannerPositionCD.AthkarNight);
                }
                else if (index == 14) {
                    showBannerAds(Constance.BannerPositionCD.AthkarSleep);
                }
                else if (index == 15) {
                    showBannerAds(Constance.BannerPositionCD.AthkarWakeup);
                }
            }
            else if(alertTypeId==4 && sessionApp.getActivateAlert3())
            {
                showBannerAds(Constance.BannerPositionCD.Duha);
            }


        }
    }

    /**
     * Wraps the base context with the saved language before the activity loads resources, so every
     * getString call here uses that locale. A local SessionApp is built because the field is only
     * set later, in onCreate.
     */
    @Override
    public void attachBaseContext(Context context)
    {
        SessionApp sessionApp = new SessionApp(context);
        super.attachBaseContext(LocaleHelper.onAttach(context, sessionApp.getLang()));
    }

    /**
     * Tears down everything the alarm holds. It can run more than once, for example a close action
     * followed by onDestroy, so each step checks for null or catches its exception. It first
     * refreshes the saved location, then stops the player, releases the wake lock, asks both
     * widget providers to redraw, and unregisters the sensor listener and the stop receiver.
     */
    public void releaseAlarmResources() {
        try {
            CheckUserPermissions(AlarmReceiverActivity.this);
        } catch (Exception e) {

        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the field lets a repeat call skip the player.
                mediaPlayer = null;
            }
        } catch (Exception e) {

        }
        // The isHeld check skips a lock that has already timed out or been released.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        try {

            // Sends the standard widget update action with every id of this provider, so each
            // placed widget redraws right after the alarm.
            Intent intent = new Intent(AlarmReceiverActivity.this, MumAppWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), MumAppWidgetProvider.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }
        try {

            // Same refresh for the second widget provider.
            Intent intent = new Intent(AlarmReceiverActivity.this, MumAppWidgetProviderMini.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            int[] ids = AppWidgetManager.getInstance(getApplication())
                    .getAppWidgetIds(new ComponentName(getApplication(), MumAppWidgetProviderMini.class));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            sendBroadcast(intent);
        } catch (Exception e) {

        }
        try {
            sensorManager.unregisterListener(this);
        } catch (Exception e) {

        }
        try {
            if(stopReceiver!=null) {
                // On a second call the receiver is no longer registered, so this throws
                // IllegalArgumentException, which the catch logs.
                unregisterReceiver(stopReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the slideshow; it is created in setProgress and cancelled in onDestroy.
     */
    public Timer progressTimer;
    /**
     * Created while the activity is constructed on the main thread, so tickTask posted through it
     * runs on the main thread and can touch views.
     */
    public final Handler handler = new Handler();
    /**
     * Counts one-second ticks for the current image; once it reaches 30, the next tick moves on to
     * the next image.
     */
    public int animationStep = 0;
    /**
     * Slideshow position; it starts at -1, which matches no branch, so the image set in onCreate
     * stays for the first cycle.
     */
    public int imageIndex = -1;
    /**
     * True on the first tick of each image, so the fade and image change happen once per image
     * rather than every second.
     */
    public boolean imageChangePending = true;
    public final Runnable tickTask = new Runnable() {
        // Runs once a second on the main thread. Each image lasts 31 ticks: one tick sets the
        // image and moves the step to 1, 29 more ticks count up to 30, and then a tick with step
        // 30 advances the index and resets the count. After every tick it also ends the screen if
        // a call is active. Exceptions are swallowed, so one failing tick does not stop later
        // ones.
        @Override
        public void run() {
            try {
                if (AlarmReceiverActivity.this != null) {
                    if (animationStep < 30) {
                        if (imageChangePending) {
                            // Each branch fades in the entry of backgroundImages at the same
                            // position as imageIndex, for indexes 0 to 17.
                            if (imageIndex == 0) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(0));
                            } else if (imageIndex == 1) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(1));
                            } else if (imageIndex == 2) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(2));

                            } else if (imageIndex == 3) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(3));

                            } else if (imageIndex == 4) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(4));

                            } else if (imageIndex == 5) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(5));

                            } else if (imageIndex == 6) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(6));

                            } else if (imageIndex == 7) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(7));

                            } else if (imageIndex == 8) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(8));

                            } else if (imageIndex == 9) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(9));

                            } else if (imageIndex == 10) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(10));

                            } else if (imageIndex == 11) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(11));

                            } else if (imageIndex == 12) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(12));

                            } else if (imageIndex == 13) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(13));

                            } else if (imageIndex == 14) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(14));

                            } else if (imageIndex == 15) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(15));

                            } else if (imageIndex == 16) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(16));

                            } else if (imageIndex == 17) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                backImage.setImageResource(backgroundImages.get(17));

                            } else if (imageIndex == 18) {
                                Animation animation = AnimationUtils.loadAnimation(AlarmReceiverActivity.this, R.anim.fead);
                                backImage.startAnimation(animation);
                                // Index 18 shows the first image again because the list holds only
                                // 18 entries; index 19 matches no branch and keeps the current
                                // image.
                                backImage.setImageResource(backgroundImages.get(0));

                            }


                        }
                        imageChangePending = false;
                        animationStep++;
                    } else {
                        // After index 19 the index wraps to -1, and the increment below brings it
                        // to 0, which restarts the slideshow.
                        if (imageIndex == 19) {
                            imageIndex = -1;
                        }
                        imageChangePending = true;
                        imageIndex++;
                        animationStep = 0;

                    }

                    // MODE_IN_CALL or MODE_RINGTONE means a phone call has taken over audio, so
                    // the alarm ends instead of playing over it.
                    if (isCallActive(AlarmReceiverActivity.this)) {
                        // Call is still active.
                        try {
                            if (stopReceiver != null) {
                                unregisterReceiver(stopReceiver);
                            }
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                        }
                        // releaseAlarmResources does not cancel progressTimer; onDestroy, reached
                        // through finish, does that.
                        releaseAlarmResources();
                        finish();
                    } else {

                    }
                }

            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back is disabled while the alarm is showing
        return;
    }

    public void broadcastIntent(Context context)
    {
        LoadingRequest.SendDailyBroadCast(context);
    }
    /**
     * Acquires a full wake lock that turns the screen on and lapses after 60 seconds, then lets
     * the window show over the lock screen. From API 27 it uses setShowWhenLocked and
     * setTurnScreenOn; older versions add the matching window flags, including keep-screen-on.
     * Each call creates a new lock and overwrites the wakeLock field.
     */
    public final void wakeUpScreen() {
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:CAll");
        wakeLock.acquire(60000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            // onCreate creates keyguardLock before the first call, and this check covers the case
            // where it is missing.
            if (keyguardLock != null) {
                keyguardLock.disableKeyguard();
            }
            Log.e("LockScreenA", "12");
        } else {
            // For older versions, using deprecated flags
            Log.e("LockScreenA", "13");
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }
    }
    /**
     * Plays uri asynchronously and closes the activity when playback completes, so the alarm
     * screen lasts as long as the clip. A second call releases the current player and replaces the
     * mediaPlayer field with a new one. This is how the silent clip cuts off a playing sound.
     */
    public final void playAlarmSound(final Context context, Uri uri) {
        // Pausing and then releasing the old player stops its sound before the field points at the
        // new player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // With silent mode off, the stored volume level picks the stream: 0 is ring, 1 is
            // music and 2 is alarm; any other level keeps the player's default stream.
            if (!sessionApp.getActivateSilent()) {
                if(sessionApp.getVolumeLevel()==0) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);

                }
                else  if(sessionApp.getVolumeLevel()==1) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                }
                else  if(sessionApp.getVolumeLevel()==2) {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

                }

            }
            else {
                // With silent mode on, it picks the first of ring, music and alarm whose current
                // volume is above zero; if all three are at zero, the default stream is kept.
                // Example: ring muted and music at 5 gives the music stream.
                if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0)
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0)
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                else if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0)
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            }
            // Preparation runs in the background and the prepared listener starts playback, so
            // this method returns before any sound plays.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

            // Track playback completion
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        if(stopReceiver!=null) {
                            unregisterReceiver(stopReceiver);
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    releaseAlarmResources();
                    finish();
                }
            });
        } catch (IOException e) {

            // A data source that cannot be opened ends the alarm at once rather than leaving a
            // silent screen.
            try {
                if(stopReceiver!=null) {
                    unregisterReceiver(stopReceiver);
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            releaseAlarmResources();
            finish();
            System.out.println("OOPS");
        }
    }

    /**
     * Builds the alarm screen. The session and request helpers and the keyguard lock come first,
     * then the layout, the shuffled slideshow, immersive mode, screen wake-up and the database.
     * After wiring the controls and starting the timer and the accelerometer, it reads the extras.
     * When the index is 0 or more, it posts the content and sound setup half a second later and
     * the lock-screen hand-back five minutes later.
     */
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        sessionApp = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);

        // The keyguard lock is prepared before super.onCreate so that wakeUpScreen, called below,
        // can disable it.
        if (keyguardManager == null) {
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        RelativeLayout master=findViewById(R.id.master);

        backgroundImages.add(R.drawable.back_ground_img_alarm1);
        backgroundImages.add(R.drawable.back_ground_img_alarm2);
        backgroundImages.add(R.drawable.back_ground_img_alarm3);
        backgroundImages.add(R.drawable.back_ground_img_alarm4);
        backgroundImages.add(R.drawable.back_ground_img_alarm5);
        backgroundImages.add(R.drawable.back_ground_img_alarm6);
        backgroundImages.add(R.drawable.back_ground_img_alarm7);
        backgroundImages.add(R.drawable.back_ground_img_alarm8);
        backgroundImages.add(R.drawable.back_ground_img_alarm9);
        backgroundImages.add(R.drawable.back_ground_img_alarm10);
        backgroundImages.add(R.drawable.back_ground_img_alarm11);
        backgroundImages.add(R.drawable.back_ground_img_alarm12);
        backgroundImages.add(R.drawable.back_ground_img_alarm13);
        backgroundImages.add(R.drawable.back_ground_img_alarm14);
        backgroundImages.add(R.drawable.back_ground_img_alarm15);
        backgroundImages.add(R.drawable.back_ground_img_alarm16);
        backgroundImages.add(R.drawable.back_ground_img_alarm17);
        backgroundImages.add(R.drawable.back_ground_img_alarm18);
        // Shuffling gives each alarm a different image order; the entry at position 17 becomes the
        // first background shown.
        Collections.shuffle(backgroundImages);
        FullScreencall();
        wakeUpScreen();
        dbUtili = new DBUtili(this);
        // The database stays open for the settings lookups in the delayed setup.
        dbUtili.openDB();
        stopAlarmLayout = (RelativeLayout) findViewById(R.id.stopAlarm);
        locationText = (TextView) findViewById(R.id.LocationName);

        adImage = (ImageView) findViewById(R.id.Adimg);
        titleText = (TextView) findViewById(R.id.Title);
        contentText = (TextView) findViewById(R.id.name);
        subText = (TextView) findViewById(R.id.subText);
        timeText = (TextView) findViewById(R.id.time);
        closeImage = (ImageView) findViewById(R.id.close);
        shareImage = (ImageView) findViewById(R.id.ShareImage);
        bannerContainer=findViewById(R.id.banner_container);
        bannerDContainer=findViewById(R.id.banner_d_container);
        goAthkarButton=findViewById(R.id.goAthkar);
         backImage = (ImageView) findViewById(R.id.BackImage);
        goAthkarButton.setVisibility(View.GONE);
        shareAppLayout = (LinearLayout) findViewById(R.id.ShareApp);
        ImageView logo = (ImageView) findViewById(R.id.image);
        TextView Title = (TextView) findViewById(R.id.title);
        LinearLayout watchContainerWidget = findViewById(R.id.masterAd);
        LinearLayout watchContainer = findViewById(R.id.LayWatch);
        closeImage.setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.SRC_ATOP);
        shareImage.setColorFilter(getResources().getColor(R.color.main), PorterDuff.Mode.SRC_ATOP);
        timeText.setText(LoadingRequest.getCurrentTimeWithoutMillS());
        // The last shuffled entry is shown first because the slideshow reaches index 0 only after
        // its first cycle.
        backImage.setImageResource(backgroundImages.get(17));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hello.action");
        try {
            if(stopReceiver!=null) {
                // A failed registration is only logged; later unregister calls then throw
                // IllegalArgumentException, which their callers catch.
                registerReceiver(stopReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Tapping the stop area ends the alarm: it unregisters the receiver, releases everything
        // and finishes.
        stopAlarmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(stopReceiver!=null) {
                        unregisterReceiver(stopReceiver);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                releaseAlarmResources();
                finish();


            }
        });
        // The close icon ends the alarm the same way the stop area does.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(stopReceiver!=null) {
                        unregisterReceiver(stopReceiver);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }


                releaseAlarmResources();
                finish();

            }
        });

        // Opens one of two URL constants in a browser: one for index 9 and the other for any other
        // index.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentAzanIndex == 9 ) {
                    openWebPage(Constance.NOOR_URL,AlarmReceiverActivity.this);
                } else {
                    openWebPage(Constance.MUMBARAKAH_URL,AlarmReceiverActivity.this);
                }
            }
        });




        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String titleShare = getString(R.string.alert_title);
                String langText = "en";
                // Only Arabic is kept; any other saved language, or none, shares the English
                // version.
                if (sessionApp.getLang() != null && sessionApp.getLang().equals("ar")) {
                    langText = "ar";
                }
                // The share text is the alert title, the store link built from this package name,
                // and the share URL with each "en" replaced by the language code, followed by that
                // code and ".html". Example: with "ar", each "en" in the URL becomes "ar" and
                // "ar.html" is appended.
                String shareText = titleShare + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + Constance.SHAREL_URL.replace("en", langText) + langText + ".html";

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });


        // Starts the one-second tick before the extras are read, so the slideshow and call check
        // run on every launch, even one without extras.
        setProgress();
        Bundle extras = getIntent().getExtras();
        SensorManager sensorService = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager = sensorService;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME gives frequent readings, so the face-down check in onSensorChanged
        // reacts quickly.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // read the alarm details passed with the intent
        if (extras != null) {
            currentAzanIndex = extras.getInt("CurrentAzan", -1);

            alertTypeId = extras.getInt("TypeID", -1);

            Log.i("TagAlarm", currentAzanIndex + "");

            // An index below 0, including a missing extra, skips the content, sound and
            // lock-screen hand-back; the screen then shows only the layout defaults until it is
            // closed.
            if (currentAzanIndex >= 0) {
                // The half-second delay runs the setup after onCreate returns; it fills in the
                // city name, banners, texts and sound for the alert type.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        locationText.setText(sessionApp.getCityName());

                        showAlertBanner(currentAzanIndex,alertTypeId);
                        if (alertTypeId == 0 || alertTypeId == 1) {


                            UpdateUIAzan(currentAzanIndex);

                            List<AzanSettings> azanSettings = new ArrayList<>();

                            // Looks up the sound settings for the prayer; only the first row is
                            // used.
                            azanSettings = dbUtili.GetAzanSettingsMain(prayerId);


                            // Sunrise (prayerId 6) and a prayer with no stored settings skip this
                            // block; of those two, only sunrise then plays the silent clip.
                            if (azanSettings.size() > 0 && prayerId != 6) {

                                // Notification type 0 means an audible azan; any other type plays
                                // the silent clip, which closes the screen when it finishes.
                                if (azanSettings.get(0).getAzanTypeNotification() == 0) {
                                    // Fajr (prayerId 1) has its own list: sound ids 0 to 5 pick
                                    // built-in clips, and 6 is a custom URI stored in the
                                    // settings. For the other prayers, ids 0 to 9 are built-in and
                                    // 10 is custom. An id outside these ranges leaves soundUri as
                                    // it was. Example: Fajr with id 2 gives fajer_c, while Asr
                                    // with id 2 gives athan_c.
                                    if (azanSettings.get(0).getSoundID() == 0&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_e);

                                    } else if (azanSettings.get(0).getSoundID() == 1&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fajer_b);

                                    } else if (azanSettings.get(0).getSoundID() == 2&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fajer_c);

                                    } else if (azanSettings.get(0).getSoundID() == 3&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fajer_a);

                                    } else if (azanSettings.get(0).getSoundID() == 4&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_i);

                                    } else if (azanSettings.get(0).getSoundID() == 5&&prayerId==1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_j);

                                    } else if (azanSettings.get(0).getSoundID() == 6&&prayerId==1) {

                                        // Reads the settings again to get the stored custom sound
                                        // URI string.
                                        soundUri = Uri.parse(dbUtili.GetAzanSettingsMain(prayerId).get(0).getSoundCustom());
                                    } else if (azanSettings.get(0).getSoundID() == 0) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_e);

                                    } else if (azanSettings.get(0).getSoundID() == 1) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_b);

                                    } else if (azanSettings.get(0).getSoundID() == 2) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_c);

                                    } else if (azanSettings.get(0).getSoundID() == 3) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_d);

                                    } else if (azanSettings.get(0).getSoundID() == 4) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_a);

                                    } else if (azanSettings.get(0).getSoundID() == 5) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_f);

                                    } else if (azanSettings.get(0).getSoundID() == 6) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_g);

                                    } else if (azanSettings.get(0).getSoundID() == 7) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_h);

                                    } else if (azanSettings.get(0).getSoundID() == 8) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_i);

                                    } else if (azanSettings.get(0).getSoundID() == 9) {
                                        soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.athan_j);

                                    } else if (azanSettings.get(0).getSoundID() == 10) {
                                        soundUri = Uri.parse(dbUtili.GetAzanSettingsMain(prayerId).get(0).getSoundCustom());

                                    }
                                } else {

                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);

                                }
                                playAlarmSound(AlarmReceiverActivity.this, soundUri);
                            } else {
                                // With no settings row, a prayer other than sunrise plays nothing,
                                // and the screen stays until it is closed or a call starts.
                                if (prayerId == 6) {

                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                                    playAlarmSound(AlarmReceiverActivity.this, soundUri);

                                }
                            }
                        }
                        else if(alertTypeId==2)
                        {
                            // Each reminder kind acts only when its setting is on; otherwise the
                            // screen keeps the layout texts and plays nothing.
                            if (sessionApp.getActivateSahurAlert()) {
                                contentText.setText(getString(R.string.sahoor_sub_txt));
                                titleText.setText(getString(R.string.sahoor_title));
                                subText.setText(getString(R.string.sahoor_txt_note));
                                soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm5);
                                // The alarm clip is the default; a non-zero stored value switches
                                // to the silent clip.
                                if (sessionApp.getAlertActivateSuhor()!=0) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                                }
                                playAlarmSound(AlarmReceiverActivity.this, soundUri);
                            }
                        }
                        else if(alertTypeId==3)
                        {
                            if (sessionApp.getActivateAlert2()) {
                                contentText.setText(getString(R.string.alert_content_2));
                                titleText.setText(getString(R.string.alert_12));
                                // Indexes 9 and 10 pick different clips; any other index leaves
                                // soundUri unchanged, which is null unless a silent override
                                // follows.
                                if (currentAzanIndex == 9 ) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm6);
                                }
                                if (currentAzanIndex == 10 ) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm2);
                                }
                                if (sessionApp.getNotAlert2()!=0) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                                }

                                playAlarmSound(AlarmReceiverActivity.this, soundUri);
                            }
                        }
                        else if(alertTypeId==5)
                        {
                            if (sessionApp.getActivateAlert1()) {
                                if(currentAzanIndex==12) {
                                    titleText.setText(getString(R.string.alert_9));
                                    contentText.setText(getString(R.string.alert_content_morning));
                                }
                                if(currentAzanIndex==13) {
                                    titleText.setText(getString(R.string.alert_8));
                                    contentText.setText(getString(R.string.alert_content_evning));
                                }

                                if(currentAzanIndex==14) {
                                    titleText.setText(getString(R.string.alert_11));
                                    contentText.setText(getString(R.string.alert_content_before_sleeping));
                                }
                                if(currentAzanIndex==15) {
                                    titleText.setText(getString(R.string.alert_10));
                                    contentText.setText(getString(R.string.alert_content_waking_up));
                                }

                                soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm1);
                                if (sessionApp.getNotAlert1()!=0) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                                }
                                playAlarmSound(AlarmReceiverActivity.this, soundUri);
                                // Only this reminder kind shows the button; onCreate hides it for
                                // all the others.
                                goAthkarButton.setVisibility(View.VISIBLE);
                                goAthkarButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Passes an "Id" extra chosen from the index: 12 to 15 map
                                        // to 11331 to 11334, and any other index maps to 1133.
                                        // HomeActivity starts before the release and finish, and
                                        // releaseAlarmResources unregisters the receiver.
                                        Intent ReturnIntent = new Intent(AlarmReceiverActivity.this,HomeActivity.class);
                                        if(currentAzanIndex==12)
                                            ReturnIntent.putExtra("Id", 11331);
                                            else if(currentAzanIndex==13)
                                            ReturnIntent.putExtra("Id", 11332);
                                            else if(currentAzanIndex==14)
                                            ReturnIntent.putExtra("Id", 11333);
                                            else if(currentAzanIndex==15)
                                            ReturnIntent.putExtra("Id", 11334);
                                        else
                                            ReturnIntent.putExtra("Id", 1133);

                                        startActivity(ReturnIntent);
                                        releaseAlarmResources();
                                        finish();
                                    }
                                });
                            }
                        }
                        else if(alertTypeId==4)
                        {
                            if (sessionApp.getActivateAlert3()) {
                                titleText.setText(getString(R.string.alert_13));
                                contentText.setText(getString(R.string.alert_content_4));
                                soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm3);


                                if (sessionApp.getNotAlert3()!=0) {
                                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                                }
                                playAlarmSound(AlarmReceiverActivity.this, soundUri);
                            }
                        }

                    }
                }, 500);

                // Posted only for an index of 0 or more; it reverses the lock-screen settings made
                // in wakeUpScreen. Any lock taken with the 60-second timeout has lapsed by then,
                // so the isHeld check guards the release.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Give the lock screen back after five minutes

                        if (getApplicationContext() != null && getContentResolver() != null) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                setShowWhenLocked(false);
                                setTurnScreenOn(false);
                                if (keyguardLock != null) {
                                    keyguardLock.reenableKeyguard();
                                }
                            } else {
                                // On older versions, clears the window flags in this numeric mask
                                // and then re-enables the keyguard.
                                getWindow().clearFlags(6817751);

                                if (keyguardLock != null) {
                                    keyguardLock.reenableKeyguard();
                                }
                            }


                            if (wakeLock != null && wakeLock.isHeld())
                                wakeLock.release();


                        }
                    }
                }, 300000);


            }
        }

    }
    /**
     * Opens the URL in whatever app handles ACTION_VIEW, started from the given context.
     */
    public void openWebPage(String url, Context context) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(intent);
    }
    /**
     * Schedules a task that runs at once and then every 1000 ms on the Timer's own thread; it only
     * posts tickTask to the main-thread handler, so views are updated on the main thread.
     */
    public void setProgress() {
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(tickTask);
            }
        }, 0, 1000);
    }

    /**
     * Consumes both volume keys, so they never change the system volume while this screen has
     * focus. On a key press, and only when the volume-button setting is on, it swaps in the silent
     * clip; the key release is consumed with no action. Holding a key repeats ACTION_DOWN, which
     * restarts the silent clip each time.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN && sessionApp.getButtonVolumeChange()) {
                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                    playAlarmSound(this, soundUri);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN && sessionApp.getButtonVolumeChange()) {
                    soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                    playAlarmSound(this, soundUri);
                }
                return true;

            default:
                return super.dispatchKeyEvent(event);
        }
    }
    /**
     * Builds two banners with the same section code, one in each banner container.
     */
    public final void showBannerAds(int sectionCode) {
        new AdManager(this).BuildBannerComponentAdsAlarmPageC(bannerContainer,sectionCode);
        new AdManager(this).BuildBannerComponentAdsAlarmPageD(bannerDContainer,sectionCode);
    }

    /**
     * Reverse-geocodes the tracker's current coordinates into one address in the saved language,
     * defaulting to "en". Coordinates and the city name are saved only when auto location is on
     * and the latitude is non-zero. The name is the locality and the country joined by a space;
     * with neither, the first address line is used when the address has more than one line.
     * Example: locality "A" and country "B" give "A B"; a country alone gives " B" with a leading
     * space.
     */
    public void getLocationManual(Context context) {
        SessionApp sessionApp = null;

        try {
            sessionApp = new SessionApp(context);
            GPSTracker gpsTracker = new GPSTracker(context);
            Locale myLocale = new Locale(sessionApp.getLang() != null ? sessionApp.getLang() : "en");
            geocoder = new Geocoder(context, myLocale);
            addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);

            // A null result returns here, so the coordinates are not saved either.
            if (addresses == null) {
                Log.i("Location", "addresses null");
                return;
            }

            // A latitude of exactly 0 is treated as no fix.
            if (getApplicationContext() == null || !sessionApp.getAutoLocation() || gpsTracker.getLatitude() == 0) {
                Log.i("Location", "gpsTracker null");
            } else {
                sessionApp.setUserLongitude("" + gpsTracker.getLongitude());
                sessionApp.setUserLatitude("" + gpsTracker.getLatitude());
                Log.e("AutotLocation", gpsTracker.getLatitude() + "  ,   " + gpsTracker.getLongitude());

                try {
                    if (addresses != null && addresses.size() > 0) {
                        String myLocation = "";
                        if (addresses.get(0).getLocality() != null) {
                            myLocation = addresses.get(0).getLocality();
                        }
                        if (addresses.get(0).getCountryName() != null) {
                            myLocation = myLocation + " " + addresses.get(0).getCountryName();
                        }
                        if (myLocation.equals("") && addresses.get(0).getMaxAddressLineIndex() > 0) {
                            myLocation = myLocation + addresses.get(0).getAddressLine(0);
                        }

                        sessionApp.setCityName(myLocation);


                    }

                } catch (Exception e) {
                    Log.e("BOOMBOOMTESTGPS", "" + e.getMessage());

                }
            }

        } catch (IOException e) {

            Log.i("Location", "fail3");

            e.printStackTrace();
        }
    }

    /**
     * Uses the audio mode rather than telephony state, so no phone permission is needed; an
     * incoming ring counts as an active call.
     */
    public boolean isCallActive(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int callState = manager.getMode();
        if (callState == AudioManager.MODE_IN_CALL || callState == AudioManager.MODE_RINGTONE) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Repeats the keyguard setup and the wake-up once the window is attached, so the lock-screen
     * settings apply to an existing window. Each call to wakeUpScreen acquires a new 60-second
     * lock.
     */
    @Override
    public  void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (keyguardManager == null) {
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
        }
        wakeUpScreen();

    }
    /**
     * Makes sure keyguardLock exists each time the activity starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (keyguardLock == null) {
            keyguardLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("MyKeyguardLock");
        }

    }
    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Releases resources again; on a second run only the guarded steps are hit. It then stops the
     * tick timer and removes any pending tick, so no tick runs against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        releaseAlarmResources();
        if (progressTimer != null) {
            progressTimer.cancel();
            handler.removeCallbacks(tickTask);
        }
        super.onDestroy();
    }

    /**
     * Uses the accelerometer z value, whose sign flips when the phone is turned over. A flip
     * counts only after 10 readings in a row have the sign opposite to lastOrientation, and a
     * reading with the same sign resets the count. Example: with lastOrientation at 9.8, ten
     * readings near -9.7 bring flipCount to 10, report face down and, if the flip setting is on,
     * play the silent clip.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float currentOrientation = event.values[2];
            Log.d(logTag, "now screen is facing up. " + flipCount + "  |  "+ 10);

            // The first reading, or the first after a zero reading reset the reference, becomes
            // the reference sign.
            if (lastOrientation == 0)
                lastOrientation = currentOrientation;
            else if (lastOrientation * currentOrientation < 0) {
                flipCount++;
                if (flipCount == 10) {
                    // Only a completed flip updates the reference, so brief shakes across zero are
                    // not counted.
                    lastOrientation = currentOrientation;
                    flipCount = 0;
                    if (currentOrientation > 0)
                        Log.d(logTag, "now screen is facing up.");
                    else if (currentOrientation < 0)
                    {
                        Log.d(logTag, "now screen is facing down.");
                        if (sessionApp.getFlippScreenChange()) {
                            soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.silent);
                            playAlarmSound(this, soundUri);
                        }
                    }
                }
            } else if (flipCount > 0) {
                lastOrientation = currentOrientation;
                flipCount = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    /**
     * Reference z value for flip detection; 0 means no reference yet.
     */
    public float lastOrientation = 0;
    /**
     * Number of consecutive readings with the sign opposite to lastOrientation; it resets to 0 on
     * a completed flip or on any agreeing reading.
     */
    public int flipCount = 0;

    /**
     * Rebuilds the session and request helpers when this callback runs for a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        sessionApp = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
    }
}
