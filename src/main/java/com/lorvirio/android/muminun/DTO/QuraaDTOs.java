/*
 * Holds one record decoded by Gson with an int id, a raw date string, twelve suffixed name texts
 * and a single image URL string. Gson fills the private fields by JSON key, and the getters and
 * setters only read and overwrite them, with no conversion or fallback between the name variants.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuraaDTOs {

    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    /**
     * An int, so a missing or null id key decodes to 0, which cannot be told apart from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Unlike the AR-keyed fields in the question and answer records, this key uses Ar. Gson
     * matches keys by exact case, and any omitted name stays null rather than taking another
     * suffix's value.
     */
    @SerializedName("nameAr")
    @Expose
    private String nameAr;
    @SerializedName("nameBn")
    @Expose
    private String nameBn;
    @SerializedName("nameDe")
    @Expose
    private String nameDe;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameEs")
    @Expose
    private String nameEs;
    @SerializedName("nameFr")
    @Expose
    private String nameFr;
    @SerializedName("nameHi")
    @Expose
    private String nameHi;
    @SerializedName("nameIn")
    @Expose
    private String nameIn;
    @SerializedName("nameMs")
    @Expose
    private String nameMs;
    @SerializedName("nameTr")
    @Expose
    private String nameTr;
    @SerializedName("nameUr")
    @Expose
    private String nameUr;
    @SerializedName("nameZh")
    @Expose
    private String nameZh;
    /**
     * Unlike the names, there is one image URL for all suffixes. It is stored as sent and is null
     * when absent.
     */
    @SerializedName("urlImg")
    @Expose
    private String urlImg;

    public String getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameBn() {
        return nameBn;
    }

    public String getNameDe() {
        return nameDe;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getNameFr() {
        return nameFr;
    }

    public String getNameHi() {
        return nameHi;
    }

    public String getNameIn() {
        return nameIn;
    }

    public String getNameMs() {
        return nameMs;
    }

    public String getNameTr() {
        return nameTr;
    }

    public String getNameUr() {
        return nameUr;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setNameBn(String nameBn) {
        this.nameBn = nameBn;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public void setNameIn(String nameIn) {
        this.nameIn = nameIn;
    }

    public void setNameMs(String nameMs) {
        this.nameMs = nameMs;
    }

    public void setNameTr(String nameTr) {
        this.nameTr = nameTr;
    }

    public void setNameUr(String nameUr) {
        this.nameUr = nameUr;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
