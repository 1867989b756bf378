/*
 * Gson-mapped record for one hadith, with String text fields and the int keys id, number and sort,
 * each with a plain getter and setter. getHadithTextForShare is the only member that combines
 * fields, joining hadithText and tafseel into one string.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HadithDTOs {
    @Expose
    @SerializedName("book")
    private String book;
    @Expose
    @SerializedName("hadithText")
    private String hadithText;
    /**
     * The int fields id, number and sort stay 0 when their key is missing from the JSON, so a 0
     * cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name_ar")
    private String name_ar;
    @Expose
    @SerializedName("name_en")
    private String name_en;
    @Expose
    @SerializedName("number")
    private int number;
    @Expose
    @SerializedName("sort")
    private int sort;
    @Expose
    @SerializedName("tafseel")
    private String tafseel;

    public String getBook() {
        return book;
    }

    public String getHadithText() {
        return hadithText;
    }

    public int getId() {
        return id;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getName_en() {
        return name_en;
    }

    public int getNumber() {
        return number;
    }

    public int getSort() {
        return sort;
    }

    public String getTafseel() {
        return tafseel;
    }

    /**
     * What share and copy hand on: the hadith, then its details (tafseel) after a blank line when
     * it has any.
     */
    public String getHadithTextForShare() {
        // Trim is used only for the test, so a tafseel of only whitespace counts as absent; for
        // example, hadithText "A" with tafseel "  " gives "A".
        if (tafseel == null || tafseel.trim().isEmpty()) {
            return hadithText;
        }
        // A non-blank tafseel is appended untrimmed; for example, "A" and "B" give "A\n\nB".
        return hadithText + "\n\n" + tafseel;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public void setHadithText(String hadithText) {
        this.hadithText = hadithText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTafseel(String tafseel) {
        this.tafseel = tafseel;
    }
}
