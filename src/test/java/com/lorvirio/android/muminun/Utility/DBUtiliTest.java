/*
 * Opens the app's bundled database through DBUtili under Robolectric and checks what its readers
 * return. That covers the first-open copy, Quran pages and suras, the hadith books and their
 * search, and the place search. setUp clears DBUtili's static instance and helper before
 * getInstance, and tearDown closes and clears them again. So each test starts with a fresh
 * application and no database file, and each one calls openDB before reading.
 */
package com.lorvirio.android.muminun.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.DTO.ayahs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The bundled database (res/raw/mumninnon_database_v22) as DBUtili copies and reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBUtiliTest {
    private Context context;
    private DBUtili db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // DBUtili keeps its instance and helper in statics, which outlive one test's application.
        DBUtili.sharedInstance = null;
        DBUtili.dbHelper = null;
        db = DBUtili.getInstance(context);
    }

    @After
    public void tearDown() {
        // Checked for null because JUnit runs @After even when setUp or the test failed before a
        // helper was made.
        if (DBUtili.dbHelper != null) {
            DBUtili.dbHelper.close();
        }
        DBUtili.dbHelper = null;
        DBUtili.sharedInstance = null;
    }

    @Test
    public void firstOpenCopiesTheBundledDatabase() {
        File file = context.getDatabasePath("mumninnon_database_v22.db");
        // The file must be absent before openDB, which shows that the copy happens on first open
        // and was not left behind by an earlier test.
        assertFalse(file.exists());

        db.openDB();

        assertTrue(file.exists());
        // The copy also records the database version in SessionApp, and a new SessionApp reads it
        // back here.
        assertEquals(76, new SessionApp(context).getDBVersion());
        List<QuranDTOs> page1 = db.GetQuranMain(1);
        assertEquals(1, page1.size());
        assertEquals("سورة الفاتحة", page1.get(0).name);
        assertEquals(7, page1.get(0).ayahs.size());
        assertTrue(page1.get(0).ayahs.get(0).text.startsWith("بِسْمِ"));
        // The app's own tables come with the copy: onCreate's file is overwritten.
        db.AddAthan();
        assertEquals(6, db.getCountAzan());
    }

    @Test
    public void quranReadsByPageSuraAndJuz() {
        db.openDB();

        // Page 604 holds Al-Ikhlas, Al-Falaq and An-Nas; the DTO is named after the first.
        List<QuranDTOs> page = db.GetQuranMain(604);
        assertEquals(1, page.size());
        QuranDTOs quran = page.get(0);
        assertEquals(112, quran.id);
        assertEquals("Al-Ikhlas", quran.englishName);
        // Fifteen ayahs come back in one DTO: the page's three suras, 4 + 5 + 6.
        assertEquals(15, quran.ayahs.size());
        // Index 4 is the first ayah after Al-Ikhlas's four, so it is Al-Falaq 1. Each ayah keeps
        // its own sura name even though the DTO carries the first sura's.
        ayahs falaq1 = quran.ayahs.get(4);
        assertEquals("سورة الفلق", falaq1.surahName);
        assertEquals(1, falaq1.numberInSurah);
        assertEquals(6226, falaq1.number);
        assertEquals(30, falaq1.juz);
        assertEquals(240, falaq1.hizbQuarter);
        // The screens break a later sura's first ayah after its 39th character: the basmala
        // (Al-Fatiha's first ayah) and a space.
        assertEquals(db.GetQuranMain(1).get(0).ayahs.get(0).text + " ", falaq1.text.substring(0, 39));

        QuranDTOs nas = db.GetQuranSubSearch(114, 2).get(0);
        assertEquals("An-Nas", nas.englishName);
        assertEquals("Meccan", nas.revelationType);
        // An-Nas's first ayah lies on page 604, the same page GetQuranMain read above.
        assertEquals(604, nas.ayahs.get(0).page);
        assertEquals(112, db.GetQuranSubSearch(30, 1).get(0).id);
        assertEquals(1, db.GetQuranSubSearch(1, 3).get(0).id);
    }

    @Test
    public void hadithBooksAndTheirHadiths() {
        db.openDB();

        List<HadithDTOs> books = db.GetHadithMain();
        assertEquals(2, books.size());
        assertEquals("bukhari", books.get(0).getBook());
        assertEquals("Sahih Muslim", books.get(1).getName_en());

        // An empty query with a book key still returns rows: three for muslim, the first numbered
        // 55. Each row also carries its book's Arabic name.
        List<HadithDTOs> muslim = db.GetHadithSearch("", "muslim");
        assertEquals(3, muslim.size());
        assertEquals(55, muslim.get(0).getNumber());
        assertEquals("صحيح مسلم", muslim.get(0).getName_ar());
        // The search strips the stored text's diacritics before matching.
        List<HadithDTOs> found = db.GetHadithSearch("الأعمال بالنيات", "bukhari");
        // The query is typed without diacritics, so this single match, hadith number 1, depends on
        // the stored text being stripped first.
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).getNumber());
    }

    @Test
    public void placeSearchInEitherOrderAndInArabic() {
        db.openDB();

        List<TestDTOs> cairo = db.GetPlacesLocation("cairo");
        assertEquals(1, cairo.size());
        assertEquals("Egypt", cairo.get(0).getCountryEn());
        // Coordinates are compared with a 1e-9 tolerance, so they must be stored exactly to the
        // four decimals shown.
        assertEquals(30.0444, cairo.get(0).getLat(), 1e-9);
        assertEquals(31.2357, cairo.get(0).getLng(), 1e-9);
        assertEquals("eg", cairo.get(0).getCountry_code());

        // Country first and city second still finds the row, so the words of the query need not
        // follow the stored order.
        assertEquals("London", db.GetPlacesLocation("United Kingdom London").get(0).getCityEn());

        // Teh marbuta typed or not, the Arabic names match and come back in Arabic.
        List<TestDTOs> mecca = db.GetPlacesLocation("مكة");
        assertEquals(1, mecca.size());
        // For an Arabic query, getCityEn carries the Arabic name, so callers cannot count on that
        // getter returning English.
        assertEquals("مكة المكرمة", mecca.get(0).getCityEn());
        assertEquals("sa", mecca.get(0).getCountry_code());
    }
}
