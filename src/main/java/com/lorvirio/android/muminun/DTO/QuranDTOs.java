/*
 * Plain holder filled once by its constructor, with every field public and mutable afterwards.
 */
package com.lorvirio.android.muminun.DTO;

import java.util.ArrayList;

/**
 * One sura's row of the quran table with the ayahs a query matched. DBUtili fills id, name,
 * englishName, englishNameTranslation and revelationType from the first matched row, so on a page
 * that holds several suras they name the first one while ayahs holds every ayah of the page.
 */
public class QuranDTOs {
    public int id;
    public String name;
    public String englishName;
    public String englishNameTranslation;
    public String revelationType;
    public ArrayList<ayahs> ayahs;
    /**
     * The number the query matched on: the page for GetQuranMain, the juz, sura or page number
     * for GetQuranSubSearch.
     */
    public int categoryID;

    /**
     * The ayahs list is stored as passed, not copied, so whoever built it still shares it with
     * this object.
     */
    public QuranDTOs(int id, String name, String englishName, String englishNameTranslation,
                     String revelationType, ArrayList<ayahs> ayahs, int categoryID) {
        this.id = id;
        this.name = name;
        this.englishName = englishName;
        this.englishNameTranslation = englishNameTranslation;
        this.revelationType = revelationType;
        this.ayahs = ayahs;
        this.categoryID = categoryID;
    }
}
