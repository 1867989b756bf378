package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One readable item: an image, two date strings and a title/description pair for each language. No
 * constructor is declared, so Gson uses the implicit no-argument one. Any key absent from the JSON
 * leaves its String null and id at 0.
 */
public class ReadDTOs {

    /**
     * id is an int, while the sibling Sura DTO keeps its IDs as Strings. A JSON id that is
     * fractional or outside int range makes Gson throw during parsing.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("urlImg")
    private String urlImg;
    /**
     * creationDate and creationDateSt are both kept as raw text. Nothing here parses, validates or
     * orders them, so any formatting or comparison is left to callers.
     */
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("creationDateSt")
    private String creationDateSt;
    @Expose
    @SerializedName("titleAr")
    private String titleAr;
    @Expose
    @SerializedName("descAr")
    private String descAr;
    @Expose
    @SerializedName("titleEn")
    private String titleEn;
    @Expose
    @SerializedName("descEn")
    private String descEn;
    @Expose
    @SerializedName("titleUr")
    private String titleUr;
    @Expose
    @SerializedName("descUr")
    private String descUr;
    @Expose
    @SerializedName("titleDe")
    private String titleDe;
    @Expose
    @SerializedName("descDe")
    private String descDe;
    @Expose
    @SerializedName("titleBn")
    private String titleBn;
    @Expose
    @SerializedName("descBn")
    private String descBn;
    @Expose
    @SerializedName("titleHi")
    private String titleHi;
    @Expose
    @SerializedName("descHi")
    private String descHi;
    @Expose
    @SerializedName("titleZh")
    private String titleZh;
    @Expose
    @SerializedName("descZh")
    private String descZh;
    @Expose
    @SerializedName("titleTr")
    private String titleTr;
    @Expose
    @SerializedName("descTr")
    private String descTr;
    @Expose
    @SerializedName("titleMs")
    private String titleMs;
    @Expose
    @SerializedName("descMs")
    private String descMs;
    @Expose
    @SerializedName("titleEs")
    private String titleEs;
    @Expose
    @SerializedName("descEs")
    private String descEs;
    @Expose
    @SerializedName("titleFr")
    private String titleFr;
    @Expose
    @SerializedName("descFr")
    private String descFr;
    /**
     * The suffixes In and Ms are separate JSON keys. Each key must match the server's spelling
     * exactly, or that field silently stays null.
     */
    @Expose
    @SerializedName("titleIn")
    private String titleIn;
    @Expose
    @SerializedName("descIn")
    private String descIn;

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        // This returns 0 both for a real id of 0 and for a missing key; the two cannot be told
        // apart here.
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The urlImg
     */
    public String getUrlImg() {
        return urlImg;
    }

    /**
     * 
     * @param urlImg
     *     The urlImg
     */
    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    /**
     * 
     * @return
     *     The creationDate
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * 
     * @param creationDate
     *     The creationDate
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
    public String getCreationDateSt() {
        return creationDateSt;
    }

    /**
     *
     * @param creationDateSt
     *     The creationDateSt
     */
    public void setCreationDateSt(String creationDateSt) {
        this.creationDateSt = creationDateSt;
    }
    /**
     * 
     * @return
     *     The titleAr
     */
    public String getTitleAr() {
        return titleAr;
    }

    /**
     * 
     * @param titleAr
     *     The titleAr
     */
    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    /**
     * 
     * @return
     *     The descAr
     */
    public String getDescAr() {
        return descAr;
    }

    /**
     * 
     * @param descAr
     *     The descAr
     */
    public void setDescAr(String descAr) {
        this.descAr = descAr;
    }

    /**
     * 
     * @return
     *     The titleEn
     */
    public String getTitleEn() {
        return titleEn;
    }

    /**
     * 
     * @param titleEn
     *     The titleEn
     */
    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    /**
     * 
     * @return
     *     The descEn
     */
    public String getDescEn() {
        return descEn;
    }

    /**
     * 
     * @param descEn
     *     The descEn
     */
    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    /**
     * 
     * @return
     *     The titleUr
     */
    public String getTitleUr() {
        return titleUr;
    }

    /**
     * 
     * @param titleUr
     *     The titleUr
     */
    public void setTitleUr(String titleUr) {
        this.titleUr = titleUr;
    }

    /**
     * 
     * @return
     *     The descUr
     */
    public String getDescUr() {
        return descUr;
    }

    /**
     * 
     * @param descUr
     *     The descUr
     */
    public void setDescUr(String descUr) {
        this.descUr = descUr;
    }

    /**
     * 
     * @return
     *     The titleDe
     */
    public String getTitleDe() {
        return titleDe;
    }

    /**
     * 
     * @param titleDe
     *     The titleDe
     */
    public void setTitleDe(String titleDe) {
        this.titleDe = titleDe;
    }

    /**
     * 
     * @return
     *     The descDe
     */
    public String getDescDe() {
        return descDe;
    }

    /**
     * 
     * @param descDe
     *     The descDe
     */
    public void setDescDe(String descDe) {
        this.descDe = descDe;
    }

    /**
     * 
     * @return
     *     The titleBn
     */
    public String getTitleBn() {
        return titleBn;
    }

    /**
     * 
     * @param titleBn
     *     The titleBn
     */
    public void setTitleBn(String titleBn) {
        this.titleBn = titleBn;
    }

    /**
     * 
     * @return
     *     The descBn
     */
    public String getDescBn() {
        return descBn;
    }

    /**
     * 
     * @param descBn
     *     The descBn
     */
    public void setDescBn(String descBn) {
        this.descBn = descBn;
    }

    /**
     * 
     * @return
     *     The titleHi
     */
    public String getTitleHi() {
        return titleHi;
    }

    /**
     * 
     * @param titleHi
     *     The titleHi
     */
    public void setTitleHi(String titleHi) {
        this.titleHi = titleHi;
    }

    /**
     * 
     * @return
     *     The descHi
     */
    public String getDescHi() {
        return descHi;
    }

    /**
     * 
     * @param descHi
     *     The descHi
     */
    public void setDescHi(String descHi) {
        this.descHi = descHi;
    }

    /**
     * 
     * @return
     *     The titleZh
     */
    public String getTitleZh() {
        return titleZh;
    }

    /**
     * 
     * @param titleZh
     *     The titleZh
     */
    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    /**
     * 
     * @return
     *     The descZh
     */
    public String getDescZh() {
        return descZh;
    }

    /**
     * 
     * @param descZh
     *     The descZh
     */
    public void setDescZh(String descZh) {
        this.descZh = descZh;
    }

    /**
     * 
     * @return
     *     The titleTr
     */
    public String getTitleTr() {
        return titleTr;
    }

    /**
     * 
     * @param titleTr
     *     The titleTr
     */
    public void setTitleTr(String titleTr) {
        this.titleTr = titleTr;
    }

    /**
     * 
     * @return
     *     The descTr
     */
    public String getDescTr() {
        return descTr;
    }

    /**
     * 
     * @param descTr
     *     The descTr
     */
    public void setDescTr(String descTr) {
        this.descTr = descTr;
    }

    /**
     * 
     * @return
     *     The titleMs
     */
    public String getTitleMs() {
        return titleMs;
    }

    /**
     * 
     * @param titleMs
     *     The titleMs
     */
    public void setTitleMs(String titleMs) {
        this.titleMs = titleMs;
    }

    /**
     * 
     * @return
     *     The descMs
     */
    public String getDescMs() {
        return descMs;
    }

    /**
     * 
     * @param descMs
     *     The descMs
     */
    public void setDescMs(String descMs) {
        this.descMs = descMs;
    }

    /**
     * 
     * @return
     *     The titleEs
     */
    public String getTitleEs() {
        return titleEs;
    }

    /**
     * 
     * @param titleEs
     *     The titleEs
     */
    public void setTitleEs(String titleEs) {
        this.titleEs = titleEs;
    }

    /**
     * 
     * @return
     *     The descEs
     */
    public String getDescEs() {
        return descEs;
    }

    /**
     * 
     * @param descEs
     *     The descEs
     */
    public void setDescEs(String descEs) {
        this.descEs = descEs;
    }

    /**
     * 
     * @return
     *     The titleFr
     */
    public String getTitleFr() {
        return titleFr;
    }

    /**
     * 
     * @param titleFr
     *     The titleFr
     */
    public void setTitleFr(String titleFr) {
        this.titleFr = titleFr;
    }

    /**
     * 
     * @return
     *     The descFr
     */
    public String getDescFr() {
        return descFr;
    }

    /**
     * 
     * @param descFr
     *     The descFr
     */
    public void setDescFr(String descFr) {
        this.descFr = descFr;
    }

    /**
     * 
     * @return
     *     The titleIn
     */
    public String getTitleIn() {
        return titleIn;
    }

    /**
     * 
     * @param titleIn
     *     The titleIn
     */
    public void setTitleIn(String titleIn) {
        this.titleIn = titleIn;
    }

    /**
     * 
     * @return
     *     The descIn
     */
    public String getDescIn() {
        return descIn;
    }

    /**
     * 
     * @param descIn
     *     The descIn
     */
    public void setDescIn(String descIn) {
        this.descIn = descIn;
    }

}
