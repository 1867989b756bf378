/*
 * Plain holder for one entry's text, numbering and position counters, plus an optional sajda
 * record and a surah name string.
 */
package com.lorvirio.android.muminun.DTO;

public class ayahs {
    /**
     * All fields are public, so code may bypass the accessors. The getters and setters add no
     * checks or conversions.
     */
    public String text;
    /**
     * number and numberInSurah are separate counters with no link kept between them; setting one
     * never updates the other.
     */
    public int number;
    public int numberInSurah;
    public int juz;
    public int manzil;
    public int page;
    public int ruku;
    public int hizbQuarter;
    public String surahName;

    /**
     * Stays null unless set_sajda or a direct assignment fills it, so readers must check it before
     * using its flags.
     */
    public sajda _sajda;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumberInSurah() {
        return numberInSurah;
    }

    public void setNumberInSurah(int numberInSurah) {
        this.numberInSurah = numberInSurah;
    }

    public int getJuz() {
        return juz;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public int getManzil() {
        return manzil;
    }

    public void setManzil(int manzil) {
        this.manzil = manzil;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRuku() {
        return ruku;
    }

    public void setRuku(int ruku) {
        this.ruku = ruku;
    }

    public int getHizbQuarter() {
        return hizbQuarter;
    }

    public void setHizbQuarter(int hizbQuarter) {
        this.hizbQuarter = hizbQuarter;
    }

    public String getSurahName() {
        return surahName;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }

    public sajda get_sajda() {
        return _sajda;
    }

    public void set_sajda(sajda s) {
        this._sajda = s;
    }
}
