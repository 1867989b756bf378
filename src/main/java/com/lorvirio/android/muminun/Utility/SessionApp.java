/*
 * Persists app settings as typed key/value pairs in SharedPreferences and reads them back, each
 * with a fixed default for when the key has never been written. A constructor opens one of two
 * preference files, "MuminunProjectSession" or, when asked, "MuminunProjectProtectedSession"; the
 * same key names in the two files hold independent values. Every setter goes through the one
 * shared editor and calls apply(), so later getters on the same preferences see the value at once
 * while the disk write happens in the background. Each key here is written and read with a single
 * type; reading it with a different typed getter would make SharedPreferences throw
 * ClassCastException.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.StringUtils;

public class SessionApp {
    /**
     * Set by a constructor; the getters read from it and each setter's edits are applied to the
     * file it refers to.
     */
    public SharedPreferences preferences;
    /**
     * One editor is reused by every setter, so any pending edit is committed by the next apply()
     * on it.
     */
    public SharedPreferences.Editor editor;
    /**
     * Used only as the log tag when the default constructor fails to open its preferences.
     */
    public String logTag = "SharedPref";

    /**
     * Opens the general session file; if that throws, the exception is logged and both fields stay
     * null, so later accessors throw NullPointerException.
     */
    public SessionApp(Context applicationContext) {
        try {
            preferences = applicationContext.getSharedPreferences("MuminunProjectSession", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            editor = preferences.edit();
        } catch (Exception ex) {
            // The empty builder and empty message are passed straight through; only the exception
            // and tag carry information.
            StringUtils.logException(ex, new StringBuilder(), "", logTag);
        }
    }

    /**
     * Opens the separate protected file, which does not share values with the default session
     * file.
     */
    public SessionApp(Context applicationContext, boolean isProtected) {
        // With isProtected false nothing is opened and both fields stay null, so every getter and
        // setter on that instance throws NullPointerException.
        if (isProtected)
            try {
                preferences = applicationContext.getSharedPreferences("MuminunProjectProtectedSession", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                editor = preferences.edit();
            } catch (Exception ex) {

            }
    }

    public void setLang(String lang) {
        // apply() updates the in-memory copy immediately and writes to disk asynchronously,
        // reporting no success or failure to the caller.
        editor.putString("lang", lang).apply();
    }

    public String getLang() {
        //Make English default language
        return preferences.getString("lang", "en");
    }

    /**
     * putInt unboxes the Integer argument, so passing null throws NullPointerException; the
     * parameter name does not change the key, which is PrayerCalcMethod.
     */
    public void setPrayerCalcMethod(Integer year) {
        editor.putInt("PrayerCalcMethod", year).apply();
    }

    public Integer getPrayerCalcMethod() {
        // Returns 1 until a method has been stored; the int result is boxed into the Integer
        // return type.
        return preferences.getInt("PrayerCalcMethod", 1);
    }

    public void setFirstLoadLangPage(boolean loaded) {
        editor.putBoolean("FirstLoadLangPage", loaded).apply();
    }

    public boolean getFirstLoadLangPage() {
        // This and the other first-load flags read false until set, so a fresh install reports
        // every page as not yet loaded.
        return preferences.getBoolean("FirstLoadLangPage", false);
    }

    public void setFirstLoadLocHome(boolean loaded) {
        editor.putBoolean("FirstLoadLocHome", loaded).apply();
    }

    public boolean getFirstLoadLocHome() {
        return preferences.getBoolean("FirstLoadLocHome", false);
    }

    public void setFirstLoadLocPage(boolean loaded) {
        editor.putBoolean("FirstLoadLocPage", loaded).apply();
    }

    public boolean getFirstLoadLocPage() {
        return preferences.getBoolean("FirstLoadLocPage", false);
    }

    /**
     * The six per-prayer offsets are stored as plain minute counts under separate keys and each
     * reads 0 when unset, so by default no prayer is shifted.
     */
    public void setAdditionalTimeFajer(int minutes) {
        editor.putInt("AdditionalTimeFajer", minutes).apply();
    }

    public int getAdditionalTimeFajer() {
        return preferences.getInt("AdditionalTimeFajer", 0);
    }

    public void setAdditionalTimeIsha(int minutes) {
        editor.putInt("AdditionalTimeIsha", minutes).apply();
    }

    public int getAdditionalTimeIsha() {
        return preferences.getInt("AdditionalTimeIsha", 0);
    }

    public void setAdditionalTimeMaghreb(int minutes) {
        editor.putInt("AdditionalTimeMaghreb", minutes).apply();
    }

    public int getAdditionalTimeMaghreb() {
        return preferences.getInt("AdditionalTimeMaghreb", 0);
    }

    public void setAdditionalTimeDuhor(int minutes) {
        editor.putInt("AdditionalTimeDuhor", minutes).apply();
    }

    public int getAdditionalTimeDuhor() {
        return preferences.getInt("AdditionalTimeDuhor", 0);
    }

    public void setAdditionalTimeAsr(int minutes) {
        editor.putInt("AdditionalTimeAsr", minutes).apply();
    }

    public int getAdditionalTimeAsr() {
        return preferences.getInt("AdditionalTimeAsr", 0);
    }

    public void setAdditionalTimeSunrise(int minutes) {
        editor.putInt("AdditionalTimeSunrise", minutes).apply();
    }

    public int getAdditionalTimeSunrise() {
        return preferences.getInt("AdditionalTimeSunrise", 0);
    }

    /**
     * Coordinates are kept as strings rather than numbers; both getters return null until a value
     * is stored, so callers must check for null before parsing.
     */
    public void setUserLatitude(String latValue) {
        editor.putString("Latitude", latValue).apply();
    }

    public String getUserLatitude() {
        // Returns null, not an empty string, when no latitude has been saved.
        return preferences.getString("Latitude", null);
    }

    public void setUserLongitude(String longValue) {
        editor.putString("Longitude", longValue).apply();
    }

    public String getUserLongitude() {
        return preferences.getString("Longitude", null);
    }

    public void setCountryCodeMum(String code) {
        editor.putString("CountryCodeMum", code).apply();
    }

    public String getCountryCodeMum() {
        // Falls back to "jo" when no code has been stored.
        return preferences.getString("CountryCodeMum", "jo");
    }

    public void setCityName(String city) {
        editor.putString("CityName", city).apply();
    }

    public String getCityName() {
        // Returns null until a city name is saved.
        return preferences.getString("CityName", null);
    }

    public void setPrayerAdjustHighLats(Integer latty) {
        editor.putInt("PrayerAdjustHighLats", latty).apply();
    }

    public Integer getPrayerAdjustHighLats() {
        // Returns 3 when unset.
        return preferences.getInt("PrayerAdjustHighLats", 3);
    }

    public void setPrayerTimeFormat(Integer format) {
        editor.putInt("PrayerTimeFormat", format).apply();
    }

    public Integer getPrayerTimeFormat() {
        // Returns 2 when unset.
        return preferences.getInt("PrayerTimeFormat", 2);
    }

    public void setPrayerAsrJuristic(Integer asrJur) {
        editor.putInt("PrayerAsrJuristic", asrJur).apply();
    }

    public Integer getPrayerAsrJuristic() {
        return preferences.getInt("PrayerAsrJuristic", 0);
    }

    public void setFontStyle(Integer font) {
        editor.putInt("FontStyle", font).apply();
    }

    public Integer getFontStyle() {
        return preferences.getInt("FontStyle", 0);
    }

    public void setMesbahaText(Integer text) {
        editor.putInt("MesbahaText", text).apply();
    }

    public Integer getMesbahaText() {
        return preferences.getInt("MesbahaText", 0);
    }

    /**
     * Integer parameters on this and the other setters taking Integer unbox on putInt, so null
     * throws NullPointerException.
     */
    public void setCountMesbaha(Integer count) {
        editor.putInt("CountMesbaha", count).apply();
    }

    public Integer getCountMesbaha() {
        return preferences.getInt("CountMesbaha", 0);
    }

    public void setVolumeLevel(Integer level) {
        editor.putInt("VolumeLevel", level).apply();
    }

    public Integer getVolumeLevel() {
        // Unlike most integer settings here, the default is 1 rather than 0.
        return preferences.getInt("VolumeLevel", 1);
    }

    public void setDisturbId(Integer id) {
        editor.putInt("DisturbId", id).apply();
    }

    public Integer getDisturbId() {
        // Returns -1 until an id is stored, so a stored value of -1 cannot be told apart from the
        // unset state.
        return preferences.getInt("DisturbId", -1);
    }

    /**
     * Takes a primitive int while the getter returns a boxed Integer; the stored value is the same
     * int either way.
     */
    public void setFirstDiturb(int first) {
        editor.putInt("FirstDiturb", first).apply();
    }

    public Integer getFirstDiturb() {
        // Never null: the default -1 is boxed when nothing has been stored.
        return preferences.getInt("FirstDiturb", -1);
    }

    public void setMasbahaAlert(int alert) {
        editor.putInt("MasbahaAlert", alert).apply();
    }

    public int getMasbahaAlert() {
        // This and the azkar alert read 1 when unset.
        return preferences.getInt("MasbahaAlert", 1);
    }

    public void setAzkarAlert(int alert) {
        editor.putInt("AzkarAlert", alert).apply();
    }

    public int getAzkarAlert() {
        return preferences.getInt("AzkarAlert", 1);
    }

    public void setAlertActivateSuhor(int alert) {
        editor.putInt("AlertActivateSuhor", alert).apply();
    }

    public int getAlertActivateSuhor() {
        // Reads 0 when unset, unlike the neighbouring alert settings that default to 1.
        return preferences.getInt("AlertActivateSuhor", 0);
    }

    public void setNotAlert1(int alert1) {
        editor.putInt("NotAlert1", alert1).apply();
    }

    public int getNotAlert1() {
        // All five NotAlert values default to 1 and are stored under separate keys NotAlert1 to
        // NotAlert5.
        return preferences.getInt("NotAlert1", 1);
    }

    public void setNotAlert2(int alert2) {
        editor.putInt("NotAlert2", alert2).apply();
    }

    public int getNotAlert2() {
        return preferences.getInt("NotAlert2", 1);
    }

    public void setNotAlert3(int alert3) {
        editor.putInt("NotAlert3", alert3).apply();
    }

    public int getNotAlert3() {
        return preferences.getInt("NotAlert3", 1);
    }

    public void setNotAlert4(int alert4) {
        editor.putInt("NotAlert4", alert4).apply();
    }

    public int getNotAlert4() {
        return preferences.getInt("NotAlert4", 1);
    }

    public void setNotAlert5(int alert5) {
        editor.putInt("NotAlert5", alert5).apply();
    }

    public int getNotAlert5() {
        return preferences.getInt("NotAlert5", 1);
    }

    public void setQuestionAlert(int alertQuestion) {
        editor.putInt("QuestionAlert", alertQuestion).apply();
    }

    public int getQuestionAlert() {
        // Reads 0 when unset.
        return preferences.getInt("QuestionAlert", 0);
    }

    public void setQuranNightMode(boolean isNightMode) {
        editor.putBoolean("QuranNightMode", isNightMode).apply();
    }

    public boolean getQuranNightMode() {
        return preferences.getBoolean("QuranNightMode", false);
    }


    public void setFontRead(float callThis) {
        // Stored as a float; the getter's default literal 1 is widened to 1.0f.
        editor.putFloat("FontRead", callThis).apply();
    }

    public float getFontRead() {
        // Returns 1.0f until set; the other four font-size getters use the same default under
        // their own keys.
        return preferences.getFloat("FontRead", 1);
    }

    public void setFontReadQuran(float callThis) {
        editor.putFloat("FontReadQuran", callThis).apply();
    }

    public float getFontReadQuran() {
        return preferences.getFloat("FontReadQuran", 1);
    }

    public void setFontQuran(float callThis) {
        editor.putFloat("FontQuran", callThis).apply();
    }

    public float getFontQuran() {
        return preferences.getFloat("FontQuran", 1);
    }

    public void setFontHadieth(float callThis) {
        editor.putFloat("FontHadieth", callThis).apply();
    }

    public float getFontHadieth() {
        return preferences.getFloat("FontHadieth", 1);
    }

    public void setFontAzkar(float callThis) {
        editor.putFloat("FontAzkar", callThis).apply();
    }

    public float getFontAzkar() {
        return preferences.getFloat("FontAzkar", 1);
    }

    public void setCountHijriCalenderChange(int value) {
        // Stored as an int counter that reads 0 until first written; incrementing is left to the
        // caller, which must read, add and write back.
        editor.putInt("CountHijriCalenderChange", value).apply();
    }

    public int getCountHijriCalenderChange() {
        return preferences.getInt("CountHijriCalenderChange", 0);
    }

    public void setShowShareHomePage(boolean show) {
        editor.putBoolean("ShowShareHomePage", show).apply();
    }

    public boolean getShowShareHomePage() {
        // Reads false until set.
        return preferences.getBoolean("ShowShareHomePage", false);
    }

    public void setCountTimeChange(int value) {
        editor.putInt("CountTimeChange", value).apply();
    }

    public int getCountTimeChange() {
        return preferences.getInt("CountTimeChange", 0);
    }

    public void setTimeZOne(String value) {
        editor.putString("TimeZOne", value).apply();
    }

    public String getTimeZOne() {
        // Returns null until a time zone string has been stored.
        return preferences.getString("TimeZOne", null);
    }

    public void setBookedLastPage(int value) {
        editor.putInt("BookedLastPage", value).apply();
    }

    public int getBookedLastPage() {
        // This and getLastPage use different keys, BookedLastPage and LastPage, so they hold
        // independent values, both 0 by default.
        return preferences.getInt("BookedLastPage", 0);
    }

    public void setVersionAppNum(int value) {
        editor.putInt("VersionAppNum", value).apply();
    }

    public int getVersionAppNum() {
        // Reads 0 until written, so a stored version of 0 cannot be distinguished from a fresh
        // install.
        return preferences.getInt("VersionAppNum", 0);
    }

    public void setDBVersion(int value) {
        editor.putInt("DBVersion", value).apply();
    }

    public int getDBVersion() {
        // Reads 0 until written, the same default as the app version number.
        return preferences.getInt("DBVersion", 0);
    }

    public void setManualMesbahaCount(int value) {
        editor.putInt("ManualMesbahaCount", value).apply();
    }

    public int getManualMesbahaCount() {
        return preferences.getInt("ManualMesbahaCount", 0);
    }

    public void setCustomCountMasbaha(int value) {
        editor.putInt("CustomCountMasbaha", value).apply();
    }

    public int getCustomCountMasbaha() {
        return preferences.getInt("CustomCountMasbaha", 0);
    }

    public void setCustomCountTypeMasbaha(int value) {
        editor.putInt("CustomCountTypeMasbaha", value).apply();
    }

    public int getCustomCountTypeMasbaha() {
        // Returns -1 when nothing is stored, unlike the other mesbaha counters here which default
        // to 0.
        return preferences.getInt("CustomCountTypeMasbaha", -1);
    }

    public void setLearnSalah(boolean value) {
        editor.putBoolean("LearnSalah", value).apply();
    }

    public boolean getLearnSalah() {
        return preferences.getBoolean("LearnSalah", false);
    }

    public void setFirstLoadHome(boolean value) {
        editor.putBoolean("FirstLoadHome", value).apply();
    }

    public boolean getFirstLoadHome() {
        return preferences.getBoolean("FirstLoadHome", false);
    }

    public void setIsBookMark(boolean value) {
        editor.putBoolean("IsBookMark", value).apply();
    }

    public boolean getIsBookMark() {
        return preferences.getBoolean("IsBookMark", false);
    }

    public void setLastPage(int value) {
        editor.putInt("LastPage", value).apply();
    }

    public int getLastPage() {
        return preferences.getInt("LastPage", 0);
    }

    public void setActivateSilent(boolean value) {
        editor.putBoolean("ActivateSilent", value).apply();
    }

    public boolean getActivateSilent() {
        return preferences.getBoolean("ActivateSilent", false);
    }


    public void setActivateTimeChange(boolean value) {
        editor.putBoolean("ActivateTimeChange", value).apply();
    }

    public boolean getActivateTimeChange() {
        return preferences.getBoolean("ActivateTimeChange", false);
    }

    public void setFlippScreenChange(boolean value) {
        editor.putBoolean("FlippScreenChange", value).apply();
    }

    public boolean getFlippScreenChange() {
        return preferences.getBoolean("FlippScreenChange", false);
    }

    public void setButtonVolumeChange(boolean value) {
        editor.putBoolean("ButtonVolumeChange", value).apply();
    }

    public boolean getButtonVolumeChange() {
        // Defaults to true, one of the few boolean settings here that read true when never
        // written.
        return preferences.getBoolean("ButtonVolumeChange", true);
    }

    public void setAutoStart(boolean value) {
        editor.putBoolean("AutoStart", value).apply();
    }

    public boolean getAutoStart() {
        return preferences.getBoolean("AutoStart", false);
    }

    public void setOptimizeBattery(boolean value) {
        editor.putBoolean("OptimizeBattery", value).apply();
    }

    public boolean getOptimizeBattery() {
        return preferences.getBoolean("OptimizeBattery", false);
    }

    public void setActivateCheckSahurAlert(boolean value) {
        editor.putBoolean("ActivateCheckSahurAlert", value).apply();
    }

    public boolean getActivateCheckSahurAlert() {
        // Reads true when unset, whereas ActivateSahurAlert below reads false, so the two flags
        // start out different.
        return preferences.getBoolean("ActivateCheckSahurAlert", true);
    }

    public void setActivateSahurAlert(boolean value) {
        editor.putBoolean("ActivateSahurAlert", value).apply();
    }

    public boolean getActivateSahurAlert() {
        return preferences.getBoolean("ActivateSahurAlert", false);
    }

    public void setActivateMaliki(boolean value) {
        editor.putBoolean("ActivateMaliki", value).apply();
    }

    public boolean getActivateMaliki() {
        return preferences.getBoolean("ActivateMaliki", false);
    }

    public void setActivateAlert1(boolean value) {
        editor.putBoolean("ActivateAlert1", value).apply();
    }

    public boolean getActivateAlert1() {
        // Alerts 1 and 3 read true when unset while alerts 2, 4 and 5 read false.
        return preferences.getBoolean("ActivateAlert1", true);
    }

    public void setActivateAlert2(boolean value) {
        editor.putBoolean("ActivateAlert2", value).apply();
    }

    public boolean getActivateAlert2() {
        return preferences.getBoolean("ActivateAlert2", false);
    }

    public void setActivateAlert3(boolean value) {
        editor.putBoolean("ActivateAlert3", value).apply();
    }

    public boolean getActivateAlert3() {
        return preferences.getBoolean("ActivateAlert3", true);
    }

    public void setActivateAlert4(boolean value) {
        editor.putBoolean("ActivateAlert4", value).apply();
    }

    public boolean getActivateAlert4() {
        return preferences.getBoolean("ActivateAlert4", false);
    }

    public void setActivateAlert5(boolean value) {
        editor.putBoolean("ActivateAlert5", value).apply();
    }

    public boolean getActivateAlert5() {
        return preferences.getBoolean("ActivateAlert5", false);
    }


    public void setAutoLocation(boolean value) {
        editor.putBoolean("AutoLocation", value).apply();
    }

    public boolean getAutoLocation() {
        // Defaults to true when unset.
        return preferences.getBoolean("AutoLocation", true);
    }


    public void setLocationChanged(boolean value) {
        editor.putBoolean("LocationChanged", value).apply();
    }

    public boolean getLocationChanged() {
        // Reads false until set.
        return preferences.getBoolean("LocationChanged", false);
    }


    /**
     * The list is stored as a single string; no parsing or validation is done when it is written.
     */
    public void setExamResultLst(String resultLst) {
        editor.putString("ExamResultLst", resultLst).apply();
    }

    public String getExamResultLst() {
        // Returns the two-character string "[]" rather than null when nothing is stored, so
        // callers always receive a non-null string.
        return preferences.getString("ExamResultLst", "[]");
    }
}
