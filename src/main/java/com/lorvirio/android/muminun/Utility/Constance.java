/*
 * Collects app-wide settings in public static fields that are not final, so any caller can
 * reassign them at runtime and every reader sees the change. These are service base URLs, timing
 * values, the WorkManager schedule, request parameters, and integer ids for full-screen and banner
 * ad placements. No behaviour lives here; classes such as Encryption and MyAccessibilityService
 * read these fields directly.
 */
package com.lorvirio.android.muminun.Utility;

import androidx.work.ExistingPeriodicWorkPolicy;

import java.util.concurrent.TimeUnit;

public class Constance {


    // Backend API base URL
   public  static String BASE_URL  ="https://api-backend.example/Integration/api/";

    // Prayer times API base URL
    public  static String BASE_URL_Azan  ="http://api.aladhan.com/v1/";
    // Reverse geocoding base URL (SelectLocationActivity names the city of a GPS fix)
    public  static String BASE_URL_Geocoder  ="https://nominatim.openstreetmap.org/";

    // Links of the alarm screen's ad image: NOOR_URL for alert 9, MUMBARAKAH_URL for the others
    public static String NOOR_URL = "https://alert-ad-a.example/";
    public static String MUMBARAKAH_URL = "https://alert-ad-b.example/";

    // Shared alarm page: each "en" becomes the language code and "<lang>.html" is appended
    // (".../en/alert_" -> ".../ar/alert_ar.html"), so no other part of it may contain "en"
    public static String SHAREL_URL = "https://share.example/en/alert_";


    public static int LocationInterval = 5000;

    public static int  AD_TYPE_FATAWA = 0;

    public static int SplashTimer = 1500;

    public static int Timer = 700;


   // WorkManager periodic interval

    public static int WorkMangerTime = 8;
    /**
     * Together with WorkMangerTime this gives the period passed to PeriodicWorkRequest.Builder,
     * here 8 hours. WorkManager never runs periodic work more often than every 15 minutes, so
     * smaller values are raised to that minimum.
     */
    public static TimeUnit WorkMangerUnitTime = TimeUnit.HOURS;
  /**
   * With REPLACE, enqueuing unique periodic work under a name already in use cancels the existing
   * request and starts the new one, restarting its period. MyAccessibilityService passes
   * ExistingPeriodicWorkPolicy.REPLACE itself, so changing this field does not change that call.
   */
  public static ExistingPeriodicWorkPolicy WorkMangerWorkPolicy= ExistingPeriodicWorkPolicy.REPLACE;


    /**
     * Encryption.getKeyBytes takes the UTF-8 bytes of this string as the AES key and copies at
     * most 16 bytes, so anything past the 16th byte is ignored. Changing it makes strings
     * encrypted under the old value decrypt to an empty string.
     */
    public static String SECRET_KEY = "YOUR_SECRET_KEY";

    public static String ParamA = "YOUR_PARAM_VALUE";
    public static String ParamB = "YOUR_PARAM_VALUE";

    public static String Platform = "ANDROID";


    /**
     * Integer ids for the places a full-screen ad can appear: one per home tile, per screen action
     * and per back navigation. They are plain mutable ints, so renumbering or reassigning one
     * changes which place that number stands for everywhere it is read.
     */
    public static class FullscreenPosition {
        public static int HomeQuran       = 1;
        public static int HomeListenQuran = 2;
        public static int HomeAthan       = 3;
        public static int HomeAthkar      = 4;
        public static int HomeVideo       = 5;
        public static int HomeVoiceLibrary= 6;
        public static int HomeRead        = 7;
        public static int HomeExam        = 8;
        public static int HomeHadeth      = 9;
        public static int HomeQibla       = 10;
        public static int HomeMasbaha     = 11;
        public static int HomeNearMasjed  = 12;
        public static int HomeAlarm  = 13;
        public static int HomeSetting     = 14;
        public static int HomeLive = 15;

        public static int HomeCalendar = 16;
        public static int HomeLocation = 17;

        public static int QuranPutMark    = 18;
        public static int QuranNavigateToMark = 19;
        public static int QuranJuz            = 20;
        public static int QuranNavigateJuz    = 21;
        public static int QuranSur            = 22;
        public static int QuranNavigateSur    = 23;
        public static int QuranPages          = 24;
        public static int QuranNavigatePages  = 25;
        public static int ListenQuranShekh    = 26;
        public static int ListenQuranSura     = 27;
        public static int ListenQuranClosePlay  = 28;
        public static int ListenQuranCloseSurList   = 29;
        public static int ListenQuranCloseShekhList = 30;
        public static int AthkarListItem      = 31;
        public static int AthkarCloseDetails  = 32;
        public static int AthkarCloseList     = 33;
        public static int VideoAndSub         = 34;
        public static int VideoClose          = 35;
        public static int VideoCloseMainList  = 36;
        public static int VoiceLibraryItem            = 37;
        public static int VoiceLibraryClosePlay       = 38;
        public static int VoiceLibraryCloseList       = 39;
        public static int ReadItem                = 40;
        public static int ReadCloseDetails        = 41;
        public static int ReadCloseList           = 42;
        public static int ExamItem                = 42;
        public static int ExamNext = 44;

        public static int HadethBook = 45;
        public static int HadethBookItem = 46;
        public static int HadethCloseBookItem        = 47;
        public static int HadethCloseBook       = 48;
        public static int MesbahaPlayVoce     = 49;
        public static int liveBack  = 50;
        public static int CalendarBack  = 51;
        public static int MesbahaBack  = 52;
        public static int QiblaBack  = 53;
        public static int AzanBack  = 54;
        public static int AlarmBack  = 55;
        public static int SettingBack = 56;
        public static int AzanAlarmBack = 57;



    }

    /**
     * Ids for banner ad places on list and detail screens. Numbering restarts at 1, so a value
     * alone does not tell a BannerPositionB id apart from one in the other nested classes.
     */
    public static class BannerPositionB {
        public static int MainQuranListen        = 1;
        public static int SurQuranListen         = 2;
        public static int MainAzkar              = 3;
        public static int Video                  = 4;
        public static int VoiceLibrary           = 5;
        public static int PlayVoice              = 6;
        public static int MainRead               = 7;
        public static int ReadDetails            = 8;
        public static int MainExam               = 9;
        public static int MainHadeth             = 10;
        public static int HadethDetails          = 11;

    }
    /**
     * Ids for banner places tied to prayer times and remembrance lists. They also count from 1,
     * here up to 13, independently of the other nested classes.
     */
    public static class BannerPositionCD {
        public static int Fajr                  = 1;
        public static int Sunrise               = 2;
        public static int Duher                 = 3;
        public static int Asr                   = 4;
        public static int Maghrib               = 5;
        public static int Isha                  = 6;
        public static int Duha                  = 7;
        public static int Sahor                 = 8;
        public static int AthkarMorning         = 9;
        public static int AthkarNight           = 10;
        public static int AthkarSleep           = 11;
        public static int AthkarWakeup          = 12;
        public static int AthkarQeamNight       = 13;


    }


}
