/*
 * Settings screen: onCreate binds the views, fills four spinners from string resources and selects
 * the values stored in the shared SessionApp, sets every switch from the session, gives both seek
 * bars their bounds and labels, builds the ads, and only then attaches the listener objects. Each
 * listener is constructed with this activity, and the views, the session and the helpers below are
 * public, so those listener objects can reach them. session is created before the superclass call
 * in both onCreate and onConfigurationChanged, so it is in place before any view or listener
 * exists. The two refresh methods turn stored offsets into seek-bar positions and text, and
 * toggleSection pairs an arrow's rotation with expanding or collapsing a section.
 */
package com.lorvirio.android.muminun.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver;
import com.lorvirio.android.muminun.Dialog.DialogAthanSetting;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.NegativeSeekBar;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.lorvirio.android.muminun.Utility.ViewAnimation;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.TwitterLinkClickListener;
import unnamed.YoutubeClickListener;
import unnamed.CalendarClickListener;
import unnamed.CalendarSeekBarListener;
import unnamed.HijriCalendarClickListener;
import unnamed.CalendarIncreaseClickListener;
import unnamed.AppSettingsCheckedListener;
import unnamed.FlippScreenCheckListener;
import unnamed.PrayerMethodSpinnerListener;
import unnamed.EmptyAnimListener;
import unnamed.PrayerAsrSpinnerListener;
import unnamed.VolumeSpinnerListener;
import unnamed.AzanSettingsClickListener;
import unnamed.MalikiCheckListener;
import unnamed.AppSettingsClickListener;
import unnamed.AlertsClickListener;
import unnamed.SilentModeCheckListener;
import unnamed.ContactUsClickListener;
import unnamed.AppSettingsCheckListener;
import unnamed.TimeChangeAutoCheckListener;
import unnamed.LanguageClickListener;
import unnamed.ShareClickListener;
import unnamed.CloseClickListener;
import unnamed.SeekBarListener;
import unnamed.DecreaseClickListener;
import unnamed.AppSettingsClickListener2;
import unnamed.GmailClickListener;
import unnamed.TimeFormatSpinnerListener;
import unnamed.FacebookClickListener;
import unnamed.InstagramClickListener;
import unnamed.StringUtils;

public class AppSettingsActivity extends BaseActivity {

    /* declare activity components */
    public ImageView closeButton;
    /**
     * Spinner selections map straight to stored session integers by position, so each list's order
     * fixes how saved values are read back.
     */
    public Spinner timeFormatSpinner, methodSpinner, asrSpinner, volumeSpinner;
    public TextView azanSettingsText, timerText;
    /**
     * Each tappable row sits next to a sub-layout, and the matching arrow is handed to
     * toggleSection to show or hide it.
     */
    public LinearLayout athanLayout, athanSubLayout, alertsLayout, alertSubLayout, languageLayout, timeChangeLayout, shareLayout, contactUsLayout, contactUsSubLayout, gmailLayout, facebookLayout, instagramLayout, twitterLayout, youtubeLayout, calendarLayout, calendarSubLayout;
    public Switch silentSwitch, timeChangeSwitch, timeChangeAutoSwitch, buttonSilentSwitch, flipBackSwitch, malikiSwitch;
    public ImageView decreaseButton, increaseButton, athanArrow, alertArrow, contactUsArrow, calendarDecreaseButton, calendarIncreaseButton, calendarArrow;
    public NegativeSeekBar timeSeekBar;
    /* ! declare activity components */

    /* declare activity variables */
    public int timeRange = 2, timeOffset = 0, calendarRange = 2, calendarOffset = 0;
    /**
     * Label and bar for the stored Hijri calendar day offset, redrawn by refreshCalendarDisplay.
     */
    public TextView calendarTimerText;
    public NegativeSeekBar calendarSeekBar;
    /**
     * Shared preference access read in onCreate and by both refresh methods; recreated on every
     * configuration change.
     */
    public SessionApp session;
    /* ! declare activity variables */

    /* internal use functions */
    /**
     * Load dialog azan setting.
     */
    public void DialogAthanSettingPopUp() {
        // Shows the athan settings dialog through the framework fragment manager under the tag
        // "Dialog".
        new DialogAthanSetting().show(getFragmentManager(), "Dialog");
    }

    /**
     * The arrow's own rotation is the open/closed state: exactly 0 turns it to 180 over 200 ms and
     * reports true (open), any other value turns it back to 0 and reports false. A tap while the
     * arrow is mid-turn reads a non-zero rotation and so takes the closing branch.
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
     * Static so callers holding the activity can use it; the section follows whatever toggleArrow
     * reports, so arrow and section stay paired only if the section is changed through this method
     * alone.
     */
    public static void toggleSection(AppSettingsActivity activity, View arrow, View section) {
        boolean isExpanded = activity.toggleArrow(arrow);
        if (isExpanded) {
            ViewAnimation.expand(section, new EmptyAnimListener(activity));
        } else {
            ViewAnimation.collapse(section);
        }
    }

    public final void refreshCalendarDisplay() {
        // Progress is calendarRange plus the stored offset, and the label shows the raw offset;
        // with calendarRange 2 and a stored offset of -1 the bar gets 1 and the text reads "( -1
        // D  )", or the Arabic letter in place of D when the language is "ar".
        calendarSeekBar.setProgress(calendarRange + session.getCountHijriCalenderChange());
        calendarTimerText.setText(StringUtils.newBuilderFrom("( ")
                .append(session.getCountHijriCalenderChange()).append(" ")
                .append(session.getLang().equalsIgnoreCase("ar") ? " أ " : " D ").append(" )")
                .toString());
    }


    /**
     * this function shows the stored time change on the seekbar and its label
     */
    public final void refreshTimeDisplay() {
        // Same scheme for the prayer time offset: with timeRange 2 and a stored offset of 1 the
        // bar gets 3 and the label reads "( 1  h  )", with the Arabic suffix when the language is
        // "ar".
        timeSeekBar.setProgress(timeRange + session.getCountTimeChange());
        timerText.setText(StringUtils.newBuilderFrom("( ")
                .append(session.getCountTimeChange()).append(" ")
                .append(session.getLang().equalsIgnoreCase("ar") ? " س " : " h ").append(" )")
                .toString());
    }

    /**
     * this function will trigger on back press
     */
    @Override
    public void onBackPressed() {
        // Goes back by starting HomeActivity with the SettingBack value in the "BackAds" extra and
        // finishing this screen, rather than only popping the stack.
        Intent goHome = new Intent(AppSettingsActivity.this, HomeActivity.class);
        goHome.putExtra("BackAds", Constance.FullscreenPosition.SettingBack);
        logAndStartActivity(this, goHome);
        finish();
        super.onBackPressed();
    }

    /**
     * This function will trigger on orientation change on activity
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // session and LoadingRequest are rebuilt before the superclass call; the LoadingRequest is
        // not kept, so only its constructor's effects matter here.
        session = new SessionApp(this);
        new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            case Configuration.ORIENTATION_PORTRAIT:

                break;
        }
    }


    /**
     * this function will trigger when activity will start the first time
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session must exist before any view is bound, because every control below reads its
        // initial value from it.
        session = new SessionApp(this);
        new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_app);
        // Built with the application context and this class; the object is not kept, so its effect
        // comes from its constructor alone.
        new MyExceptionHandler(getApplicationContext(), AppSettingsActivity.class);

        /* initialize all the components and elements in the activity */
        closeButton = findViewById(R.id.Close);
        timeFormatSpinner = findViewById(R.id.TimeFormat);
        methodSpinner = findViewById(R.id.MethodType);
        asrSpinner = findViewById(R.id.AsrFormat);
        azanSettingsText = findViewById(R.id.AzanSettings);
        athanArrow = findViewById(R.id.ArrowAthan);
        athanLayout = findViewById(R.id.LayAthan);
        athanSubLayout = findViewById(R.id.LayathanSub);
        alertArrow = findViewById(R.id.ArrowAlert);
        volumeSpinner = findViewById(R.id.VolumeLevel);
        alertsLayout = findViewById(R.id.LayAlerts);
        alertSubLayout = findViewById(R.id.LayAlertSub);
        silentSwitch = findViewById(R.id.ActivateSilent);
        languageLayout = findViewById(R.id.LayLanguage);
        shareLayout = findViewById(R.id.LayShare);
        timeChangeSwitch = findViewById(R.id.TimeChange);
        timeChangeAutoSwitch = findViewById(R.id.TimeChangeAuto);
        decreaseButton = findViewById(R.id.decrease);
        increaseButton = findViewById(R.id.increase);
        timeSeekBar = findViewById(R.id.seekBar);
        timerText = findViewById(R.id.timerTxt);
        timeChangeLayout = findViewById(R.id.LayTimeChange);
        contactUsLayout = findViewById(R.id.LayContactUs);
        contactUsArrow = findViewById(R.id.ArrowContactUs);
        contactUsSubLayout = findViewById(R.id.LayContactUsSub);
        gmailLayout = findViewById(R.id.LayGmail);
        facebookLayout = findViewById(R.id.LayFace);
        instagramLayout = findViewById(R.id.LayInst);
        twitterLayout = findViewById(R.id.Laytwitt);
        youtubeLayout = findViewById(R.id.LayYoutube);
        calendarLayout = findViewById(R.id.LayCalender);
        calendarSubLayout = findViewById(R.id.LayCalenderSub);
        calendarArrow = findViewById(R.id.ArrowCalender);
        calendarDecreaseButton = findViewById(R.id.Calenderdecrease);
        calendarIncreaseButton = findViewById(R.id.Calenderincrease);
        calendarTimerText = findViewById(R.id.CalendertimerTxt);
        calendarSeekBar = findViewById(R.id.CalenderseekBar);
        buttonSilentSwitch = findViewById(R.id.ButtonSilent);
        flipBackSwitch = findViewById(R.id.FlippBackScreenSilent);
        malikiSwitch = findViewById(R.id.MalikiSwitch);
        /* ! initialize all the components and elements in the activity */

        /* set adapter in spinner for time hours. */
        List<String> hoursList = new ArrayList<>();
        hoursList.add(getString(R.string.hours_format_a));
        hoursList.add(getString(R.string.hours_format_b));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, hoursList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFormatSpinner.setAdapter(adapter);
        // A stored format of 2 selects position 0 (hours_format_a); any other stored value selects
        // position 1.
        timeFormatSpinner.setSelection(session.getPrayerTimeFormat() == 2 ? 0 : 1);
        timeFormatSpinner.setOnItemSelectedListener(new TimeFormatSpinnerListener(this));
        /* set adapter in spinner for time hours. */

        /* set adapter in spinner for prayer calculation method. */
        List<String> methodList = new ArrayList<>();
        // The 29 entries are indexed 0 to 28 and the stored calculation method is used directly as
        // the index, so inserting or reordering entries changes which method a saved value
        // selects.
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

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, methodList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(adapter2);
        methodSpinner.setSelection(session.getPrayerCalcMethod());
        methodSpinner.setOnItemSelectedListener(new PrayerMethodSpinnerListener(this));
        /* set adapter in spinner for prayer calculation method. */

        /* set adapter in spinner for time asr. */
        List<String> asrList = new ArrayList<>();
        // Position 0 is shafi and 1 is hanafi, matching the stored Asr juristic value used as the
        // index.
        asrList.add(getString(R.string.shafi));
        asrList.add(getString(R.string.hanafi));
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, asrList);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        asrSpinner.setAdapter(adapter3);
        asrSpinner.setSelection(session.getPrayerAsrJuristic());
        asrSpinner.setOnItemSelectedListener(new PrayerAsrSpinnerListener(this));
        /* set adapter in spinner for time asr. */

        /* set adapter in spinner for volume level. */
        List<String> volumeList = new ArrayList<>();
        // Positions 0, 1 and 2 are ring, media and alarm volume, indexed directly by the stored
        // volume level.
        volumeList.add(getString(R.string.ring_volume));
        volumeList.add(getString(R.string.media_volume));
        volumeList.add(getString(R.string.alarm_volume));
        ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, volumeList);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        volumeSpinner.setAdapter(adapter4);
        volumeSpinner.setSelection(session.getVolumeLevel());
        volumeSpinner.setOnItemSelectedListener(new VolumeSpinnerListener(this));
        /* set adapter in spinner for volume level. */

        /* set checked statuses in controls */
        malikiSwitch.setChecked(session.getActivateMaliki());
        malikiSwitch.setOnCheckedChangeListener(new MalikiCheckListener(this));
        silentSwitch.setChecked(session.getActivateSilent());
        silentSwitch.setOnCheckedChangeListener(new SilentModeCheckListener(this));
        timeChangeSwitch.setChecked((session.getActivateTimeChange()));
        timeChangeSwitch.setOnCheckedChangeListener(new AppSettingsCheckListener(this));
        // The automatic switch always starts as the inverse of the manual time change flag, so
        // exactly one of the pair is on when the screen opens.
        timeChangeAutoSwitch.setChecked(!(session.getActivateTimeChange()));
        timeChangeAutoSwitch.setOnCheckedChangeListener(new TimeChangeAutoCheckListener(this));
        /* set checked statuses in controls */

        /* set time range and value expand layout */
        timeSeekBar.setMin(-timeRange);
        timeSeekBar.setMax(timeRange);
        calendarSeekBar.setMin(-timeRange);
        calendarSeekBar.setMax(timeRange);
        refreshTimeDisplay();
        // The time change section is expanded on open only when the stored flag is on; otherwise
        // it stays as the layout defines it.
        if (session.getActivateTimeChange()) {
            boolean isExpanded = session.getActivateTimeChange();
            if (isExpanded) {
                ViewAnimation.expand(timeChangeLayout, new EmptyAnimListener(this));
            } else {
                ViewAnimation.collapse(timeChangeLayout);
            }
        }
        /* set time range and value expand layout */

        refreshCalendarDisplay();
        // These two switches are restored here but get their listeners only at the end of
        // onCreate, so this restore fires no callbacks.
        flipBackSwitch.setChecked(session.getFlippScreenChange());
        buttonSilentSwitch.setChecked(session.getButtonVolumeChange());

        // One AdManager fills the banner container and a second requests a full-screen ad tied to
        // the HomeSetting position.
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        new AdManager(this).BuildBannerComponentAdsAllPages(bannerContainer);
        // Build force fullscreen ads
        new AdManager(this).BuildFullComponentAds(Constance.FullscreenPosition.HomeSetting);

        /* attach click event to buttons */
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Listeners are attached only after every control holds its stored value, so user input is
        // the first thing they react to.
        azanSettingsText.setOnClickListener(new AzanSettingsClickListener(this));
        athanLayout.setOnClickListener(new AppSettingsClickListener(this));
        alertsLayout.setOnClickListener(new AlertsClickListener(this));
        contactUsLayout.setOnClickListener(new ContactUsClickListener(this));
        languageLayout.setOnClickListener(new LanguageClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        // The time bar, its minus button and its plus button each get their own listener, all
        // pointed back at this activity.
        timeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        increaseButton.setOnClickListener(new AppSettingsClickListener2(this));
        gmailLayout.setOnClickListener(new GmailClickListener(this));
        facebookLayout.setOnClickListener(new FacebookClickListener(this));
        instagramLayout.setOnClickListener(new InstagramClickListener(this));
        twitterLayout.setOnClickListener(new TwitterLinkClickListener(this));
        youtubeLayout.setOnClickListener(new YoutubeClickListener(this));
        calendarLayout.setOnClickListener(new CalendarClickListener(this));
        calendarSeekBar.setOnSeekBarChangeListener(new CalendarSeekBarListener(this));
        calendarDecreaseButton.setOnClickListener(new HijriCalendarClickListener(this));
        calendarIncreaseButton.setOnClickListener(new CalendarIncreaseClickListener(this));
        // Attached last, after the setChecked calls above, so these two listeners never see the
        // initial restore.
        buttonSilentSwitch.setOnCheckedChangeListener(new AppSettingsCheckedListener(this));
        flipBackSwitch.setOnCheckedChangeListener(new FlippScreenCheckListener(this));
        /* ! attach click event to buttons */

    }

    /**
     * Broadcasts the alarm changed state used for the status bar icon.
     *
     * @param isSilent value sent as the alarmSet extra.
     */
    public void setStatusBarIcon(boolean isSilent) {
        // Sends the framework ALARM_CHANGED action with the given flag in the "alarmSet" extra.
        Intent silent = new Intent("android.intent.action.ALARM_CHANGED");
        silent.putExtra("alarmSet", isSilent);
        sendBroadcast(silent);
    }

    public void broadcastIntent(Context mContext) {
        // Calls cancelAllAlarm on a fresh receiver first and SendDailyBroadCast second, so
        // whatever the second call sets up comes after the cancel and is not undone by it.
        WakefulBroadcasterReceiver m = new WakefulBroadcasterReceiver();
        m.cancelAllAlarm(mContext);
        LoadingRequest.SendDailyBroadCast(mContext);
    }

    public void openWebPage(String url, Context context) {
        // Parses the string into a Uri and opens it with an ACTION_VIEW intent through the
        // context-based starter.
        Uri webpage = Uri.parse(url);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        logAndStartContextActivity(context, myIntent);
    }

    /**
     * Logs the call and starts the activity when an intent is given.
     */
    public static void logAndStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so a null intent is still logged even
        // though nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Logs the call and starts the activity from a context when an intent is given.
     */
    public static void logAndStartContextActivity(Context context, Intent intent) {
        // Same as logAndStartActivity but starts from a Context, which is what openWebPage passes
        // in.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
