/*
 * Gson-mapped record for one library entry. It pairs an int id and quraaId with sura text, a voice
 * URL, a creation date kept as a String and a HasNoBasmalah flag, plus two parallel sets of
 * Strings, suraName and title, one per suffix from Ar to Zh. Every member is a plain getter or
 * setter with no validation and no fallback between suffix variants, so a caller asking for a
 * suffix whose key was absent from the JSON gets null.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryDTOs {
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    /**
     * id and quraaId default to 0 when their JSON keys are missing, so a 0 here may mean the key
     * was not sent.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("quraaId")
    private int quraaId;
    /**
     * The twelve suraName fields and the twelve title fields below use the same suffix set, Ar
     * through Zh. Adding a suffix means adding a field, getter and setter in both groups to keep
     * them parallel.
     */
    @Expose
    @SerializedName("suraNameAr")
    private String suraNameAr;
    @Expose
    @SerializedName("suraNameBn")
    private String suraNameBn;
    @Expose
    @SerializedName("suraNameDe")
    private String suraNameDe;
    @Expose
    @SerializedName("suraNameEn")
    private String suraNameEn;
    @Expose
    @SerializedName("suraNameEs")
    private String suraNameEs;
    @Expose
    @SerializedName("suraNameFr")
    private String suraNameFr;
    @Expose
    @SerializedName("suraNameHi")
    private String suraNameHi;
    @Expose
    @SerializedName("suraNameIn")
    private String suraNameIn;
    @Expose
    @SerializedName("suraNameMs")
    private String suraNameMs;
    @Expose
    @SerializedName("suraNameTr")
    private String suraNameTr;
    @Expose
    @SerializedName("suraNameUr")
    private String suraNameUr;
    @Expose
    @SerializedName("suraNameZh")
    private String suraNameZh;
    /**
     * suraTxt holds the sura text as one String; nothing in this class splits or formats it.
     */
    @Expose
    @SerializedName("suraTxt")
    private String suraTxt;
    @Expose
    @SerializedName("titleAr")
    private String titleAr;
    @Expose
    @SerializedName("titleBn")
    private String titleBn;
    @Expose
    @SerializedName("titleDe")
    private String titleDe;
    @Expose
    @SerializedName("titleEn")
    private String titleEn;
    @Expose
    @SerializedName("titleEs")
    private String titleEs;
    @Expose
    @SerializedName("titleFr")
    private String titleFr;
    @Expose
    @SerializedName("titleHi")
    private String titleHi;
    @Expose
    @SerializedName("titleIn")
    private String titleIn;
    @Expose
    @SerializedName("titleMs")
    private String titleMs;
    @Expose
    @SerializedName("titleTr")
    private String titleTr;
    @Expose
    @SerializedName("titleUr")
    private String titleUr;
    @Expose
    @SerializedName("titleZh")
    private String titleZh;
    /**
     * urlVoice is stored as given and is not checked to be a well-formed URL.
     */
    @Expose
    @SerializedName("urlVoice")
    private String urlVoice;
    /**
     * HasNoBasmalah is read from a capitalised key, unlike the camelCase keys above, and stays
     * false when that key is missing, so an entry without it reads as HasNoBasmalah == false.
     */
    @Expose
    @SerializedName("HasNoBasmalah")
    private boolean HasNoBasmalah;
    /**
     * creationDate is returned as the raw JSON String; no date parsing happens in this class.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public int getQuraaId() {
        return quraaId;
    }

    /**
     * Getters return their field as is, so a missing key yields null rather than a value borrowed
     * from another suffix.
     */
    public String getSuraNameAr() {
        return suraNameAr;
    }

    public String getSuraNameBn() {
        return suraNameBn;
    }

    public String getSuraNameDe() {
        return suraNameDe;
    }

    public String getSuraNameEn() {
        return suraNameEn;
    }

    public String getSuraNameEs() {
        return suraNameEs;
    }

    public String getSuraNameFr() {
        return suraNameFr;
    }

    public String getSuraNameHi() {
        return suraNameHi;
    }

    public String getSuraNameIn() {
        return suraNameIn;
    }

    public String getSuraNameMs() {
        return suraNameMs;
    }

    public String getSuraNameTr() {
        return suraNameTr;
    }

    public String getSuraNameUr() {
        return suraNameUr;
    }

    public String getSuraNameZh() {
        return suraNameZh;
    }

    public String getSuraTxt() {
        return suraTxt;
    }

    /**
     * Title getters follow the same suffix order as the suraName getters above, twelve of each.
     */
    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleBn() {
        return titleBn;
    }

    public String getTitleDe() {
        return titleDe;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleEs() {
        return titleEs;
    }

    public String getTitleFr() {
        return titleFr;
    }

    public String getTitleHi() {
        return titleHi;
    }

    public String getTitleIn() {
        return titleIn;
    }

    public String getTitleMs() {
        return titleMs;
    }

    public String getTitleTr() {
        return titleTr;
    }

    public String getTitleUr() {
        return titleUr;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public String getUrlVoice() {
        return urlVoice;
    }

    /**
     * The boolean getter uses the is-prefix form, so JavaBeans-style introspection sees the
     * property as hasNoBasmalah.
     */
    public boolean isHasNoBasmalah() {
        return HasNoBasmalah;
    }

    /**
     * Setters overwrite the values Gson filled in; nothing here keeps the suraName and title
     * groups consistent with each other.
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setHasNoBasmalah(boolean hasNoBasmalah) {
        HasNoBasmalah = hasNoBasmalah;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuraaId(int quraaId) {
        this.quraaId = quraaId;
    }

    /**
     * Each suraName setter replaces only its own suffix and leaves the matching title field
     * untouched.
     */
    public void setSuraNameAr(String suraNameAr) {
        this.suraNameAr = suraNameAr;
    }

    public void setSuraNameBn(String suraNameBn) {
        this.suraNameBn = suraNameBn;
    }

    public void setSuraNameDe(String suraNameDe) {
        this.suraNameDe = suraNameDe;
    }

    public void setSuraNameEn(String suraNameEn) {
        this.suraNameEn = suraNameEn;
    }

    public void setSuraNameEs(String suraNameEs) {
        this.suraNameEs = suraNameEs;
    }

    public void setSuraNameFr(String suraNameFr) {
        this.suraNameFr = suraNameFr;
    }

    public void setSuraNameHi(String suraNameHi) {
        this.suraNameHi = suraNameHi;
    }

    public void setSuraNameIn(String suraNameIn) {
        this.suraNameIn = suraNameIn;
    }

    public void setSuraNameMs(String suraNameMs) {
        this.suraNameMs = suraNameMs;
    }

    public void setSuraNameTr(String suraNameTr) {
        this.suraNameTr = suraNameTr;
    }

    public void setSuraNameUr(String suraNameUr) {
        this.suraNameUr = suraNameUr;
    }

    public void setSuraNameZh(String suraNameZh) {
        this.suraNameZh = suraNameZh;
    }

    public void setSuraTxt(String suraTxt) {
        this.suraTxt = suraTxt;
    }

    /**
     * Title setters mirror the suraName ones, one per suffix, with no null or empty checks.
     */
    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleBn(String titleBn) {
        this.titleBn = titleBn;
    }

    public void setTitleDe(String titleDe) {
        this.titleDe = titleDe;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    public void setTitleFr(String titleFr) {
        this.titleFr = titleFr;
    }

    public void setTitleHi(String titleHi) {
        this.titleHi = titleHi;
    }

    public void setTitleIn(String titleIn) {
        this.titleIn = titleIn;
    }

    public void setTitleMs(String titleMs) {
        this.titleMs = titleMs;
    }

    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    public void setTitleUr(String titleUr) {
        this.titleUr = titleUr;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    /**
     * setUrlVoice stores any String, including null or empty, with no check.
     */
    public void setUrlVoice(String urlVoice) {
        this.urlVoice = urlVoice;
    }
}
