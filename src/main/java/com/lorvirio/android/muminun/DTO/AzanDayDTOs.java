/*
 * Gson model of a daily prayer-times response: a status code and text plus a list of Data entries,
 * each holding the day's timings, its date in readable, timestamp, Hijri and Gregorian forms, and
 * meta about location, timezone, calculation method and per-prayer offsets. The nested classes are
 * static and mostly expose public fields, so callers can use either the fields or the few getters
 * and setters. Every mapping follows the SerializedName key, so the JSON keys, several of them
 * capitalized, must match exactly.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AzanDayDTOs {

    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * One Data entry per day in the response; null if the key is missing, so check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    public List<Data> data;

    /**
     * Static so Gson can create it without an enclosing AzanDayDTOs instance.
     */
    public static class Data {

        @SerializedName("timings")
        @Expose
        public Timings timings;
        @SerializedName("date")
        @Expose
        public Date date;
        @SerializedName("meta")
        @Expose
        public Meta meta;



        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }

        public Timings getTimings() {
            return timings;
        }

        public void setTimings(Timings timings) {
            this.timings = timings;
        }


    }

    /**
     * The method's numeric id, name and Params as the server reports them; nothing here interprets
     * them.
     */
    public static class Method {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("params")
        @Expose
        public Params params;

    }

    /**
     * Date, day and year stay strings exactly as received, so they must be parsed before any
     * arithmetic; holidays is null when the key is absent.
     */
    public static class Hijri {

        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("format")
        @Expose
        public String format;
        @SerializedName("day")
        @Expose
        public String day;
        @SerializedName("weekday")
        @Expose
        public Weekday weekday;
        @SerializedName("month")
        @Expose
        public Month month;
        @SerializedName("year")
        @Expose
        public String year;
        @SerializedName("designation")
        @Expose
        public Designation designation;
        @SerializedName("holidays")
        @Expose
        public List<String> holidays;

    }

    /**
     * Inside AzanDayDTOs this name refers to this nested class, so code here that needs
     * java.util.Date must spell it out in full. timestamp is kept as a String and needs parsing
     * before numeric use.
     */
    public static class Date {

        @SerializedName("readable")
        @Expose
        public String readable;
        @SerializedName("timestamp")
        @Expose
        public String timestamp;
        @SerializedName("hijri")
        @Expose
        public Hijri hijri;
        @SerializedName("gregorian")
        @Expose
        public Gregorian gregorian;

    }

    /**
     * Ints, so a missing Fajr or Isha key reads as 0.
     */
    public static class Params {

        @SerializedName("Fajr")
        @Expose
        public int Fajr;
        @SerializedName("Isha")
        @Expose
        public int Isha;

    }

    /**
     * Shared by Hijri and Gregorian: a month number with English and Arabic names.
     */
    public static class Month {

        @SerializedName("number")
        @Expose
        public int number;
        @SerializedName("en")
        @Expose
        public String en;
        @SerializedName("ar")
        @Expose
        public String ar;

    }

    /**
     * Same shape as Hijri apart from the holidays list, and likewise keeps its parts as strings.
     */
    public static class Gregorian {

        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("format")
        @Expose
        public String format;
        @SerializedName("day")
        @Expose
        public String day;
        @SerializedName("weekday")
        @Expose
        public Weekday weekday;
        @SerializedName("month")
        @Expose
        public Month month;
        @SerializedName("year")
        @Expose
        public String year;
        @SerializedName("designation")
        @Expose
        public Designation designation;

    }

    public static class Designation {

        @SerializedName("abbreviated")
        @Expose
        public String abbreviated;
        @SerializedName("expanded")
        @Expose
        public String expanded;

    }

    /**
     * Latitude and longitude are doubles, while timezone, school and the other mode fields are
     * kept as the server's strings.
     */
    public static class Meta {

        @SerializedName("latitude")
        @Expose
        public double latitude;
        @SerializedName("longitude")
        @Expose
        public double longitude;
        @SerializedName("timezone")
        @Expose
        public String timezone;
        @SerializedName("method")
        @Expose
        public Method method;
        @SerializedName("latitudeAdjustmentMethod")
        @Expose
        public String latitudeAdjustmentMethod;
        @SerializedName("midnightMode")
        @Expose
        public String midnightMode;
        @SerializedName("school")
        @Expose
        public String school;
        @SerializedName("offset")
        @Expose
        public Offset offset;

    }

    /**
     * Offsets are ints keyed by the capitalized prayer names; a missing key reads as 0.
     */
    public static class Offset {

        @SerializedName("Imsak")
        @Expose
        public int Imsak;
        @SerializedName("Fajr")
        @Expose
        public int Fajr;
        @SerializedName("Sunrise")
        @Expose
        public int Sunrise;
        @SerializedName("Dhuhr")
        @Expose
        public int Dhuhr;
        @SerializedName("Asr")
        @Expose
        public int Asr;
        @SerializedName("Maghrib")
        @Expose
        public int Maghrib;
        @SerializedName("Sunset")
        @Expose
        public int Sunset;
        @SerializedName("Isha")
        @Expose
        public int Isha;
        @SerializedName("Midnight")
        @Expose
        public int Midnight;

    }

    /**
     * Each time is kept as the raw string from the server; no parsing or timezone handling happens
     * here.
     */
    public static class Timings {

        @SerializedName("Fajr")
        @Expose
        public String Fajr;
        @SerializedName("Sunrise")
        @Expose
        public String Sunrise;
        @SerializedName("Dhuhr")
        @Expose
        public String Dhuhr;
        @SerializedName("Asr")
        @Expose
        public String Asr;
        @SerializedName("Sunset")
        @Expose
        public String Sunset;
        @SerializedName("Maghrib")
        @Expose
        public String Maghrib;
        @SerializedName("Isha")
        @Expose
        public String Isha;
        @SerializedName("Imsak")
        @Expose
        public String Imsak;
        @SerializedName("Midnight")
        @Expose
        public String Midnight;

        public String getAsr() {
            return Asr;
        }

        public String getDhuhr() {
            return Dhuhr;
        }

        public String getFajr() {
            return Fajr;
        }

        public String getImsak() {
            return Imsak;
        }

        public String getIsha() {
            return Isha;
        }

        public String getMaghrib() {
            return Maghrib;
        }

        public String getMidnight() {
            return Midnight;
        }

        public String getSunrise() {
            return Sunrise;
        }

        public String getSunset() {
            return Sunset;
        }

        public void setAsr(String asr) {
            this.Asr = asr;
        }

        public void setDhuhr(String dhuhr) {
            this.Dhuhr = dhuhr;
        }

        public void setFajr(String fajr) {
            this.Fajr = fajr;
        }

        public void setImsak(String imsak) {
            this.Imsak = imsak;
        }

        public void setIsha(String isha) {
            this.Isha = isha;
        }

        public void setMaghrib(String maghrib) {
            this.Maghrib = maghrib;
        }

        public void setMidnight(String midnight) {
            this.Midnight = midnight;
        }

        public void setSunrise(String sunrise) {
            this.Sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.Sunset = sunset;
        }
    }

    /**
     * English and Arabic weekday names, shared by Hijri and Gregorian.
     */
    public static class Weekday {

        @SerializedName("en")
        @Expose
        public String en;
        @SerializedName("ar")
        @Expose
        public String ar;

    }

    /**
     * Top-level accessors for code, status and data; the public fields can also be read directly.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
