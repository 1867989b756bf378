/*
 * Gson-mapped record for one live entry: an int id, a creation date kept as a String, a link, an
 * image link and a set of name Strings keyed by suffix. Each member is a plain getter or setter,
 * with no fallback between name variants and no checks on the links.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveDTOs {
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    /**
     * id stays 0 when the "id" key is missing from the JSON.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * imageLink and link are held as plain Strings, not parsed or validated, and are null when
     * absent.
     */
    @Expose
    @SerializedName("imageLink")
    private String imageLink;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * The eleven name fields cover the suffixes Ar, Bn, De, En, Es, Fr, In, Ms, Tr, Ur and Zh.
     * There is no Hi variant here, unlike the suraName and title sets in LibraryDTOs, so code that
     * picks a field by suffix cannot map all twelve of those onto this class.
     */
    @Expose
    @SerializedName("nameAr")
    private String nameAr;
    @Expose
    @SerializedName("nameBn")
    private String nameBn;
    @Expose
    @SerializedName("nameDe")
    private String nameDe;
    @Expose
    @SerializedName("nameEn")
    private String nameEn;
    @Expose
    @SerializedName("nameEs")
    private String nameEs;
    @Expose
    @SerializedName("nameFr")
    private String nameFr;
    @Expose
    @SerializedName("nameIn")
    private String nameIn;
    @Expose
    @SerializedName("nameMs")
    private String nameMs;
    @Expose
    @SerializedName("nameTr")
    private String nameTr;
    @Expose
    @SerializedName("nameUr")
    private String nameUr;
    @Expose
    @SerializedName("nameZh")
    private String nameZh;


    /**
     * creationDate is returned as the raw String from the JSON; parsing it into a date is left to
     * callers.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return link;
    }

    /**
     * Each name getter returns only its own suffix's value; a missing key gives null, not another
     * suffix's name.
     */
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

    /**
     * Setters overwrite the values Gson filled in, with no null or format checks.
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLink(String link) {
        this.link = link;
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

}
