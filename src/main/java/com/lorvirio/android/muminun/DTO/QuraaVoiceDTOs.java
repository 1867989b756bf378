/*
 * Holds one voice record decoded by Gson: an int id, an int quraaId with a separate quraa string,
 * twelve suffixed suraName texts and one urlVoice string. Gson fills the private fields by JSON
 * key, and the getters and setters only return and replace stored values. Nothing here links
 * quraaId to a QuraaDTOs object or checks that quraa agrees with it; both are kept exactly as
 * sent.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuraaVoiceDTOs {

    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Kept as a plain string, separate from quraaId. The two are stored independently and nothing
     * here keeps them in step.
     */
    @SerializedName("quraa")
    @Expose
    private String quraa;
    /**
     * An int, so a missing or null key decodes to 0, which looks the same as a real 0.
     */
    @SerializedName("quraaId")
    @Expose
    private int quraaId;
    /**
     * Twelve suffixed name fields, each bound to its own exact-case key. An omitted suffix stays
     * null and is not filled from another.
     */
    @SerializedName("suraNameAr")
    @Expose
    private String suraNameAr;
    @SerializedName("suraNameBn")
    @Expose
    private String suraNameBn;
    @SerializedName("suraNameDe")
    @Expose
    private String suraNameDe;
    @SerializedName("suraNameEn")
    @Expose
    private String suraNameEn;
    @SerializedName("suraNameEs")
    @Expose
    private String suraNameEs;
    @SerializedName("suraNameFr")
    @Expose
    private String suraNameFr;
    @SerializedName("suraNameHi")
    @Expose
    private String suraNameHi;
    @SerializedName("suraNameIn")
    @Expose
    private String suraNameIn;
    @SerializedName("suraNameMs")
    @Expose
    private String suraNameMs;
    @SerializedName("suraNameTr")
    @Expose
    private String suraNameTr;
    @SerializedName("suraNameUr")
    @Expose
    private String suraNameUr;
    @SerializedName("suraNameZh")
    @Expose
    private String suraNameZh;
    /**
     * A single voice URL for the whole record, not one per suffix as the answer voice URLs are. It
     * is null when the key is absent.
     */
    @SerializedName("urlVoice")
    @Expose
    private String urlVoice;

    public String getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public String getQuraa() {
        return quraa;
    }

    public int getQuraaId() {
        return quraaId;
    }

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

    public String getUrlVoice() {
        return urlVoice;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Setters store values unchanged, and changing quraa or quraaId through them does not update
     * the other.
     */
    public void setQuraa(String quraa) {
        this.quraa = quraa;
    }

    public void setQuraaId(int quraaId) {
        this.quraaId = quraaId;
    }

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

    public void setUrlVoice(String urlVoice) {
        this.urlVoice = urlVoice;
    }
}
