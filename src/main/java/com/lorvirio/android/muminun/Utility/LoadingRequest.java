/*
 * Instances wrap one context and show a spinner, message popups and toasts on the activity found
 * behind it, always switching to the UI thread and giving up when that activity is finishing or
 * gone. The static part formats and parses dates and times with English digits and converts them
 * to and from epoch milliseconds and seconds. Dates from dateOffset and times from getCurrentTime
 * fit getTimeWithDate and getDifferentBetweenTwoTimes. The remaining helpers cover alarms, device
 * state, keyboards, intents and text.
 */
package com.lorvirio.android.muminun.Utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.lorvirio.android.muminun.Dialog.DialogMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Progress and message helper for one screen, plus the static date, time and device helpers the
 * app shares.
 *
 * Dates are "dd/MM/yyyy" and times "HH:mm:ss" (24 h, Latin digits), so that a date, a space and a
 * time can be joined and parsed back. Time differences are in seconds.
 */
public class LoadingRequest {
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String TIME_FORMAT = "HH:mm:ss";
    /**
     * Action of the daily broadcast that Alarms.DailyReceiver handles.
     */
    public static final String DAILY_ACTION = "AlarmTest";

    private final Context context;
    /**
     * Read and written only on the UI thread, inside the runnables of showProgress and
     * hideProgress.
     */
    private Dialog progressDialog;

    public LoadingRequest(Context context) {
        this.context = context;
    }

    /**
     * The activity behind the context, or null when there is none (a service, a receiver or the
     * application).
     */
    private static Activity findActivity(Context context) {
        // Walks down the wrappers, for example a theme wrapper around an activity; an application
        // unwraps to a base context that is no wrapper, so the loop ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean isGone(Activity activity) {
        // Null counts as gone, so callers need one check for both cases.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Shows a spinner over the screen until hideProgress. Does nothing without a live activity or
     * when the spinner is already showing.
     */
    public void showProgress() {
        final Activity activity = findActivity(context);
        if (isGone(activity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, since the activity may finish between posting
                // and running; the showing check makes a repeated call do nothing instead of
                // stacking a second spinner.
                if (isGone(activity) || (progressDialog != null && progressDialog.isShowing())) {
                    return;
                }
                progressDialog = new Dialog(activity);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(new ProgressBar(activity));
                // Outside taps are blocked, but back can still cancel it; a cancelled spinner is
                // no longer showing, so the next showProgress makes a new one.
                progressDialog.setCanceledOnTouchOutside(false);
                if (progressDialog.getWindow() != null) {
                    // A transparent window background leaves only the spinner visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.show();
            }
        });
    }

    /**
     * Removes the spinner. Any number of calls from any thread; a spinner whose activity is
     * already destroyed is only forgotten.
     */
    public void hideProgress() {
        final Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is cleared before dismissing, so a later showProgress always builds a
                // fresh dialog even when this one is not dismissed.
                Dialog dialog = progressDialog;
                progressDialog = null;
                // A dialog whose activity is destroyed has lost its window, and dismissing it then
                // can throw, so it is only dropped.
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the message in a popup with an OK button, if the activity is still there.
     */
    public void MessPoPup(final String message) {
        final Activity activity = findActivity(context);
        if (isGone(activity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, as the activity may have started finishing after
                // the post.
                if (isGone(activity)) {
                    return;
                }
                new DialogMessage(message).show(activity.getFragmentManager(), "DialogMessage");
            }
        });
    }

    public void MessToast(String message) {
        // Uses the stored context directly, so no activity is needed, but the call must come from
        // a thread with a Looper.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable(Context context) {
        return getNetworkAvailable(context);
    }

    public static boolean getNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, which counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- dates and times

    private static SimpleDateFormat format(String pattern) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // ENGLISH fixes digits and month words regardless of the process default locale.
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    private static String dateOffset(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over into the month and year, so the last day of December plus one
        // gives the first of January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE_FORMAT).format(calendar.getTime());
    }

    public static String getCurrentDate() {
        return dateOffset(0);
    }

    public static String getTomorrowDate() {
        return dateOffset(1);
    }

    public static String getYesterdayDate() {
        return dateOffset(-1);
    }

    /**
     * The clock now as "HH:mm:ss".
     */
    public static String getCurrentTime() {
        return format(TIME_FORMAT).format(Calendar.getInstance().getTime());
    }

    /**
     * The clock now as "HH:mm".
     */
    public static String getCurrentTimeWithoutMillS() {
        return format("HH:mm").format(Calendar.getInstance().getTime());
    }

    /**
     * Epoch milliseconds of the given "HH:mm:ss" today.
     */
    public static long getCurrentTime1(String time) {
        // Seconds are optional, so "05:30" gives 05:30:00 today; the lenient Calendar rolls an
        // hour such as 25 into tomorrow instead of rejecting it.
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        calendar.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0);
        // Zeroing the milliseconds makes two calls with the same string return the same value.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Epoch milliseconds of a "dd/MM/yyyy HH:mm:ss" string, or 0 when it does not parse.
     */
    public static long getTimeWithDate(String dateTime) {
        try {
            return format(DATE_FORMAT + " " + TIME_FORMAT).parse(dateTime).getTime();
        } catch (ParseException e) {
            // With 0 returned, a string that does not parse counts as the epoch in
            // getDifferentBetweenTwoTimes.
            Log.e("LoadingRequest", "" + e.getMessage());
            return 0;
        }
    }

    /**
     * Seconds from one "dd/MM/yyyy HH:mm:ss" to another: positive when {@code to} is later.
     */
    public static long getDifferentBetweenTwoTimes(String from, String to) {
        // Integer division truncates toward zero, so 1500 ms gives 1 and -1500 ms gives -1.
        return (getTimeWithDate(to) - getTimeWithDate(from)) / 1000;
    }

    /**
     * Adds offsetMillis (may be negative) to an "HH:mm:ss" time of day, wrapping past midnight.
     * Format 2 gives the 12-hour "hh:mm a"; any other format the 24-hour "HH:mm" that the callers
     * parse again (they pass 1 for that).
     */
    public static String getAddTimeValue(String time, long offsetMillis, int format) {
        String[] parts = time.split(":");
        // For example "23:50:00" plus 20 minutes (1200000 ms) is 85800 + 1200 = 87000 seconds,
        // which wraps to 600, that is 00:10; leftover milliseconds under one second are dropped.
        long seconds = Integer.parseInt(parts[0].trim()) * 3600L + Integer.parseInt(parts[1].trim()) * 60L
                + (parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0) + offsetMillis / 1000;
        // Adding 86400 before the second modulo keeps a negative total in range: 00:00 minus 10
        // minutes is -600, and (-600 % 86400 + 86400) % 86400 = 85800, that is 23:50.
        seconds = ((seconds % 86400) + 86400) % 86400;
        int hour = (int) (seconds / 3600);
        // Seconds left over are dropped, not rounded, so 12:34:59 gives 12:34.
        int minute = (int) (seconds % 3600 / 60);
        if (format == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // Only this branch uses the default locale, so the digits and the AM/PM marker follow
            // the process locale that LanguageApp sets.
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime());
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    /**
     * A number of seconds as "HH:mm:ss".
     */
    public static String timeConversion(int seconds) {
        // Hours are not capped at 24: 3725 gives "01:02:05" and 90000 gives "25:00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Name of the Gregorian month "1".."12" in the language lang.
     */
    public static String GetMonthName(String month, String lang) {
        // The month number minus one indexes getMonths(), so "1" gives the locale's January;
        // surrounding spaces are trimmed before parsing.
        return new DateFormatSymbols(new Locale(lang)).getMonths()[Integer.parseInt(month.trim()) - 1];
    }

    /**
     * Name of the Hijri month "1".."12"; Arabic for "ar", English otherwise (the calendar
     * library's names).
     */
    public static String GetMonthNameHijri(String month, String lang) {
        // Day 1 is set before the month, so a current day such as 30 cannot roll into the
        // following month when the chosen month is shorter.
        UmmalquraCalendar calendar = new UmmalquraCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Integer.parseInt(month.trim()) - 1);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(lang));
    }

    // ---------------------------------------------------------------- device

    /**
     * Sends the daily broadcast now and schedules it again every day. Alarms.DailyReceiver
     * receives it by its action, within this app's package.
     */
    public static void SendDailyBroadCast(Context context) {
        Intent intent = new Intent(DAILY_ACTION);
        // The package makes the broadcast explicit to this app, which is also what lets a
        // manifest-declared receiver get it on Android 8 and later.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // The same request code and intent with FLAG_UPDATE_CURRENT give back one PendingIntent,
        // so calling again replaces the earlier alarm instead of adding another.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from Android 6 and is required when targeting Android 12 or
            // later.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first repeat is one day from now, since the broadcast above already covers today;
        // repeating alarms are inexact from API 19, so the delivery time may drift.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Without the service the device counts as unlocked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        return ServiceTools.isServiceRunning(context, serviceClass);
    }

    /**
     * False when the context is an activity that is finishing or destroyed.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        // Contexts without an activity, such as the application, always count as valid.
        return activity == null || !isGone(activity);
    }

    public static float convertDpToPixel(Context context, int dp) {
        // For example 16 dp at density 2.5 gives 40.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean hasViewChild(LinearLayout layout) {
        return layout.getChildCount() > 0;
    }

    /**
     * Insets the dialog's window by the given pixels on each side.
     */
    public static void setMargins(Dialog dialog, int left, int top, int right, int bottom) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The transparent inset background forms the margins, and MATCH_PARENT width then fills
        // the screen minus those insets.
        window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), left, top, right, bottom));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A short press-in and back on the tapped view.
     */
    public static void motionView(Context context, final View view) {
        // The view shrinks to 90% over 100 ms and returns to full size over another 100 ms.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        });
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Only a focused view gives a window token to close the keyboard for.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard a dialog's field has open; only the context is known here, so the
     * keyboard is toggled when a field is taking input.
     */
    public static void hideKeyboardFromfragment(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The isAcceptingText check guards the toggle, since toggling while no keyboard is up
        // would show one.
        if (manager != null && manager.isAcceptingText()) {
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void openWebPage(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void shareTet(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser without a title asks the user to pick an app each time instead of using a
        // saved default.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The group takes exactly 11 characters of letters, digits, underscore and hyphen after a
     * marker such as v=, /embed/ or youtu.be/; find() accepts the first match anywhere in the URL.
     */
    private static final Pattern YOUTUBE_ID =
            Pattern.compile("(?:v=|/v/|youtu\\.be/|/embed/|/shorts/)([A-Za-z0-9_-]{11})");

    /**
     * The 11-character video id of a YouTube link, or "" when there is none.
     */
    public static String extractYoutubeId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * A stable id of this device for this app (the app holds no phone-state permission).
     */
    public static String getDeviceIMEI(Context context) {
        // On Android 8 and later this value differs per signing key and user and changes after a
        // factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    public static String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All bytes are collected before a single decode, so a multi-byte character split across
        // two reads stays whole.
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            inputStream.close();
        } catch (IOException e) {
            Log.e("LoadingRequest", "" + e.getMessage());
        }
        // After an error, whatever was read before it is still returned.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
