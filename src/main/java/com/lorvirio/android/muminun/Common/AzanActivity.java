/*
 * Shows the day's prayer times on one screen and, once a second, a signed countdown on the row of
 * the upcoming or just-passed prayer, with controls for time format, calculation method, Asr rule,
 * a manual hour offset and per-prayer notification type. getPrayerDetails fills the list of seven
 * computed times and writes the adjusted times into the rows. It then calls AzanActions, which
 * picks the upcoming prayer index. onResume starts a Timer whose task posts updateRunnable to the
 * main-thread Handler every second. That runnable recomputes the index, turns the time since the
 * last prayer or until the next one into text through UpdateUIAzan, and recolours the notification
 * icons from the database. onPause, onStop and onDestroy cancel the timer and drop pending posts;
 * onResume starts a new one.
 */
package com.lorvirio.android.muminun.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver;
import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.NegativeSeekBar;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.lorvirio.android.muminun.Utility.ViewAnimation;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AzanCountClickListener;
import unnamed.PrayerFormatSpinnerListener;
import unnamed.PrayerMethodSpinnerListener;
import unnamed.AsrSpinnerListener;
import unnamed.AthanSettingsClickListener;
import unnamed.AzanCheckedListener;
import unnamed.EmptyAnimListener;
import unnamed.AzanToggleListener;
import unnamed.TimeChangeAutoToggleListener;
import unnamed.CloseButtonClickListener;
import unnamed.AzanPopupClickListener;
import unnamed.AzanDialogClickListener;
import unnamed.AzanSettingClickListener;
import unnamed.ChangeSoundClickListener;
import unnamed.TimeChangeSeekBarListener;
import unnamed.DecreaseClickListener;
import unnamed.StringUtils;

/**
 * Screen logic for the prayer-time page; every listener is built with this activity as its
 * argument, and the views, spinners, switches and helpers are public fields, so they are reachable
 * from those listener objects.
 */
public class AzanActivity extends BaseActivity {
    /**
     * Source of user settings read on each tick: extra minutes per prayer, the hour-change count,
     * the display format, the calculation method, the Asr rule, the language and the stored
     * latitude. It is rebuilt in onCreate and again in onConfigurationChanged.
     */
    public SessionApp sessionApp;
    public LoadingRequest loadingRequest;
    /**
     * Database helper; GetAzanSettingsMain(kind) returns the settings rows for one prayer kind,
     * and the code reads only the first row's extra minutes and notification type.
     */
    public DBUtili dbUtili;
    /**
     * Seven computed times indexed as in the comment below, filled by getPrayerDetails; it stays
     * null when no latitude is stored. Every entry gets ":00" appended before parsing or
     * formatting, so entries are used as times without seconds.
     */
    public ArrayList<String> prayerTimes;
    /**
     * prayerTime1Text to prayerTime6Text and countdownText1 to countdownText6 are the six display
     * rows, matching list indices 0, 1, 2, 3, 5 and 6 in that order; index 4 has no row.
     */
    public TextView prayerTime1Text, prayerTime2Text, prayerTime3Text, prayerTime4Text, prayerTime5Text, prayerTime6Text, timerText,azanSettingsText,
            countdownText1, countdownText2, countdownText3, countdownText4, countdownText5, countdownText6;
    public Switch malikiSwitch,timeChangeSwitch,timeChangeAutoSwitch;
    /**
     * The two digits after notificationIcon are display row and option: row 1 is fed by settings
     * kind 1, row 2 by kind 6 with only two options, and rows 3 to 6 by kinds 2 to 5.
     */
    public ImageView closeButton,notificationIcon11,notificationIcon12,notificationIcon13,notificationIcon21,notificationIcon22 ,
            notificationIcon31,notificationIcon32,notificationIcon33, notificationIcon41,notificationIcon42,notificationIcon43,
            notificationIcon51,notificationIcon52,notificationIcon53, notificationIcon61,notificationIcon62,notificationIcon63,
            decreaseButton,increaseButton,athanArrow;
    public Spinner timeFormatSpinner, methodSpinner,asrSpinner;
    public LinearLayout timeChangeLayout, athanSubLayout,
            openLayout1, openLayout2, openLayout3, openLayout4, openLayout5, openLayout6;
    public Button changeSoundButton;
    public NegativeSeekBar timeChangeSeekBar;
    // index into prayerTimes: 0 -> fajr # 1 -> sunrise # 2 -> dhuhr # 3 -> asr # 5 -> maghrib # 6 -> isha
    public int currentPrayerIndex = -1;
    /**
     * Both pairs hold settings kinds for the previous and upcoming prayer; the Kind pair is
     * written by updateRunnable and the Type pair by AzanActions. Each maps list index 0, 1, 2, 3,
     * 5, 6 to kind 1, 6, 2, 3, 4, 5, the same mapping getPrayerDetails uses.
     */
    public int currentSettingsKind = 0, nextSettingsKind = 0, currentSettingsType, nextSettingsType;
    /**
     * Half-width of the hour-change seek bar: onCreate sets its bounds to -2 and 2 from this
     * value, and refreshTimeChangeUi shifts the stored count by it.
     */
    public int timeChangeRange = 2;
    public int seekBarProgress = 0;
    /**
     * Last difference computed by updateRunnable; it is overwritten on every tick and is either
     * the time left to the upcoming prayer or the time since the previous one, depending on the
     * branch.
     */
    public long timeToNextPrayer = 0L;
    /**
     * Replaced by a new Timer on every onResume; cancelled in onPause, onStop and onDestroy.
     */
    public Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so runnables posted from the Timer thread run where views may be touched.
     */
    public final Handler handler = new Handler();

    /**
     * Runs once a second on the main thread. It refreshes currentPrayerIndex, splits the gap
     * between the previous and the upcoming prayer in half, and shows a "-" countdown to the
     * upcoming prayer in the first half nearer to it, or a "+" elapsed time since the previous
     * prayer otherwise. It then recolours the notification icons.
     */
    public final Runnable updateRunnable = new Runnable() {
        public void run() {
            if (getApplicationContext() != null) {
                // The index is recomputed on every tick, so the highlighted row moves on by itself
                // as soon as the clock passes an adjusted prayer time.
                AzanActions();
                // AzanActions leaves -1 only when prayerTimes is null, empty or shorter than seven
                // entries, for example when no latitude was stored, so the tick does nothing then.
                if (currentPrayerIndex == -1) {
                    return;
                }
                // sunChange collects the session's extra minutes for the upcoming prayer and
                // duhorChange those for the previous prayer; both are whole minutes scaled to
                // milliseconds later.
                long sunChange = 0, duhorChange = 0;
                // Index 0 means the upcoming prayer is fajr, so the gap runs from isha to fajr
                // across midnight and needs dates for yesterday, today or tomorrow instead of the
                // single-day comparison used for the other prayers.
                if (currentPrayerIndex == 0) {
                    String fajrTimeVal = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(0), ":00");
                    // Kind 1 holds fajr's stored extra minutes and kind 5 isha's; each is summed
                    // with the session's extra minutes for that prayer and scaled to milliseconds,
                    // so 2 + 3 minutes gives 300000 before StringUtils folds in the hour-change
                    // term.
                    int timeIntervalMin = dbUtili.GetAzanSettingsMain(1).get(0).getTimeAdditional();
                    int fajrInterval = (sessionApp.getAdditionalTimeFajer() + timeIntervalMin) * 60 * 1000;
                    // This path always passes format code 1 to getAddTimeValue rather than the
                    // user's display format, so the string that is then suffixed with ":00" and
                    // parsed has the same layout whatever format the user picked.
                    String fajerTime = LoadingRequest.getAddTimeValue(fajrTimeVal, StringUtils.computeCountTimeChangeOffset(sessionApp, 60, 60, 1000, fajrInterval), 1);

                    String ishaTimeVal = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(6), ":00");
                    int timeIntervalMin5 = dbUtili.GetAzanSettingsMain(5).get(0).getTimeAdditional();
                    int ishaInterval = (sessionApp.getAdditionalTimeIsha() + timeIntervalMin5) * 60 * 1000;
                    String ishaTime = LoadingRequest.getAddTimeValue(ishaTimeVal, StringUtils.computeCountTimeChangeOffset(sessionApp, 60, 60, 1000, ishaInterval), 1);

                    // The adjusted times come back without seconds, so ":00" is appended again
                    // before they are compared or combined with dates.
                    String fajerTime2 = fajerTime + ":00";
                    String ishaTime2 = ishaTime + ":00";
                    // True from midnight up to and including adjusted fajr, meaning the isha that
                    // opened this gap belongs to yesterday; false after isha, when fajr is
                    // tomorrow.
                    boolean before = LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime()) <= LoadingRequest.getCurrentTime1(fajerTime2);

                    if (before) {
                        String time1 = LoadingRequest.getYesterdayDate() + " " + ishaTime2;
                        // Length of the gap from yesterday's adjusted isha to today's adjusted
                        // fajr, used only through its absolute value, so the order of the two ends
                        // does not matter for the half test.
                        long totalDureation = StringUtils.appendDateDifference(new StringBuilder(), " ", fajerTime, ":00", time1); // total window between two prayers

                        String now = StringUtils.appendCurrentDateTime(new StringBuilder(), " ");
                        timeToNextPrayer = StringUtils.appendDateDifference(new StringBuilder(), " ", fajerTime, ":00", now);

                        // Half-window test: if isha was 20:00 yesterday and fajr is 05:00, the gap
                        // is 9 hours; at 01:00 fajr is 4 hours off, at most 4.5, so a countdown
                        // shows; at 23:30 the "+" branch shows the time since isha.
                        if (Math.abs(timeToNextPrayer) <= Math.abs(totalDureation / 2.0)) {
                            // The difference is taken again with a fresh clock reading just before
                            // display; the value from the test is discarded.
                            String nowAgain = StringUtils.appendCurrentDateTime(new StringBuilder(), " ");
                            timeToNextPrayer = StringUtils.appendDateDifference(new StringBuilder(), " ", fajerTime, ":00", nowAgain);
                            UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("- ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "-");
                        } else {
                            // Elapsed time since yesterday's isha, shown with "+"; UpdateUIAzan
                            // puts a "+" for index 0 on the sixth row, isha's row.
                            timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getYesterdayDate() + " " + ishaTime2, LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                            UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("+ ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "+");
                        }
                    } else {
                        // After isha the gap runs from today's adjusted isha to tomorrow's
                        // adjusted fajr.
                        long totalDureation = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + ishaTime2, LoadingRequest.getTomorrowDate() + " " + fajerTime2); // total window between two prayers

                        timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(StringUtils.appendCurrentDateTime(new StringBuilder(), " "), LoadingRequest.getTomorrowDate() + " " + fajerTime2);

                        // This test is strict, unlike the before-midnight one, so at exactly half
                        // the gap this branch shows the elapsed "+" text while the other shows the
                        // countdown.
                        if (Math.abs(timeToNextPrayer) < Math.abs(totalDureation / 2.0)) {
                            timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(StringUtils.appendCurrentDateTime(new StringBuilder(), " "), LoadingRequest.getTomorrowDate() + " " + fajerTime2);
                            UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("- ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "-");
                        } else {
                            // Elapsed time since today's adjusted isha.
                            timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + ishaTime2, LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                            UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("+ ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "+");
                        }
                    }
                } else {
                    // Finds the prayer that opened the current gap; index 4 has no entry in the
                    // cycle, so maghrib at 5 steps back to asr at 3 and every other index steps
                    // back by one.
                    int prayerIndex = 0;
                    if (currentPrayerIndex == 5) { // maghrib: the previous checked time is asr
                        prayerIndex = currentPrayerIndex - 2;
                    } else {
                        prayerIndex = currentPrayerIndex - 1;
                    }

                    // Maps the previous index to its settings kind; this branch only sees
                    // currentPrayerIndex 1, 2, 3, 5 or 6, so the previous index is always one of
                    // 0, 1, 2, 3 or 5.
                    if (prayerIndex == 0) {
                        currentSettingsKind = 1;
                    }
                    if (prayerIndex == 1) {
                        currentSettingsKind = 6;
                    }
                    if (prayerIndex == 2) {
                        currentSettingsKind = 2;
                    }
                    if (prayerIndex == 3) {
                        currentSettingsKind = 3;
                    }
                    if (prayerIndex == 5) {
                        currentSettingsKind = 4;
                    }
                    if (prayerIndex == 6) {
                        currentSettingsKind = 5;
                    }


                    // Maps the upcoming index to its kind; index 0 is missing because this branch
                    // never runs for fajr. Example: currentPrayerIndex 5 gives previous 3,
                    // currentSettingsKind 3 and nextSettingsKind 4.
                    if (currentPrayerIndex == 1) {
                        nextSettingsKind = 6;
                    }
                    if (currentPrayerIndex == 2) {
                        nextSettingsKind = 2;
                    }
                    if (currentPrayerIndex == 3) {
                        nextSettingsKind = 3;
                    }
                    if (currentPrayerIndex == 5) {
                        nextSettingsKind = 4;
                    }
                    if (currentPrayerIndex == 6) {
                        nextSettingsKind = 5;
                    }

                    // Session extra minutes for the upcoming prayer, picked by its index; maghrib
                    // at 5 reads getAdditionalTimeMaghreb.
                    int prayer = currentPrayerIndex;
                    if (prayer == 0) {
                        sunChange = (sessionApp.getAdditionalTimeFajer());
                    } else {
                        if (prayer == 1) {
                            sunChange = (sessionApp.getAdditionalTimeSunrise());
                        } else {
                            if (prayer == 2) {
                                sunChange = (sessionApp.getAdditionalTimeDuhor());
                            } else {
                                if (prayer == 3) {
                                    sunChange = (sessionApp.getAdditionalTimeAsr());
                                } else {
                                    if (prayer == 5) {
                                        sunChange = (sessionApp.getAdditionalTimeMaghreb());
                                    } else {
                                        if (prayer == 6) {
                                            sunChange = (sessionApp.getAdditionalTimeIsha());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Session extra minutes for the previous prayer; for maghrib this is asr's
                    // value, because the previous index is 3.
                    if (prayerIndex == 0) {
                        duhorChange = (sessionApp.getAdditionalTimeFajer());
                    } else {
                        if (prayerIndex == 1) {
                            duhorChange = (sessionApp.getAdditionalTimeSunrise());
                        } else {
                            if (prayerIndex == 2) {
                                duhorChange = (sessionApp.getAdditionalTimeDuhor());
                            } else {
                                if (prayerIndex == 3) {
                                    duhorChange = (sessionApp.getAdditionalTimeAsr());
                                } else {
                                    if (prayerIndex == 5) {
                                        duhorChange = (sessionApp.getAdditionalTimeMaghreb());
                                    } else {
                                        if (prayerIndex == 6) {
                                            duhorChange = (sessionApp.getAdditionalTimeIsha());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Previous prayer time shifted by its stored extra minutes plus session
                    // minutes, as long milliseconds, plus the hour-change term; 12:30 with 2 + 3
                    // extra minutes becomes 12:35 before any hour change.
                    String previousPrayerTimeVal = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(prayerIndex), ":00");
                    String previousPrayerTime = LoadingRequest.getAddTimeValue(previousPrayerTimeVal,
                            (dbUtili.GetAzanSettingsMain(currentSettingsKind).get(0).getTimeAdditional() + duhorChange) * 60L * 1000L
                                    + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000), 1);
                    // Upcoming prayer time shifted the same way, with the upcoming prayer's stored
                    // and session minutes.
                    String currentPrayerTimeVal = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(currentPrayerIndex), ":00");
                    String currentPrayerTime = LoadingRequest.getAddTimeValue(currentPrayerTimeVal,
                            (dbUtili.GetAzanSettingsMain(nextSettingsKind).get(0).getTimeAdditional() + sunChange) * 60L * 1000L
                                    + StringUtils.multiplyCountTimeChange(sessionApp, 60, 60, 1000), 1);

                    // Both ends are placed on today's date; for indices 1 to 6 the gap between
                    // consecutive prayers lies within one day, which is why only the fajr branch
                    // needs other dates.
                    String time11 = LoadingRequest.getCurrentDate() + " " + previousPrayerTime + ":00";
                    long totalDureation = StringUtils.appendDateDifference(new StringBuilder(), " ", currentPrayerTime, ":00", time11); // total window between two prayers

                    String now = StringUtils.appendCurrentDateTime(new StringBuilder(), " ");
                    // Difference between the upcoming adjusted prayer and now; only its absolute
                    // value is compared, so the argument order to appendDateDifference does not
                    // affect the test.
                    timeToNextPrayer = StringUtils.appendDateDifference(new StringBuilder(), " ", currentPrayerTime, ":00", now);

                    // Writes the raw previous and upcoming times, both adjusted times and the
                    // index to the error log under the tag "testTimes", once per tick.
                    StringBuilder tsx = new StringBuilder();
                    tsx.append(prayerTimes.get(prayerIndex));
                    tsx.append(" ||| ");
                    StringUtils.appendFourStrings(tsx, prayerTimes.get(currentPrayerIndex), " ||| ", previousPrayerTime, " ||| ");
                    Log.e("testTimes", tsx.append(currentPrayerTime).append(" ||| ").append(currentPrayerIndex).toString());

                    // Example: dhuhr adjusted to 12:30 and asr to 15:45 gives a 195-minute gap,
                    // half 97.5; at 14:30 asr is 75 minutes away, so the "-" countdown shows on
                    // asr's row; at 13:00 it is 165 away, so "+" shows 30 minutes since dhuhr.
                    if (Math.abs(timeToNextPrayer) <= Math.abs(totalDureation / 2.0)) {
                        String nowAgain = StringUtils.appendCurrentDateTime(new StringBuilder(), " ");
                        timeToNextPrayer = StringUtils.appendDateDifference(new StringBuilder(), " ", currentPrayerTime, ":00", nowAgain);
                        UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("- ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "-");
                    } else {
                        // Elapsed time from the previous adjusted prayer to now, shown with "+" on
                        // the previous prayer's row.
                        timeToNextPrayer = LoadingRequest.getDifferentBetweenTwoTimes(LoadingRequest.getCurrentDate() + " " + previousPrayerTime + ":00", LoadingRequest.getCurrentDate() + " " + LoadingRequest.getCurrentTime());
                        UpdateUIAzan(currentPrayerIndex, StringUtils.newBuilderFrom("+ ").append(LoadingRequest.timeConversion((int) timeToNextPrayer)).toString(), "+");
                    }
                }
                // notification icon update
                for (int i = 1; i <= 6; i++) {
                    // Kinds without a stored row are skipped, leaving their icons untouched. The
                    // database is queried again for every read below, so a value just written is
                    // what the next read sees.
                    if (dbUtili.GetAzanSettingsMain(i).size() > 0) {
                        // Kind 6 is not left at notification type 0: a stored 0 is rewritten to 2
                        // before its icons are drawn below.
                        if ((i == 6)&&(dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification()==0)) {
                            dbUtili.AddTypeNotification(i,2);
                        }
                        // For rows 1 and 3 to 6 the stored type 0, 1 or 2 selects which of the
                        // three icons gets the trabi tint while the other two turn gray; any other
                        // value leaves the icons as they were.
                        if (i == 1) {
                            if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                notificationIcon11.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                notificationIcon12.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                notificationIcon13.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            } else {
                                if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                    notificationIcon11.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    notificationIcon12.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    notificationIcon13.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                        notificationIcon11.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon12.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon13.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    }
                                }
                            }
                        } else {
                            // Kind 2 drives the third row's icons, because the second row belongs
                            // to kind 6.
                            if (i == 2) {
                                if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                    notificationIcon31.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    notificationIcon32.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    notificationIcon33.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                        notificationIcon31.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon32.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon33.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    } else {
                                        if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                            notificationIcon31.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon32.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon33.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        }
                                    }
                                }
                            } else {
                                // Kind 3 drives the fourth row.
                                if (i == 3) {
                                    if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                        notificationIcon41.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon42.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        notificationIcon43.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                    } else {
                                        if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                            notificationIcon41.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon42.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon43.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        } else {
                                            if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                                notificationIcon41.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon42.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon43.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            }
                                        }
                                    }
                                } else {
                                    // Kind 4 drives the fifth row.
                                    if (i == 4) {
                                        if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                            notificationIcon51.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon52.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            notificationIcon53.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                        } else {
                                            if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                                notificationIcon51.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon52.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon53.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            } else {
                                                if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                                    notificationIcon51.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    notificationIcon52.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    notificationIcon53.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                }
                                            }
                                        }
                                    } else {
                                        // Kind 5 drives the sixth row, the last displayed prayer.
                                        if (i == 5) {
                                            if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                                notificationIcon61.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon62.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                notificationIcon63.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                            } else {
                                                if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                                    notificationIcon61.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    notificationIcon62.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    notificationIcon63.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                } else {
                                                    if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                                        notificationIcon61.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                        notificationIcon62.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                        notificationIcon63.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Kind 6 drives the second row, which has only two
                                            // icons: types 0 and 1 both tint the first, type 2
                                            // tints the second. Because a stored 0 was rewritten
                                            // to 2 above, the type 0 case is reached only if that
                                            // write did not change the stored value.
                                            if (i == 6) {
                                                if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 0) {
                                                    notificationIcon21.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    notificationIcon22.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                } else {
                                                    if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 1) {
                                                        notificationIcon21.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                        notificationIcon22.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                    } else {
                                                        if (dbUtili.GetAzanSettingsMain(i).get(0).getAzanTypeNotification() == 2) {
                                                            notificationIcon21.setColorFilter(getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                            notificationIcon22.setColorFilter(getResources().getColor(R.color.trabi), android.graphics.PorterDuff.Mode.SRC_ATOP);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }};


    /**
     * Binds every view, restores switches, seek bar and spinners from the session, attaches
     * listeners, builds the ad components and, when a latitude is stored, computes the times. The
     * timer is not started here; onResume starts it after this method returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session and request helpers are assigned before super.onCreate, so they already
        // exist while the base class's setup runs.
        sessionApp = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azan);
        MyExceptionHandler myEceptionHandler = new MyExceptionHandler(this.getApplicationContext(), AzanActivity.class);
        // The database is opened here, before getPrayerDetails or any tick, since both read
        // settings rows on every call.
        dbUtili = DBUtili.getInstance(MyApplication.getInstance());
        dbUtili.openDB();

        closeButton = findViewById(R.id.Close);
        prayerTime1Text = findViewById(R.id.Time1);
        prayerTime2Text = findViewById(R.id.Time2);
        prayerTime3Text = findViewById(R.id.Time3);
        prayerTime4Text = findViewById(R.id.Time4);
        prayerTime5Text = findViewById(R.id.Time5);
        prayerTime6Text = findViewById(R.id.Time6);

        countdownText1 = findViewById(R.id.TimeDown1);
        countdownText2 = findViewById(R.id.TimeDown2);
        countdownText3 = findViewById(R.id.TimeDown3);
        countdownText4 = findViewById(R.id.TimeDown4);
        countdownText5 = findViewById(R.id.TimeDown5);
        countdownText6 = findViewById(R.id.TimeDown6);

        ImageView prayerButton1 = findViewById(R.id.Setting1);
        ImageView prayerButton2 = findViewById(R.id.Setting2);
        ImageView prayerButton3 = findViewById(R.id.Setting3);
        ImageView prayerButton4 = findViewById(R.id.Setting4);
        ImageView prayerButton5 = findViewById(R.id.Setting5);
        ImageView prayerButton6 = findViewById(R.id.Setting6);

        openLayout1 = (LinearLayout) findViewById(R.id.LayOpen1);
        openLayout2 = (LinearLayout) findViewById(R.id.LayOpen2);
        openLayout3 = (LinearLayout) findViewById(R.id.LayOpen3);
        openLayout4 = (LinearLayout) findViewById(R.id.LayOpen4);
        openLayout5 = (LinearLayout) findViewById(R.id.LayOpen5);
        openLayout6 = (LinearLayout) findViewById(R.id.LayOpen6);
        changeSoundButton = (Button) findViewById(R.id.ChangeSound);
        // Row 2 has only two notification icons, so there are no id not23 and no field
        // notificationIcon23.
        notificationIcon11 = findViewById(R.id.not11);
        notificationIcon12 = findViewById(R.id.not12);
        notificationIcon13 = findViewById(R.id.not13);

        notificationIcon21 = findViewById(R.id.not21);
        notificationIcon22 = findViewById(R.id.not22);
        //
        notificationIcon31 = findViewById(R.id.not31);
        notificationIcon32 = findViewById(R.id.not32);
        notificationIcon33 = findViewById(R.id.not33);
        //
        notificationIcon41 = findViewById(R.id.not41);
        notificationIcon42 = findViewById(R.id.not42);
        notificationIcon43 = findViewById(R.id.not43);
        //
        notificationIcon51 = findViewById(R.id.not51);
        notificationIcon52 = findViewById(R.id.not52);
        notificationIcon53 = findViewById(R.id.not53);
        //
        notificationIcon61 = findViewById(R.id.not61);
        notificationIcon62 = findViewById(R.id.not62);
        notificationIcon63 = findViewById(R.id.not63);

        timeChangeSwitch = findViewById(R.id.TimeChange);
        timeChangeAutoSwitch = findViewById(R.id.TimeChangeAuto);
        decreaseButton = findViewById(R.id.decrease);
        increaseButton = findViewById(R.id.increase);
        timeChangeSeekBar = findViewById(R.id.seekBar);
        timerText = findViewById(R.id.timerTxt);
        timeChangeLayout = findViewById(R.id.LayTimeChange);

        malikiSwitch = findViewById(R.id.MalikiSwitch);
        // Each switch gets its stored state before its listener is attached, so restoring the
        // state does not fire the listener.
        malikiSwitch.setChecked((sessionApp.getActivateMaliki()));
        malikiSwitch.setOnCheckedChangeListener(new AzanCheckedListener(this));
        timeChangeSwitch.setChecked((sessionApp.getActivateTimeChange()));
        timeChangeSwitch.setOnCheckedChangeListener(new AzanToggleListener(this));
        // The auto switch is set to the opposite of the manual time-change flag, so the two
        // switches start in opposite states.
        timeChangeAutoSwitch.setChecked(!(sessionApp.getActivateTimeChange()));
        timeChangeAutoSwitch.setOnCheckedChangeListener(new TimeChangeAutoToggleListener(this));
        // Seek bar bounds come from timeChangeRange, giving -2 to 2.
        timeChangeSeekBar.setMin(-(timeChangeRange));
        timeChangeSeekBar.setMax(timeChangeRange);
        // Moves the seek bar and the hour label to the stored hour-change count before the user
        // can touch them.
        refreshTimeChangeUi();
        // The time-change panel is expanded only when the stored time-change flag is on; otherwise
        // it keeps its layout state.
        if (sessionApp.getActivateTimeChange()) {
            if (sessionApp.getActivateTimeChange()) {
                ViewAnimation.expand(timeChangeLayout, new EmptyAnimListener(this));
            } else {
                ViewAnimation.collapse(timeChangeLayout);
            }
        }
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
        // Rows 1, 2, 3 and 6 share one popup listener type, while rows 4 and 5 get their own
        // listener classes.
        openLayout1.setOnClickListener(new AzanPopupClickListener(this));
        openLayout2.setOnClickListener(new AzanPopupClickListener(this));
        openLayout3.setOnClickListener(new AzanPopupClickListener(this));
        openLayout4.setOnClickListener(new AzanDialogClickListener(this));
        openLayout5.setOnClickListener(new AzanSettingClickListener(this));
        openLayout6.setOnClickListener(new AzanPopupClickListener(this));
        changeSoundButton.setOnClickListener(new ChangeSoundClickListener(this));
        // The seek bar and the decrease and increase buttons get listeners that take this
        // activity, the same object whose refreshTimeChangeUi reflects the stored count.
        timeChangeSeekBar.setOnSeekBarChangeListener(new TimeChangeSeekBarListener(this));

        decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        increaseButton.setOnClickListener(new AzanCountClickListener(this));

        timeFormatSpinner = (Spinner) findViewById(R.id.TimeFormat);
        methodSpinner = (Spinner) findViewById(R.id.MethodType);
        asrSpinner = (Spinner) findViewById(R.id.AsrFormat);
        azanSettingsText = (TextView) findViewById(R.id.AzanSettings);
        athanArrow = findViewById(R.id.ArrowAthan);
        LinearLayout athanLayout = (LinearLayout) findViewById(R.id.LayAthan);
        athanSubLayout = (LinearLayout) findViewById(R.id.LayathanSub);

        List<String> timeFormatList = new ArrayList<String>();
        timeFormatList.add(getString(R.string.hours_format_a));
        timeFormatList.add(getString(R.string.hours_format_b));
        ArrayAdapter<String> timeFormatAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeFormatList);
        timeFormatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFormatSpinner.setAdapter(timeFormatAdapter);
        // Stored format code 2 maps to the first entry and any other code to the second, so a
        // stored 2 selects position 0 and a stored 1 selects position 1.
        timeFormatSpinner.setSelection(sessionApp.getPrayerTimeFormat().intValue() == 2 ? 0 : 1);
        timeFormatSpinner.setOnItemSelectedListener(new PrayerFormatSpinnerListener(this));

        // The stored method value is used directly as the spinner position, so the order of these
        // entries must match the stored method codes; inserting or reordering entries changes
        // which method a saved value selects.
        List<String> methodList = new ArrayList<String>();
        methodList.add(getString(R.string.shia_ithna_achari));
        methodList.add(getString(R.string.karachi));
        methodList.add(getString(R.string.isna));
        methodList.add(getString(R.string.mwl));
        methodList.add(getString(R.string.umm_qura_makkeh));
        methodList.add(getString(R.string.egyption));
        methodList.add(getString(R.string.tehran));
        methodList.add(getString(R.string.jordan));
        methodList.add(getString(R.string.gulf_region));
        methodList.add(getString(R.string.kuwait));
        methodList.add(getString(R.string.qatar));
        methodList.add(getString(R.string.singapora));
        methodList.add(getString(R.string.frence));
        methodList.add(getString(R.string.turkey));
        methodList.add(getString(R.string.russia));
        methodList.add(getString(R.string.ch_palestine_ministry_of_endowments));
        methodList.add(getString(R.string.ch_malaysia_malaysian_ministry));
        methodList.add(getString(R.string.ch_sudan_ministry_of_awqaf));
        methodList.add(getString(R.string.ch_algeria_ministry_of_religious));
        methodList.add(getString(R.string.ch_morocco_ministry_of_awqaf));
        methodList.add(getString(R.string.ch_tunisia_ministry_of_religious_affairs));
        methodList.add(getString(R.string.ch_kazakhstan_kostanay_regional_mosque));
        methodList.add(getString(R.string.ch_libya_ministry_of_awqaf));
        methodList.add(getString(R.string.ch_uae_general_authority));
        methodList.add(getString(R.string.ch_oman_ministry_of_awqaf));
        methodList.add(getString(R.string.ch_maldives_ministry_of_islamic));
        methodList.add(getString(R.string.ch_iraq_sunni_endowment));
        methodList.add(getString(R.string.ch_tajikistan_the_islamic_center));
        methodList.add(getString(R.string.ch_czech_republic));
        ArrayAdapter<String> methodAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, methodList);
        methodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(methodAdapter);
        methodSpinner.setSelection(sessionApp.getPrayerCalcMethod().intValue());
        methodSpinner.setOnItemSelectedListener(new PrayerMethodSpinnerListener(this));

        List<String> asrList = new ArrayList<String>();
        asrList.add(getString(R.string.shafi));
        asrList.add(getString(R.string.hanafi));
        ArrayAdapter<String> asrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, asrList);
        asrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asrSpinner.setAdapter(asrAdapter);
        // The Asr rule is also used directly as a position: 0 selects the first entry, 1 the
        // second.
        asrSpinner.setSelection(sessionApp.getPrayerAsrJuristic().intValue());
        asrSpinner.setOnItemSelectedListener(new AsrSpinnerListener(this));

        azanSettingsText.setOnClickListener(new AthanSettingsClickListener(this));
        // toggleArrow returns true when the arrow's rotation is 0, so with the arrow at 0 when the
        // layout loads, the Athan sub-layout starts expanded and the arrow turns to 180.
        if (toggleArrow(athanArrow)) {
            ViewAnimation.expand(athanSubLayout, new EmptyAnimListener(this));
        } else {
            ViewAnimation.collapse(athanSubLayout);
        }

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // A banner is built in the layout's banner container, and a full-screen ad is requested
        // for the HomeAthan position.
        new AdManager(this).BuildBannerComponentAdsAllPages(adContainer);
        new AdManager(AzanActivity.this).BuildFullComponentAds(Constance.FullscreenPosition.HomeAthan);
        // Without a stored latitude prayerTimes stays null, the rows keep their layout text, and
        // each tick stops at the -1 check.
        if (sessionApp.getUserLatitude() != null) {
            getPrayerDetails();
        }
    }

    /**
     * Stops the once-a-second ticks while the screen is not in front; removeCallbacks also drops a
     * post that the timer queued but the handler has not run yet.
     */
    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(updateRunnable);
        }
        super.onPause();
    }

    /**
     * Repeats the cleanup from onPause; cancelling a Timer that is already cancelled has no
     * effect.
     */
    @Override
    public void onStop() {
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(updateRunnable);
        }
        super.onStop();
    }

    /**
     * The same cleanup again before the activity is destroyed, so no post outlives it.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(updateRunnable);
        }
        super.onDestroy();
    }

    /**
     * A new timer is started on every resume, because a cancelled Timer cannot be scheduled again.
     */
    @Override
    public void onResume() {
        setProgresss();
        super.onResume();
    }

    /**
     * Schedules a task with no delay and a 1000 ms period on the Timer's own thread; the task only
     * posts updateRunnable, since views may be changed only from the main thread.
     */
    public void setProgresss() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(updateRunnable);
            }
        }, 0, 1000);
    }

    /**
     * Shows the stored hour-change count on the seek bar, shifted by timeChangeRange, so a count
     * of -1 gives progress 1; the label puts the count in parentheses with a unit suffix chosen by
     * whether the language is "ar".
     */
    public final void refreshTimeChangeUi() {
        timeChangeSeekBar.setProgress(sessionApp.getCountTimeChange() + timeChangeRange);
        timerText.setText(StringUtils.newBuilderFrom("( ").append(sessionApp.getCountTimeChange()).append(" ")
                .append(sessionApp.getLang().equalsIgnoreCase("ar") ? " س " : " h ").append(" )").toString());
    }

    /**
     * The session and request helpers are rebuilt on configuration changes; views and timer are
     * left as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        sessionApp = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);

        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Back navigation opens the home screen with the AzanBack ad position under the key "BackAds"
     * and finishes this screen so it does not stay on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("BackAds", Constance.FullscreenPosition.AzanBack);
        safeStartActivity(this, intent);
        finish();
    }

    /**
     * Computes the seven times and writes each displayed one, shifted by its extra minutes and the
     * hour-change term, in the user's format; index 4 is skipped because it has no row. It ends
     * with AzanActions so currentPrayerIndex is ready before the first tick.
     */
    public void getPrayerDetails() {
        prayerTimes = PrayTimeCalculation.PrayerTimeList(this);
        for (int i = 0; i < prayerTimes.size(); i++) {
            // The extra minutes start at 0 on each pass, so a kind with no stored row shows its
            // time shifted only by the hour-change term.
            long min = 0;
            // Fajr uses kind 1: with 04:30 computed, 2 stored minutes and 3 session minutes, min
            // is 5 * 60 * 1000 = 300000 and the row shows 04:35 before any hour change.
            if (i == 0) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(1);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int f=sessionApp.getAdditionalTimeFajer();
                    min = ((f+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime1Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
            // Sunrise reads kind 6, not kind 2, matching the mapping the runnable and AzanActions
            // use.
            if (i == 1) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(6);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int s=sessionApp.getAdditionalTimeSunrise();
                    min = ((s+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime2Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
            if (i == 2) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(2);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int d=sessionApp.getAdditionalTimeDuhor();
                    min = ((d+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime3Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
            if (i == 3) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(3);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int a=sessionApp.getAdditionalTimeAsr();
                    min = ((a+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime4Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
            // Index 5 uses kind 4 and fills the fifth row; index 6 below uses kind 5 and fills the
            // sixth row.
            if (i == 5) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(4);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int m=sessionApp.getAdditionalTimeMaghreb();
                    min = ((m+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime5Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
            if (i == 6) {
                List<AzanSettings> settings = dbUtili.GetAzanSettingsMain(5);
                if (settings.size() > 0) {
                    int timeInterval = settings.get(0).getTimeAdditional();
                    int il=sessionApp.getAdditionalTimeIsha();
                    min = ((il+timeInterval) * 60 * 1000);
                }
                String time = StringUtils.appendTwoStringsToString(new StringBuilder(), prayerTimes.get(i), ":00");
                prayerTime6Text.setText(LoadingRequest.getAddTimeValue(time, min + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000), sessionApp.getPrayerTimeFormat().intValue()));
            }
        }
        // Picks the upcoming prayer now, so the index is set before the timer's first tick.
        AzanActions();
    }

    /**
     * Sets currentPrayerIndex to the upcoming prayer by testing, for each start index 0, 1, 2, 3
     * and 5, whether now lies between that prayer's adjusted time and the next one's; when no gap
     * matches, the upcoming prayer is fajr, index 0. All comparisons use times of the current day,
     * so no gap crosses midnight here.
     */
    public void AzanActions() {
        // Reset first, so a null or short list leaves -1, which makes updateRunnable stop early.
        currentPrayerIndex = -1;
        if (prayerTimes != null && prayerTimes.size() > 0) {
            for (int i = 0; i < prayerTimes.size(); i++) {
				/*
				0 -> fajr
				1 -> sunrise
				2 -> dhuhr
				3 -> asr
				4 -> skipped
				5 -> maghrib
				6 -> isha
				 */
                if ((i <= 5) && (i != 4)) {
                    // The next index skips 4: asr at 3 is followed by maghrib at 5, and every
                    // other start index by the following one.
                    int prayerIndex = 0;
                    if (i == 3) { // after asr the next checked time is maghrib
                        prayerIndex = i + 2;
                    } else {
                        prayerIndex = i + 1;
                    }
                    // Kind of the prayer that opens the gap, with the same mapping as the
                    // runnable; i is never 6 inside this block, so that case is never reached
                    // here.
                    if (i == 0) {
                        currentSettingsType = 1;
                    }
                    if (i == 1) {
                        currentSettingsType = 6;
                    }
                    if (i == 2) {
                        currentSettingsType = 2;
                    }
                    if (i == 3) {
                        currentSettingsType = 3;
                    }
                    if (i == 5) {
                        currentSettingsType = 4;
                    }
                    if (i == 6) {
                        currentSettingsType = 5;
                    }

                    // Kind of the prayer that closes the gap; its stored extra minutes shift the
                    // upper bound of the test below.
                    if (prayerIndex == 0) {
                        nextSettingsType = 1;
                    }
                    if (prayerIndex == 1) {
                        nextSettingsType = 6;
                    }
                    if (prayerIndex == 2) {
                        nextSettingsType = 2;
                    }
                    if (prayerIndex == 3) {
                        nextSettingsType = 3;
                    }
                    if (prayerIndex == 5) {
                        nextSettingsType = 4;
                    }
                    if (prayerIndex == 6) {
                        nextSettingsType = 5;
                    }

                    // duhorChange holds the session's extra minutes for the opening prayer and
                    // duhor1 those for the closing one; both are multiplied by 60 * 1000 in the
                    // test below.
                    long duhorChange = 0;
                    long duhor1 = 0;
                    if (i == 0) {
                        duhorChange = (sessionApp.getAdditionalTimeFajer());
                    } else {
                        if (i == 1) {
                            duhorChange = (sessionApp.getAdditionalTimeSunrise());
                        } else {
                            if (i == 2) {
                                duhorChange = (sessionApp.getAdditionalTimeDuhor());
                            } else {
                                if (i == 3) {
                                    duhorChange = (sessionApp.getAdditionalTimeAsr());
                                } else {
                                    if (i == 5) {
                                        duhorChange = (sessionApp.getAdditionalTimeMaghreb());
                                    } else {
                                        if (i == 6) {
                                            duhorChange = (sessionApp.getAdditionalTimeIsha());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (prayerIndex == 0) {
                        duhor1 = (sessionApp.getAdditionalTimeFajer());
                    } else {
                        if (prayerIndex == 1) {
                            duhor1 = (sessionApp.getAdditionalTimeSunrise());
                        } else {
                            if (prayerIndex == 2) {
                                duhor1 = (sessionApp.getAdditionalTimeDuhor());
                            } else {
                                if (prayerIndex == 3) {
                                    duhor1 = (sessionApp.getAdditionalTimeAsr());
                                } else {
                                    if (prayerIndex == 5) {
                                        duhor1 = (sessionApp.getAdditionalTimeMaghreb());
                                    } else {
                                        if (prayerIndex == 6) {
                                            duhor1 = (sessionApp.getAdditionalTimeIsha());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // current time lies between the adjusted time of this prayer and the adjusted time of the next one
                    if (LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime())
                            >= LoadingRequest.getCurrentTime1(prayerTimes.get(i) + ":00")
                            + dbUtili.GetAzanSettingsMain(currentSettingsType).get(0).getTimeAdditional() * 60 * 1000
                            + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000) + duhorChange * 60 * 1000
                            && LoadingRequest.getCurrentTime1(LoadingRequest.getCurrentTime())
                            <= LoadingRequest.getCurrentTime1(prayerTimes.get(prayerIndex) + ":00")
                            + dbUtili.GetAzanSettingsMain(nextSettingsType).get(0).getTimeAdditional() * 60 * 1000
                            + StringUtils.multiplyCountTimeChange(sessionApp,60,60,1000) + duhor1 * 60 * 1000) {
                        // The bounds are inclusive and the loop keeps going, so if two gaps share
                        // an adjusted boundary instant, the later start index wins. The test reads
                        // the first settings row of both kinds with no size check, so both kinds
                        // need a stored row. Example: dhuhr 12:30, asr 15:45 and now 14:00 with no
                        // adjustments match start index 2, giving 3.
                        currentPrayerIndex = prayerIndex;
                    }
                }
                // Reached on the last pass when no daytime gap matched, which covers the hours
                // after adjusted isha and before adjusted fajr; upcoming fajr is index 0.
                if ((i == 6) && (currentPrayerIndex == -1)) {
                    currentPrayerIndex = 0;
                }
            }
        }
    }

    /**
     * Shows the Athan settings dialog through the platform fragment manager under the tag
     * "Dialog".
     */
    public void DialogAthanSettingPopUp() {
        new DialogAthanSetting().show(getFragmentManager(), "Dialog");
    }

    /**
     * Writes the text to one countdown row and clears the other five. With "-" it goes in red on
     * the upcoming prayer's row; with "+" it goes in the main colour on the previous prayer's row.
     * Only the written row is made visible; the others just get empty text.
     */
    public void UpdateUIAzan(final int index, String textToSet, String sign) {
        switch (index) {
            // Upcoming fajr: "+" shows on row 6, since the gap opened with isha; "-" shows on row
            // 1.
            case 0:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText6.setVisibility(View.VISIBLE);
                    countdownText6.setText(textToSet);
                    countdownText6.setTextColor(getResources().getColor(R.color.main));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                } else {
                    countdownText1.setVisibility(View.VISIBLE);
                    countdownText1.setText(textToSet);
                    countdownText1.setTextColor(getResources().getColor(R.color.red));
                    countdownText6.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                }
                break;
            // Upcoming sunrise: "+" shows on fajr's row 1, "-" on row 2.
            case 1:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText1.setVisibility(View.VISIBLE);
                    countdownText1.setText(textToSet);
                    countdownText1.setTextColor(getResources().getColor(R.color.main));
                    countdownText6.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                } else {
                    countdownText2.setVisibility(View.VISIBLE);
                    countdownText2.setText(textToSet);
                    countdownText2.setTextColor(getResources().getColor(R.color.red));
                    countdownText1.setText("");
                    countdownText6.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                }
                break;
            // Upcoming dhuhr: "+" shows on sunrise's row 2, "-" on row 3.
            case 2:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText2.setVisibility(View.VISIBLE);
                    countdownText2.setText(textToSet);
                    countdownText2.setTextColor(getResources().getColor(R.color.main));
                    countdownText1.setText("");
                    countdownText6.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                } else {
                    countdownText3.setVisibility(View.VISIBLE);
                    countdownText3.setText(textToSet);
                    countdownText3.setTextColor(getResources().getColor(R.color.red));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText6.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                }
                break;
            // Upcoming asr: "+" shows on dhuhr's row 3, "-" on row 4.
            case 3:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText3.setVisibility(View.VISIBLE);
                    countdownText3.setText(textToSet);
                    countdownText3.setTextColor(getResources().getColor(R.color.main));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText6.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                } else {
                    countdownText4.setVisibility(View.VISIBLE);
                    countdownText4.setText(textToSet);
                    countdownText4.setTextColor(getResources().getColor(R.color.red));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText6.setText("");
                    countdownText5.setText("");
                }
                break;
            // AzanActions never yields 4, and if it did, all rows would keep their previous text.
            case 4:
                // index 4 has no countdown
                break;
            // Upcoming maghrib: "+" shows on asr's row 4, "-" on row 5.
            case 5:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText4.setVisibility(View.VISIBLE);
                    countdownText4.setText(textToSet);
                    countdownText4.setTextColor(getResources().getColor(R.color.main));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText6.setText("");
                    countdownText5.setText("");
                } else {
                    countdownText5.setVisibility(View.VISIBLE);
                    countdownText5.setText(textToSet);
                    countdownText5.setTextColor(getResources().getColor(R.color.red));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText6.setText("");
                }
                break;
            // Upcoming isha: "+" shows on maghrib's row 5, "-" on row 6.
            case 6:
                if (sign.equalsIgnoreCase("+")) {
                    countdownText5.setVisibility(View.VISIBLE);
                    countdownText5.setText(textToSet);
                    countdownText5.setTextColor(getResources().getColor(R.color.main));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText6.setText("");
                } else {
                    countdownText6.setVisibility(View.VISIBLE);
                    countdownText6.setText(textToSet);
                    countdownText6.setTextColor(getResources().getColor(R.color.red));
                    countdownText1.setText("");
                    countdownText2.setText("");
                    countdownText3.setText("");
                    countdownText4.setText("");
                    countdownText5.setText("");
                }
                break;
        }
    }

    /**
     * Flips the arrow between 0 and 180 degrees over 200 ms and returns true when it was at 0. The
     * test reads the live rotation, so a call made while a turn toward 180 is still running sees a
     * nonzero value and turns it back to 0.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }
    /**
     * Cancels every alarm first and then schedules the daily broadcast again; in the reverse order
     * the cancel would also remove the newly scheduled alarm.
     */
    public void broadcastIntent(Context context) {
        WakefulBroadcasterReceiver wakefulBroadcasterReceiver = new WakefulBroadcasterReceiver();
        wakefulBroadcasterReceiver.cancelAllAlarm(context);
        LoadingRequest.SendDailyBroadCast(context);
    }
    /**
     * Broadcasts the "android.intent.action.ALARM_CHANGED" action with the boolean extra
     * "alarmSet" set to the given state.
     */
    public void setStatusBarIcon(boolean enabled) {
        Intent alarmChanged = new Intent("android.intent.action.ALARM_CHANGED");
        alarmChanged.putExtra("alarmSet", enabled);
        sendBroadcast(alarmChanged);
    }

    /**
     * Writes a fixed marker to Logger, then starts the intent on the given activity unless the
     * intent is null, in which case it returns without doing anything.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
