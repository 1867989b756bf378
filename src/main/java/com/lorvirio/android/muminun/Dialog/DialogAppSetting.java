/*
 * Settings dialog for the sahur alert and five numbered alerts: each has an on/off switch, a
 * collapsible section that is expanded or collapsed to match the switch's saved state, and three
 * option rows. onCreateView finds every view, turns the sahur alert on during Hijri month 9, loads
 * the switch states from SessionApp, and attaches the listener objects, each constructed with this
 * dialog. It then replays each saved option as a click on the matching row. displayMode is fixed
 * at construction and carried across recreation through the saved state; it chooses full screen
 * with ads (0) or an inset window without the athan settings card (1). Dismissing the dialog
 * requests a fullscreen ad and calls LoadingRequest.SendDailyBroadCast.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.AppAlarmActivity;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.lorvirio.android.muminun.Utility.ViewAnimation;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppSettingColorClickListener;
import unnamed.AppSettingColorClickListener2;
import unnamed.Alert1SilentClickListener;
import unnamed.Alert1JustNotifClickListener;
import unnamed.Alert1AthanNotifClickListener;
import unnamed.Alert2SilentClickListener;
import unnamed.SettingTabClickListener;
import unnamed.Alert2AthanNotifClickListener;
import unnamed.AppSettingColorClickListener3;
import unnamed.ColorSwitchClickListener;
import unnamed.CloseClickListener;
import unnamed.ColorResetClickListener;
import unnamed.Alert4SilentClickListener;
import unnamed.Alert4JustNotifClickListener;
import unnamed.Alert4AthanNotifClickListener;
import unnamed.AppSettingColorClickListener4;
import unnamed.AppSettingClickListener;
import unnamed.ColorSelectClick;
import unnamed.AthanSettingClickListener;
import unnamed.SahurAlertSwitchListener;
import unnamed.Alert1SwitchListener;
import unnamed.AppSettingCheckedListener;
import unnamed.AlertToggleListener;
import unnamed.Alert4SwitchListener;
import unnamed.Alert5SwitchListener;
import unnamed.SilentClickListener;
import unnamed.StringUtils;

/**
 * Lint's ValidFragment check flags fragments that have a non-default constructor such as
 * DialogAppSetting(int); the warning is silenced here. The value that constructor sets is carried
 * across recreation by onSaveInstanceState and onCreate instead.
 */
@SuppressLint("ValidFragment")
public class DialogAppSetting  extends DialogFragment {
    /**
     * Root of the inflated activity_app_alarm layout, set in onCreateView. Every view field below
     * is looked up from it, so all of them stay null until that method has run.
     */
    public View rootView;
    /**
     * Presentation mode. 0 gives the full-screen style, no title, banner and fullscreen ads, and a
     * window sized to MATCH_PARENT in onStart. 1 gives margins of 50 on each side and hides the
     * athan settings card. Any other value takes none of these branches.
     */
    public int displayMode = 0;

    /**
     * Created fresh in onCreateView from the host activity. It supplies the switch states and
     * saved options read there and receives the Ramadan sahur flag.
     */
    public SessionApp session;
    public ImageView closeButton;

    /**
     * The framework recreates fragments through this no-argument constructor; a restored
     * instance takes its displayMode back from the saved state in onCreate.
     */
    public DialogAppSetting(){}

    /**
     * Sets the mode before onCreate runs, because onCreate and every later callback branch on it;
     * only 0 and 1 select a layout.
     */
    public DialogAppSetting(int displayMode){
        this.displayMode = displayMode;
    }


    public LinearLayout athanLayout;
    /**
     * Despite its name, this switch shows and listens to the sahur alert flag
     * (getActivateSahurAlert), and the silent-prefixed views below make up the sahur section.
     */
    public Switch silentSwitch;


    /**
     * Collapsible sections of the five alerts. Each one is expanded when the dialog opens with
     * that alert's session flag set, and collapsed otherwise.
     */
    public LinearLayout alert1Layout;
    public LinearLayout alert2Layout;
    public LinearLayout alert3Layout;
    public LinearLayout alert4Layout;
    public LinearLayout alert5Layout;

    /**
     * Collapsible part of the sahur section, expanded or collapsed from the sahur flag in the same
     * way as the alert sections.
     */
    public LinearLayout silentNotiLayout;
    /**
     * Sahur option rows. onCreateView replays the saved sahur value as a click: 2 clicks
     * silentLayout, 1 clicks silentJustNotifLayout and 0 clicks silentAthanNotifLayout.
     */
    public LinearLayout silentLayout;
    public LinearLayout silentJustNotifLayout;
    public LinearLayout silentAthanNotifLayout;


    public ImageView silentImage;
    public ImageView silentJustNotifImage;
    public ImageView silentAthanNotifImage;

    public TextView silentText;
    public TextView silentJustNotifText;
    public TextView silentAthanNotifText;
    public CardView sahurAlarmCard;
    public CardView athanSetCard;

    /**
     * On/off switches of alerts 1 to 5. Each one gets its session flag before its listener is
     * attached.
     */
    public Switch alert1Switch;
    public Switch alert2Switch;
    public Switch alert3Switch;
    public Switch alert4Switch;
    public Switch alert5Switch;

    /**
     * Three option rows per alert. The value from getNotAlertN picks which row is clicked when the
     * dialog opens: 2 the Silent row, 1 the JustNotif row, 0 the AthanNotif row.
     */
    public LinearLayout alert1SilentLayout;
    public LinearLayout alert2SilentLayout;
    public LinearLayout alert3SilentLayout;
    public LinearLayout alert4SilentLayout;
    public LinearLayout alert5SilentLayout;

    public LinearLayout alert1JustNotifLayout;
    public LinearLayout alert2JustNotifLayout;
    public LinearLayout alert3JustNotifLayout;
    public LinearLayout alert4JustNotifLayout;
    public LinearLayout alert5JustNotifLayout;

    public LinearLayout alert1AthanNotifLayout;
    public LinearLayout alert2AthanNotifLayout;
    public LinearLayout alert3AthanNotifLayout;
    public LinearLayout alert4AthanNotifLayout;
    public LinearLayout alert5AthanNotifLayout;

    /**
     * Icons and labels of the fifteen alert option rows, three per alert, bound in onCreateView
     * next to their rows.
     */
    public ImageView alert1SilentImage;
    public ImageView alert2SilentImage;
    public ImageView alert3SilentImage;
    public ImageView alert4SilentImage;
    public ImageView alert5SilentImage;

    public ImageView alert1JustNotifImage;
    public ImageView alert2JustNotifImage;
    public ImageView alert3JustNotifImage;
    public ImageView alert4JustNotifImage;
    public ImageView alert5JustNotifImage;

    public ImageView alert1AthanNotifImage;
    public ImageView alert2AthanNotifImage;
    public ImageView alert3AthanNotifImage;
    public ImageView alert4AthanNotifImage;
    public ImageView alert5AthanNotifImage;

    public TextView alert1SilentText;
    public TextView alert2SilentText;
    public TextView alert3SilentText;
    public TextView alert4SilentText;
    public TextView alert5SilentText;

    public TextView alert1JustNotifText;
    public TextView alert2JustNotifText;
    public TextView alert3JustNotifText;
    public TextView alert4JustNotifText;
    public TextView alert5JustNotifText;

    public TextView alert1AthanNotifText;
    public TextView alert2AthanNotifText;
    public TextView alert3AthanNotifText;
    public TextView alert4AthanNotifText;
    public TextView alert5AthanNotifText;



    /**
     * Opens a separate DialogAthanSetting through this fragment's manager under the tag "Dialog",
     * without dismissing this dialog. getFragmentManager returns null while the fragment is
     * detached, so this only works while it is attached.
     */
    public void DialogAthanSettingPopUp() {
        FragmentManager fm = getFragmentManager();
        DialogAthanSetting dialogFragment = new DialogAthanSetting();
        dialogFragment.show(fm, "Dialog");

    }

    /**
     * Shows or hides a section through ViewAnimation: true expands it with a finish callback that
     * does nothing, and false collapses it. onCreateView uses it to match each section to its flag
     * on open.
     */
    public final void setSectionExpanded(boolean isExpanded, View v) {
        if(isExpanded) {
            ViewAnimation.expand(v, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            ViewAnimation.collapse(v);
        }
    }

    /**
     * setStyle only takes effect before the dialog is created, so it has to run here and not in
     * onCreateDialog. Only the theme changes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // A recreated instance comes from the no-argument constructor with displayMode 0, so the
        // saved value is read back here. The current value is the fallback when the key is absent.
        if (savedInstanceState != null)
            displayMode = savedInstanceState.getInt("displayMode", displayMode);
        // Only mode 0 gets the full-screen theme; every other mode keeps the default
        // DialogFragment style.
        if (displayMode == 0)
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate under the same key. Without it, a mode-1 dialog would
        // come back as mode 0 after recreation.
        outState.putInt("displayMode", displayMode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Mode 1 insets the dialog by 50 on each side through LoadingRequest.setMargins, while
        // mode 0 is made to fill the screen in onStart instead.
        if(displayMode == 1){
            LoadingRequest.setMargins(dialog, 50, 50, 50, 50);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        // Inflated without attaching to the container; the returned view becomes the dialog's
        // content.
        rootView = inflater.inflate(R.layout.activity_app_alarm, container, false);

        // FEATURE_NO_TITLE has to be requested before the window gets its content, which happens
        // only after this view is returned. requireNonNull throws if the dialog has no window.
        if (displayMode == 0) {
            Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        }

        session = new SessionApp(getActivity());
        new LoadingRequest(getActivity());
        new MyExceptionHandler(getActivity(), AppAlarmActivity.class);
        closeButton = rootView.findViewById(R.id.Close);
        athanLayout = rootView.findViewById(R.id.LayAthan);
        silentSwitch = rootView.findViewById(R.id.ActivateSilent);
        sahurAlarmCard = rootView.findViewById(R.id.LayAlarmSahur);
        athanSetCard =rootView.findViewById(R.id.LayAthanSet);
        silentNotiLayout = rootView.findViewById(R.id.LayActivateSilentNoti);
        silentLayout = rootView.findViewById(R.id.LayActivateSilent);
        silentJustNotifLayout = rootView.findViewById(R.id.LayActivateSilentJustNotifi);
        silentAthanNotifLayout = rootView.findViewById(R.id.LaActivateSilentAthanNotifi);

        silentImage = rootView.findViewById(R.id.ImgActivateSilent);
        silentJustNotifImage = rootView.findViewById(R.id.ImgActivateSilentJustNotifi);
        silentAthanNotifImage = rootView.findViewById(R.id.ImgActivateSilentAthanNotifi);

        silentText = rootView.findViewById(R.id.TxtActivateSilent);
        silentJustNotifText = rootView.findViewById(R.id.TxtActivateSilentJustNotifi);
        silentAthanNotifText = rootView.findViewById(R.id.TxtActivateSilentAthanNotifi);
        // Mode 1 drops the athan settings card, while the sahur card on the next line is made
        // visible in every mode.
        if(displayMode==1){
            athanSetCard.setVisibility(View.GONE);
        }
       sahurAlarmCard.setVisibility(View.VISIBLE);
        alert1Switch = rootView.findViewById(R.id.ActivateAlert1);
        alert2Switch = rootView.findViewById(R.id.ActivateAlert2);
        alert3Switch = rootView.findViewById(R.id.ActivateAlert3);
        alert4Switch = rootView.findViewById(R.id.ActivateAlert4);
        alert5Switch = rootView.findViewById(R.id.ActivateAlert5);

        alert1Layout = rootView.findViewById(R.id.LayAlert1);
        alert1SilentLayout = rootView.findViewById(R.id.LayAlert1Silent);
        alert1JustNotifLayout = rootView.findViewById(R.id.LayAlert1JustNotifi);
        alert1AthanNotifLayout = rootView.findViewById(R.id.LaAlert1AthanNotifi);

        alert1SilentImage = rootView.findViewById(R.id.ImgAlert1Silent);
        alert1JustNotifImage = rootView.findViewById(R.id.ImgAlert1JustNotifi);
        alert1AthanNotifImage = rootView.findViewById(R.id.ImgAlert1AthanNotifi);

        alert1SilentText = rootView.findViewById(R.id.TxtAlert1Silent);
        alert1JustNotifText = rootView.findViewById(R.id.TxtAlert1JustNotifi);
        alert1AthanNotifText = rootView.findViewById(R.id.TxtAlert1AthanNotifi);

        alert2Layout = rootView.findViewById(R.id.LayAlert2);
        alert2SilentLayout = rootView.findViewById(R.id.LayAlert2Silent);
        alert2JustNotifLayout = rootView.findViewById(R.id.LayAlert2JustNotifi);
        alert2AthanNotifLayout = rootView.findViewById(R.id.LaAlert2AthanNotifi);

        alert2SilentImage = rootView.findViewById(R.id.ImgAlert2Silent);
        alert2JustNotifImage = rootView.findViewById(R.id.ImgAlert2JustNotifi);
        alert2AthanNotifImage = rootView.findViewById(R.id.ImgAlert2AthanNotifi);

        alert2SilentText = rootView.findViewById(R.id.TxtAlert2Silent);
        alert2JustNotifText = rootView.findViewById(R.id.TxtAlert2JustNotifi);
        alert2AthanNotifText = rootView.findViewById(R.id.TxtAlert2AthanNotifi);

        alert3Layout = rootView.findViewById(R.id.LayAlert3);
        alert3SilentLayout = rootView.findViewById(R.id.LayAlert3Silent);
        alert3JustNotifLayout = rootView.findViewById(R.id.LayAlert3JustNotifi);
        alert3AthanNotifLayout = rootView.findViewById(R.id.LaAlert3AthanNotifi);

        alert3SilentImage = rootView.findViewById(R.id.ImgAlert3Silent);
        alert3JustNotifImage = rootView.findViewById(R.id.ImgAlert3JustNotifi);
        alert3AthanNotifImage = rootView.findViewById(R.id.ImgAlert3AthanNotifi);

        alert3SilentText = rootView.findViewById(R.id.TxtAlert3Silent);
        alert3JustNotifText = rootView.findViewById(R.id.TxtAlert3JustNotifi);
        alert3AthanNotifText = rootView.findViewById(R.id.TxtAlert3AthanNotifi);

        alert4Layout = rootView.findViewById(R.id.LayAlert4);
        alert4SilentLayout = rootView.findViewById(R.id.LayAlert4Silent);
        alert4JustNotifLayout = rootView.findViewById(R.id.LayAlert4JustNotifi);
        alert4AthanNotifLayout = rootView.findViewById(R.id.LaAlert4AthanNotifi);

        alert4SilentImage = rootView.findViewById(R.id.ImgAlert4Silent);
        alert4JustNotifImage = rootView.findViewById(R.id.ImgAlert4JustNotifi);
        alert4AthanNotifImage = rootView.findViewById(R.id.ImgAlert4AthanNotifi);

        alert4SilentText = rootView.findViewById(R.id.TxtAlert4Silent);
        alert4JustNotifText = rootView.findViewById(R.id.TxtAlert4JustNotifi);
        alert4AthanNotifText = rootView.findViewById(R.id.TxtAlert4AthanNotifi);

        alert5Layout = rootView.findViewById(R.id.LayAlert5);
        alert5SilentLayout = rootView.findViewById(R.id.LayAlert5Silent);
        alert5JustNotifLayout = rootView.findViewById(R.id.LayAlert5JustNotifi);
        alert5AthanNotifLayout = rootView.findViewById(R.id.LaAlert5AthanNotifi);

        alert5SilentImage = rootView.findViewById(R.id.ImgAlert5Silent);
        alert5JustNotifImage = rootView.findViewById(R.id.ImgAlert5JustNotifi);
        alert5AthanNotifImage = rootView.findViewById(R.id.ImgAlert5AthanNotifi);

        alert5SilentText = rootView.findViewById(R.id.TxtAlert5Silent);
        alert5JustNotifText = rootView.findViewById(R.id.TxtAlert5JustNotifi);
        alert5AthanNotifText = rootView.findViewById(R.id.TxtAlert5AthanNotifi);

        Calendar c = Calendar.getInstance();
        UmmalquraCalendar cal = new UmmalquraCalendar(new Locale("en"));
        cal.setTime(c.getTime());
        // UmmalquraCalendar keeps Calendar's zero-based MONTH field, so 1 is added: a raw value of
        // 8 becomes month 9.
        int month = cal.get(Calendar.MONTH) + 1;
        // Hijri month 9 is Ramadan: turn the sahur alert on
        if (month == 9) {
            // The flag is written before it is read on the next line, so the switch and the sahur
            // section show as on throughout that month. Nothing here turns the flag off again once
            // the month has passed.
            session.setActivateSahurAlert(true);
        }

        // Every switch gets its saved state before any listener is attached further down, so these
        // setChecked calls fire no listener.
        silentSwitch.setChecked(session.getActivateSahurAlert());

        alert1Switch.setChecked(session.getActivateAlert1());
        alert2Switch.setChecked(session.getActivateAlert2());
        alert3Switch.setChecked(session.getActivateAlert3());
        alert4Switch.setChecked(session.getActivateAlert4());
        alert5Switch.setChecked(session.getActivateAlert5());

        if (displayMode == 0) {
            // Mode 0 only: a banner is built into banner_container and a fullscreen ad is
            // requested for the HomeAlarm position, each through its own AdManager instance.
            LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
            new AdManager(getActivity()).BuildBannerComponentAdsAllPages(bannerContainer);
            new AdManager(getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.HomeAlarm);

        }

        // Each listener receives this dialog. All of them are attached before the performClick
        // calls below, because performClick reaches only a listener that is already set on the
        // view.
        closeButton.setOnClickListener(new CloseClickListener(DialogAppSetting.this));
        athanLayout.setOnClickListener(new AthanSettingClickListener(DialogAppSetting.this));
        silentSwitch.setOnCheckedChangeListener(new SahurAlertSwitchListener(DialogAppSetting.this));
        alert1Switch.setOnCheckedChangeListener(new Alert1SwitchListener(DialogAppSetting.this));
        alert2Switch.setOnCheckedChangeListener(new AppSettingCheckedListener(DialogAppSetting.this));
        alert3Switch.setOnCheckedChangeListener(new AlertToggleListener(DialogAppSetting.this));
        alert4Switch.setOnCheckedChangeListener(new Alert4SwitchListener(DialogAppSetting.this));
        alert5Switch.setOnCheckedChangeListener(new Alert5SwitchListener(DialogAppSetting.this));

        // Sections follow the session flags rather than the switches; the two agree here because
        // the switches were just loaded from the same flags.
        setSectionExpanded(session.getActivateSahurAlert(), this.silentNotiLayout);
        setSectionExpanded(session.getActivateAlert1(), this.alert1Layout);
        setSectionExpanded(session.getActivateAlert2(), this.alert2Layout);
        setSectionExpanded(session.getActivateAlert3(), this.alert3Layout);
        setSectionExpanded(session.getActivateAlert4(), this.alert4Layout);
        setSectionExpanded(session.getActivateAlert5(), this.alert5Layout);


        silentLayout.setOnClickListener(new SilentClickListener(DialogAppSetting.this));
        silentJustNotifLayout.setOnClickListener(new AppSettingColorClickListener(DialogAppSetting.this));
        silentAthanNotifLayout.setOnClickListener(new AppSettingColorClickListener2(DialogAppSetting.this));

        alert1SilentLayout.setOnClickListener(new Alert1SilentClickListener(DialogAppSetting.this));
        alert1JustNotifLayout.setOnClickListener(new Alert1JustNotifClickListener(DialogAppSetting.this));
        alert1AthanNotifLayout.setOnClickListener(new Alert1AthanNotifClickListener(DialogAppSetting.this));

        alert2SilentLayout.setOnClickListener(new Alert2SilentClickListener(DialogAppSetting.this));
        alert2JustNotifLayout.setOnClickListener(new SettingTabClickListener(DialogAppSetting.this));
        alert2AthanNotifLayout.setOnClickListener(new Alert2AthanNotifClickListener(DialogAppSetting.this));

        alert3SilentLayout.setOnClickListener(new AppSettingColorClickListener3(DialogAppSetting.this));
        alert3JustNotifLayout.setOnClickListener(new ColorSwitchClickListener(DialogAppSetting.this));
        alert3AthanNotifLayout.setOnClickListener(new ColorResetClickListener(DialogAppSetting.this));

        alert4SilentLayout.setOnClickListener(new Alert4SilentClickListener(DialogAppSetting.this));
        alert4JustNotifLayout.setOnClickListener(new Alert4JustNotifClickListener(DialogAppSetting.this));
        alert4AthanNotifLayout.setOnClickListener(new Alert4AthanNotifClickListener(DialogAppSetting.this));

        alert5SilentLayout.setOnClickListener(new AppSettingColorClickListener4(DialogAppSetting.this));
        alert5JustNotifLayout.setOnClickListener(new AppSettingClickListener(DialogAppSetting.this));
        alert5AthanNotifLayout.setOnClickListener(new ColorSelectClick(DialogAppSetting.this));

        // Restore the saved notification mode of each alert by selecting its option
        if(session.getAlertActivateSuhor() == 0 ){
            // Saved value 0 selects the AthanNotif row, 1 the JustNotif row and 2 the Silent row.
            // Any other value clicks nothing, so no row is selected by this code.
            silentAthanNotifLayout.performClick();
        }
        else if(session.getAlertActivateSuhor() == 1 ){
            silentJustNotifLayout.performClick();
        }
        else if(session.getAlertActivateSuhor() == 2 ){
            silentLayout.performClick();
        }


        // The same 0/1/2 mapping applies to each alert. For example, getNotAlert3() returning 1
        // runs ColorSwitchClickListener on alert3JustNotifLayout, exactly as a tap on that row
        // would.
        if(session.getNotAlert1() == 0){
            alert1AthanNotifLayout.performClick();
        }
        else if(session.getNotAlert1() == 1 ){
            alert1JustNotifLayout.performClick();
        }
        else if(session.getNotAlert1() == 2){
            alert1SilentLayout.performClick();
        }

        if(session.getNotAlert2() == 0){
            alert2AthanNotifLayout.performClick();
        }
        else if(session.getNotAlert2() == 1 ){
            alert2JustNotifLayout.performClick();
        }
        else if(session.getNotAlert2() == 2){
            alert2SilentLayout.performClick();
        }

        if(session.getNotAlert3() == 0){
            alert3AthanNotifLayout.performClick();
        }
        else if(session.getNotAlert3() == 1 ){
            alert3JustNotifLayout.performClick();
        }
        else if(session.getNotAlert3() == 2){
            alert3SilentLayout.performClick();
        }

        if(session.getNotAlert4() == 0){
            alert4AthanNotifLayout.performClick();
        }
        else if(session.getNotAlert4() == 1 ){
            alert4JustNotifLayout.performClick();
        }
        else if(session.getNotAlert4() == 2){
            alert4SilentLayout.performClick();
        }

        if(session.getNotAlert5() == 0){
            alert5AthanNotifLayout.performClick();
        }
        else if(session.getNotAlert5() == 1 ){
            alert5JustNotifLayout.performClick();
        }
        else if(session.getNotAlert5() == 2){
            alert5SilentLayout.performClick();
        }

        return rootView;
    }

    @Override
    public void onDismiss(final DialogInterface di) {
        // The AlarmBack fullscreen ad is requested in every mode, unlike the ads in onCreateView,
        // which are requested in mode 0 only.
        new AdManager(getActivity()).BuildFullComponentAds(Constance.FullscreenPosition.AlarmBack);
        // The alarms are scheduled again with the alert choices just made.
        LoadingRequest.SendDailyBroadCast(getActivity());
        // super.onDismiss runs last, after the ad request and the broadcast have both used
        // getActivity().
        super.onDismiss(di);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when this fragment is not shown as a dialog, hence the null check
        // below.
        Dialog dialog = getDialog();
        // This runs after super.onStart, which has already shown the dialog, so the MATCH_PARENT
        // size applies to the window on screen. Other modes leave the window as onCreateDialog set
        // it up.
        if (dialog != null && displayMode ==0) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog,width,height));
        }
    }

}
