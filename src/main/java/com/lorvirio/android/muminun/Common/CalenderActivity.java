/*
 * Shows a calendar screen with a Gregorian view, a Hijri view, a combined date line and six prayer
 * time labels. onCreate binds the views, builds today's Gregorian date and the shifted Hijri date,
 * and loads banner and fullscreen ads. Clicks and date changes go to listener classes that are
 * each given this activity. getPrayerDetails computes the prayer list for a day, and AzanActions
 * writes each entry, shifted by stored minute offsets, into its label using the database opened in
 * onCreate.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.github.eltohamy.materialhijricalendarview.MaterialHijriCalendarView;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarCloseClickListener;
import unnamed.CalendarDateSelectedListener;
import unnamed.CalendarToggleListener;
import unnamed.GregorianDateChangeListener;
import unnamed.HijriCalendarToggleListener;
import unnamed.StringUtils;

public class CalenderActivity extends BaseActivity {



    public CalendarView gregorianCalendarView;
    public MaterialHijriCalendarView hijriCalendarView;
    public ImageView closeButton;
    public Button gregorianButton,hijriButton;
    public TextView gregorianDateText,prayerTime1,prayerTime2,prayerTime3,prayerTime4,prayerTime5,prayerTime6;
    public SessionApp session;
    public ArrayList<String> prayerTimeList;
    public DBUtili database ;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The session and a LoadingRequest are rebuilt here, and neither orientation case changes
        // the layout.
        session= new SessionApp(this);
        LoadingRequest loading = new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;

            case Configuration.ORIENTATION_PORTRAIT:

                break;
        }
    }
    @Override
    public void onBackPressed() {

        // Going back opens HomeActivity with the CalendarBack fullscreen position in the BackAds
        // extra, then closes this screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("BackAds",Constance.FullscreenPosition.CalendarBack);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        session= new SessionApp(this);
        LoadingRequest loading = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        // The shared DBUtili instance is opened here and read later by AzanActions for per-prayer
        // settings.
        database = DBUtili.getInstance(MyApplication.getInstance() );
        database.openDB();

        new MyExceptionHandler(getApplicationContext(), CalenderActivity.class);
        closeButton = findViewById(R.id.Close);

        prayerTime1 = findViewById(R.id.Time1);
        prayerTime2 = findViewById(R.id.Time2);
        prayerTime3 = findViewById(R.id.Time3);
        prayerTime4 = findViewById(R.id.Time4);
        prayerTime5 = findViewById(R.id.Time5);
        prayerTime6 = findViewById(R.id.Time6);
        gregorianButton = findViewById(R.id.gregorian);
        hijriButton = findViewById(R.id.hijri);
        hijriCalendarView = findViewById(R.id.calendarViewHijre);
        gregorianCalendarView = findViewById(R.id.calendarView1);
        gregorianDateText = findViewById(R.id.DateMeladi);
        Calendar calendar = Calendar.getInstance();
        // The pattern "E, " gives only the short weekday name and a comma in the session language,
        // such as "Mon, ". The day, month name and year are appended by hand below.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("E, ",new Locale(session.getLang()));
        UmmalquraCalendar hijri = new UmmalquraCalendar(new Locale(session.getLang()));
       hijri.setTime(calendar.getTime());
       // The stored day offset shifts only the Hijri date; for example, an offset of -1 moves the
       // Hijri day one back while the Gregorian date stays today.
       hijri.add(Calendar.DAY_OF_MONTH,session.getCountHijriCalenderChange());
        hijriCalendarView.setSelectedDate(hijri.getTime());
        // Calendar.MONTH is zero-based, and left-to-right evaluation adds 1 before +"" turns it
        // into text, so March gives 2+1 and then "3". The line reads weekday, day, month name and
        // year, a dash, then the Hijri day, month name and year.
        gregorianDateText.setText(simpleDateformat.format(calendar.getTime() )+calendar.get(Calendar.DAY_OF_MONTH)+" "+ LoadingRequest.GetMonthName(calendar.get(Calendar.MONTH)+1+"",session.getLang())+" "+calendar.get(Calendar.YEAR)+" - "+          hijri.get(Calendar.DAY_OF_MONTH)+" "+ LoadingRequest.GetMonthNameHijri(hijri.get(Calendar.MONTH)+1+"",session.getLang())+" "+ hijri.get(Calendar.YEAR));


        //loading AllPages Ads
        LinearLayout adsBanner = findViewById(R.id.banner_container);
        // Two AdManager instances are used: one fills the banner container, and the other shows
        // the fullscreen ad for the HomeCalendar position.
        AdManager adManager = new AdManager(this);
        adManager.BuildBannerComponentAdsAllPages(adsBanner);
        AdManager adsmanager = new AdManager(this);
        adsmanager.BuildFullComponentAds(Constance.FullscreenPosition.HomeCalendar);



        // Each listener is built with this activity and can use its public fields.
        closeButton.setOnClickListener(new CalendarCloseClickListener(this));

        gregorianCalendarView.setOnDateChangeListener(new GregorianDateChangeListener(this));

        hijriCalendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));
        gregorianButton.setOnClickListener(new CalendarToggleListener(this));
        hijriButton.setOnClickListener(new HijriCalendarToggleListener(this));
        // Prayer times are computed only when a user latitude is stored; otherwise the six labels
        // keep their layout text.
        if(session.getUserLatitude()!=null){
            getPrayerDetails(Calendar.getInstance());
        }



    }
    /**
     * Replaces prayerTimeList with the times for the given day from PrayTimeCalculation, then
     * redraws the labels from that list.
     */
    public void getPrayerDetails(Calendar calendar){
        prayerTimeList = PrayTimeCalculation.PrayerTimeList(this,calendar);
        AzanActions();
    }
    /**
     * List indexes map to a label and an AzanSettings id as follows: 0 to label 1 with id 1, 1 to
     * label 2 with id 6, 2 to label 3 with id 2, 3 to label 4 with id 3, 5 to label 5 with id 4,
     * and 6 to label 6 with id 5. Index 4 and any index beyond 6 are not shown. A null or empty
     * list leaves every label unchanged.
     */
    public void AzanActions() {
            if (prayerTimeList != null && prayerTimeList.size() > 0) {
                for (int i = 0; i < prayerTimeList.size(); i++) {
                    if (i == 0) {
                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(1);
                        long miliTime = 0;
                        int currentTime = 0;
                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            // The settings row's extra minutes and the session's Fajr minutes are
                            // added and turned into milliseconds; for example, 2 + 3 minutes gives
                            // 5 * 60000 = 300000. With no settings row, miliTime stays 0 and the
                            // session minutes are dropped too.
                            miliTime = (currentTime + session.getAdditionalTimeFajer())*(60*1000);
                        }
                        // The time gets ":00" seconds appended, is shifted by the
                        // StringUtils.multiplyCountTimeChange value plus miliTime, and is then
                        // formatted in the session's prayer time format.
                        prayerTime1.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));
                    }
                    if (i == 1) {

                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(6);
                        long miliTime = 0;
                        int currentTime = 0;

                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            miliTime = (currentTime + session.getAdditionalTimeSunrise())*(60*1000);
                        }
                        prayerTime2.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));
                    }
                    if (i == 2) {
                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(2);
                        long miliTime = 0;
                        int currentTime = 0;
                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            miliTime = (currentTime + session.getAdditionalTimeDuhor())*(60*1000);
                        }

                        prayerTime3.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));

                    }
                    if (i == 3) {
                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(3);
                        long miliTime = 0;
                        int currentTime = 0;
                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            miliTime = (currentTime + session.getAdditionalTimeAsr())*(60*1000);
                        }


                        prayerTime4.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));

                    }
                    // Index 5, not 4, feeds the fifth label, using settings id 4 and the Maghrib
                    // session offset.
                    if (i == 5) {
                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(4);
                        long miliTime = 0;
                        int currentTime = 0;
                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            miliTime = (currentTime + session.getAdditionalTimeMaghreb())*(60*1000);
                        }
                        prayerTime5.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));

                    }
                    if (i == 6) {
                        List<AzanSettings> azanSettings = database.GetAzanSettingsMain(5);
                        long miliTime = 0;
                        int currentTime = 0;
                        if (azanSettings.size() > 0) {
                            currentTime = currentTime + azanSettings.get(0).getTimeAdditional();
                            miliTime = (currentTime + session.getAdditionalTimeIsha())*(60*1000);
                        }
                        prayerTime6.setText(LoadingRequest.getAddTimeValue(prayerTimeList.get(i)+":00",StringUtils.multiplyCountTimeChange(session,60,60,1000)+miliTime,session.getPrayerTimeFormat()));

                    }


                }
            }
    }

}
