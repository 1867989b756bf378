/*
 * Gives the app one shared SQLite database that starts as a copy of a bundled raw resource, and
 * reads and writes its Azkar, Azan, CustomAzan, ListenQuran, quran, Hadiths and PlacesMuminoon
 * tables. The nested DbHelper copies the file when it is absent and creates, or on upgrade drops
 * and recreates, the four tables the app edits itself. All state is static: every instance shares
 * the helper, the latest handle, the context and the session. A DBUtili must exist before the
 * helper copies, because the copy records its version in that session. Most methods call openDB,
 * fetch a handle, run SQL, map columns by position into DTOs and log swallowed errors, so reads
 * fall back to an empty list or zero.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorvirio.android.muminun.DTO.AzanSettings;
import com.lorvirio.android.muminun.DTO.AzanSoundCustomDTOs;
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.DTO.QuranLitenDTOs;
import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances carry no state of their own: every field is static, so all instances and DbHelper
 * share one helper, handle, context and session, and building a second instance replaces the
 * stored context and session.
 */
public class DBUtili {

    /**
     * Filled lazily by getInstance with the first context passed in; later getInstance calls
     * return it and ignore their context argument.
     */
    public static DBUtili sharedInstance=null;

    //DATABASE
    public static final String DATABASE_TABLE_AZKAR = "Azkar";
    /**
     * Primary key of the ListenQuran table; GetListenQuranByID reads it as result column 0, and
     * AddListenQuranToFavoriteSura matches it against the sura identifier passed in.
     */
    public static final String KEY_SID = "QSID";
    //AZKAR CATEGORY TABLE
    public static final String KEY_CATEGORYID = "categoryID";
    /**
     * Together with categoryID these are twelve per-language category name columns;
     * GetAzkarMain(String, String) selects only the ones for the current language, while
     * GetAzkarMain(int) reads all of them at result positions 2 through 13.
     */
    public static final String KEY_CATEGORYAR = "categoryar";
    public static final String KEY_CATEGORYEN = "categoryen";
    public static final String KEY_CATEGORYES = "categoryes";
    public static final String KEY_CATEGORYTR = "categorytr";
    public static final String KEY_CATEGORYDE = "categoryde";
    public static final String KEY_CATEGORYIND = "categoryind";
    public static final String KEY_CATEGORYFR = "categoryfr";
    public static final String KEY_CATEGORYZH = "categoryzh";
    public static final String KEY_CATEGORYIDO = "categoryido";
    public static final String KEY_CATEGORYBN = "categorybn";
    public static final String KEY_CATEGORYHI = "categoryhi";
    public static final String KEY_CATEGORYUR = "categoryur";

    //AZKAR
    public static final String KEY_DESCRIPTIONAR = "descriptionar";
    /**
     * Description columns, one per language, stored by AddZekr and read by GetAzkarMain(int) at
     * result positions 14 through 25 of the table as onCreate defines it.
     */
    public static final String KEY_DESCRIPTIONEN = "descriptionen";
    public static final String KEY_DESCRIPTIONES = "descriptiones";
    public static final String KEY_DESCRIPTIONTR = "descriptiontr";
    public static final String KEY_DESCRIPTIONDE = "descriptionde";
    public static final String KEY_DESCRIPTIONIND = "descriptionind";
    public static final String KEY_DESCRIPTIONFR = "descriptionfr";
    public static final String KEY_DESCRIPTIONZH = "descriptionzh";
    public static final String KEY_DESCRIPTIONIDO = "descriptionido";
    public static final String KEY_DESCRIPTIONBN = "descriptionbn";
    public static final String KEY_DESCRIPTIONHI = "descriptionhi";
    public static final String KEY_DESCRIPTIONUR = "descriptionur";

    //AZKARDETAILS
    public static final String KEY_ZEKRID = "zekrID";
    /**
     * Entry text columns in the same twelve languages, at positions 26 through 37 of the table as
     * onCreate defines it.
     */
    public static final String KEY_ZEKRAR = "zekrar";
    public static final String KEY_ZEKREN = "zekren";
    public static final String KEY_ZEKRES = "zekres";
    public static final String KEY_ZEKRTR = "zekrtr";
    public static final String KEY_ZEKRDE = "zekrde";
    public static final String KEY_ZEKRIND = "zekrind";
    public static final String KEY_ZEKRFR = "zekrfr";
    /**
     * SQLite matches column names without regard to case, so this mixed-case value still names the
     * same column in the CREATE, insert and select statements built from it.
     */
    public static final String KEY_ZEKRZH = "zekrzH";
    public static final String KEY_ZEKRIDO = "zekrido";
    public static final String KEY_ZEKRBN = "zekrbn";
    public static final String KEY_ZEKRHI = "zekrhi";
    public static final String KEY_ZEKRUR = "zekrur";
    /**
     * Count, URL and Favorite follow the text columns at positions 38, 39 and 40; Favorite is also
     * the sort key that puts flagged categories first in GetAzkarMain(String, String).
     */
    public static final String KEY_COUNT = "count";
    public static final String KEY_URL = "URL";
    public static final String KEY_FAVORITE = "Favorite";

    //  AZAN TABLE
    public static final String DATABASE_TABLE_Azan = "Azan";
    /**
     * Azan rows are keyed by AzanID; AddAthan seeds IDs 1 to 6, and each of the five setters below
     * only updates a row that already exists and never inserts one.
     */
    public static final String KEY_AzanID = "AzanID";
    public static final String KEY_TypeNotification = "TypeNotification";
    public static final String KEY_AdditionalTime = "AdditionalTime";
    public static final String KEY_SoundID = "SoundID";
    public static final String KEY_SoundCustom = "SoundCustom";
    public static final String KEY_SoundCustomId = "SoundCustomId";
    public static final String KEY_SilentEnable = "SilentEnable";
    public static final String KEY_SilentCount = "SilentCount";

    // LISTEN QURAN TABLE
    public static final String DATABASE_TABLE_LQURAN = "ListenQuran";
    /**
     * QcategoryID groups rows; QCFavorite is a per-category flag written onto every row of a
     * category, while Favorite marks a single row.
     */
    public static final String KEY_QCATEGORYID = "QcategoryID";
    public static final String KEY_QCFAVORITE = "QCFavorite";
    /**
     * ListenQuran reuses the column names URL and Favorite that the Azkar table also has, so the
     * two tables share these names but not their data.
     */
    public static final String KEY_QURL = "URL";
    public static final String KEY_QIMAGEURL = "IMAGEURL";
    public static final String KEY_QFAVORITE = "Favorite";
    // LISTEN SURA NAME
    public static final String KEY_ShNameAr = "ShNameAr";
    /**
     * With ShNameAr above, six short name columns; GetListenQuranSearch joins them with spaces
     * when its flag is true.
     */
    public static final String KEY_ShNameEn = "ShNameEn";
    public static final String KEY_ShNameZh = "ShNameZh";
    public static final String KEY_ShNameBN = "ShNameBn";
    public static final String KEY_ShNameHI = "ShNameHi";
    public static final String KEY_ShNameUR = "ShNameUr";

    /**
     * Sura name columns in eleven languages; GetListenQuranSearch joins them when its flag is
     * false, and the by-ID reads select them in the order Ar, En, Es, Tr, De, Id, Fr, Zh, Bn, Hi,
     * Ur rather than in declaration order.
     */
    public static final String KEY_SuraNameAr = "SuraNameAr";
    public static final String KEY_SuraNameEn = "SuraNameEn";
    public static final String KEY_SuraNameTr = "SuraNameTr";
    public static final String KEY_SuraNameFr = "SuraNameFr";
    public static final String KEY_SuraNameId = "SuraNameId";
    public static final String KEY_SuraNameDe = "SuraNameDe";
    public static final String KEY_SuraNameEs = "SuraNameEs";
    public static final String KEY_SuraNameZh = "SuraNameZh";
    public static final String KEY_SuraNameBn = "SuraNameBn";
    public static final String KEY_SuraNameHi = "SuraNameHi";
    public static final String KEY_SuraNameUr = "SuraNameUr";

    /**
     * Custom voice table; VoiceId is assigned by AUTOINCREMENT, and once any row exists
     * AddVoiceAthan rewrites the stored path instead of adding rows.
     */
    public static final String DATABASE_TABLE_CUSTOM_AZAN = "CustomAzan";
    public static final String KEY_VoiceID = "VoiceId";
    public static final String KEY_VoicePath = "VoicePath";
    public static final String KEY_IsSelected = "IsSelected";

    /**
     * onCreate never creates the quran table, so it exists only as part of the copied database;
     * the Quran read methods select all of its columns and take column 1 as the surah name and
     * column 5 as the JSON text parsed with Gson.
     */
    public static final String DATABASE_TABLE_QuranRead = "quran";
    public static final String KEY_QuranReadNumber= "number";
    public static final String KEY_QuranReadName= "name";
    public static final String KEY_QuranReadEngName= "englishName";
    public static final String KEY_QuranReadEngNameTr= "englishNameTranslation";
    public static final String KEY_QuranReadRevelationType= "revelationType";
    public static final String KEY_QuranReadAyahs= "ayahs";
    /**
     * Place table, also present only in the copied database; GetPlacesLocation writes the Arabic
     * columns and the selected columns directly in its SQL text and uses these constants only for
     * the English name columns.
     */
    public static final String DATABASE_TABLE_Addresses = "PlacesMuminoon";
    public static final String KEY_CountryEn = "country_name_en";
    public static final String KEY_CountryAr = "country_name_ar";
    public static final String KEY_CityAr = "city_name_ar";
    public static final String KEY_CityEn = "city_name_en";
    public static final String KEY_lat = "longitude";
    public static final String KEY_lng = "latitude";
    public static final String KEY_country_code = "country_code";
    /**
     * Static state shared by every instance and by DbHelper: openDB creates the helper once,
     * ourDatabase holds whatever handle the most recent method fetched, and session must be set by
     * the constructor before any copy runs, because copyDataBase writes the schema number to it.
     */
    public static DbHelper dbHelper;
    public static SQLiteDatabase ourDatabase;
    public static Context ourContext;
    public static SessionApp session;
    /**
     * Double-checked locking stops two concurrent first callers from each building an instance;
     * only the first caller's context is stored, and openDB later builds the helper from it.
     */
    public static DBUtili getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (DBUtili.class) {
                if (sharedInstance == null) {
                    sharedInstance = new DBUtili(context);

                }
            }
        }
        return sharedInstance;
    }

    /**
     * Stores the context for openDB and builds a new SessionApp that replaces any earlier one in
     * the static field; no database is opened here, that happens on the first query.
     */
    public DBUtili( Context context){
        super();
        ourContext=context;
        LoadingRequest loadingRequest = new LoadingRequest(context);
       session = new SessionApp(context);
    }


    //================================================================//
    public static class DbHelper extends SQLiteOpenHelper {
        /**
         * Version handed to SQLiteOpenHelper; copyDataBase writes the same literal 76 into the
         * session, so the two numbers have to change together.
         */
        private static final int DATABASE_VERSION = 76;
        /**
         * File name inside the app's database directory; the bytes written into it come from the
         * raw resource R.raw.mumninnon_database_v22.
         */
        private static final String DATABASE_Name = "mumninnon_database_v22.db";

        /**
         * Absolute location of the database file, resolved once in the constructor and used both
         * for the existence test and as the copy target.
         */
        public final File databaseFile;

    /**
     * Copies the bundled file before SQLiteOpenHelper opens the database, so the first
     * getReadableDatabase or getWritableDatabase already sees the shipped tables; copy errors are
     * only logged and construction still completes.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_Name, null, DATABASE_VERSION);
        databaseFile = context.getDatabasePath(DATABASE_Name);
        Log.e("DATABASE",databaseFile.getAbsolutePath()+"");
        try {
            ensureDatabaseCopied(context);
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "=======>>2");
        }
    }
        /**
         * Caches the helper in the outer class's static dbHelper field under double-checked
         * locking, the same field openDB tests before calling this.
         */
        public static DbHelper getInstance(Context context) {
            if (dbHelper == null) {
                synchronized (DbHelper.class) {
                    if (dbHelper == null) {
                        dbHelper = new DbHelper(context);
                    }
                }
            }
            return dbHelper;
        }

        /**
         * Copies only when no file exists at databaseFile, so this method never overwrites an
         * existing database or its user edits; synchronized so calls on the same helper can't copy
         * concurrently.
         */
        public final synchronized void ensureDatabaseCopied(Context context)
        {
            if(!isDataBaseExist())
            {
                try{
                    copyDataBase(context);
                }catch (Exception e)
                {
                    Log.e("SQLite ex:", e.getMessage() + ">>>>>>>>>>1");
                }

            }
        }


        /**
         * Copies the bundled database from the raw resources into the app's database file.
         */
        public synchronized void copyDataBase(Context context) throws IOException {
            // Opening and closing a readable and then a writable handle makes SQLiteOpenHelper
            // create the database directory and an empty file, running onCreate on it, and the raw
            // bytes below then overwrite that file in place.
            try {
                SQLiteDatabase databasWr = this.getReadableDatabase();
                databasWr.close();
                SQLiteDatabase databasRw = this.getWritableDatabase();
                databasRw.close();
            }catch (Exception e)
            {
                Log.e("SQLite ex:", e.getMessage() + ">>>>>>>>>>3");
            }

            // Open your local db as the input stream
            InputStream myInput = context.getResources().openRawResource(R.raw.mumninnon_database_v22);

            // Open the database file as the output stream
            OutputStream myOutput = new FileOutputStream(databaseFile.getAbsolutePath());

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the bytes actually read, so a short last chunk, say 300 of 1024, writes no stale
            // buffer bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Records the schema number in the static session set by the DBUtili constructor,
            // which is why a DBUtili has to be built before the helper is first created.
            session.setDBVersion(76);
            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }



        /**
         * Checks only that a file is present at the path, not that it is complete or readable.
         */
        public boolean isDataBaseExist()
        {
            return databaseFile.exists();

        }

        /**
         * Runs when SQLiteOpenHelper finds a database whose stored version is 0, which includes
         * the empty file created at the start of copyDataBase; IF NOT EXISTS lets it run against a
         * database that already holds these tables.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // Column order here fixes the positions GetAzkarMain(int) reads by index: 0
                // zekrID, 1 categoryID, 2 to 13 category names, 14 to 25 descriptions, 26 to 37
                // entry texts, 38 count, 39 URL and 40 Favorite, each language group in the order
                // ar, en, es, tr, de, ind, fr, zh, ido, bn, hi, ur.
                db.execSQL(" CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_AZKAR + " ( " +
                        "" + KEY_ZEKRID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "" + KEY_CATEGORYID + " INTEGER  NOT NULL, " +
                        "" + KEY_CATEGORYAR + " TEXT , " +
                        "" + KEY_CATEGORYEN + " TEXT , " +
                        "" + KEY_CATEGORYES + " TEXT , " +
                        "" + KEY_CATEGORYTR + " TEXT , " +
                        "" + KEY_CATEGORYDE + " TEXT , " +
                        "" + KEY_CATEGORYIND + " TEXT , " +
                        "" + KEY_CATEGORYFR + " TEXT , " +
                        "" + KEY_CATEGORYZH + " TEXT , " +
                        "" + KEY_CATEGORYIDO + " TEXT , " +
                        "" + KEY_CATEGORYBN + " TEXT , " +
                        "" + KEY_CATEGORYHI + " TEXT , " +
                        "" + KEY_CATEGORYUR + " TEXT , " +

                        "" + KEY_DESCRIPTIONAR + " TEXT  , " +
                        "" + KEY_DESCRIPTIONEN + " TEXT  , " +
                        "" + KEY_DESCRIPTIONES + " TEXT  , " +
                        "" + KEY_DESCRIPTIONTR + " TEXT  , " +
                        "" + KEY_DESCRIPTIONDE + " TEXT  , " +
                        "" + KEY_DESCRIPTIONIND + " TEXT  , " +
                        "" + KEY_DESCRIPTIONFR + " TEXT  , " +
                        "" + KEY_DESCRIPTIONZH + " TEXT  , " +
                        "" + KEY_DESCRIPTIONIDO + " TEXT  , " +
                        "" + KEY_DESCRIPTIONBN + " TEXT  , " +
                        "" + KEY_DESCRIPTIONHI + " TEXT  , " +
                        "" + KEY_DESCRIPTIONUR + " TEXT  , " +

                        "" + KEY_ZEKRAR + " TEXT , " +
                        "" + KEY_ZEKREN + " TEXT , " +
                        "" + KEY_ZEKRES + " TEXT , " +
                        "" + KEY_ZEKRTR + " TEXT , " +
                        "" + KEY_ZEKRDE + " TEXT , " +
                        "" + KEY_ZEKRIND + " TEXT , " +
                        "" + KEY_ZEKRFR + " TEXT , " +
                        "" + KEY_ZEKRZH + " TEXT , " +
                        "" + KEY_ZEKRIDO + " TEXT , " +
                        "" + KEY_ZEKRBN + " TEXT , " +
                        "" + KEY_ZEKRHI + " TEXT , " +
                        "" + KEY_ZEKRUR + " TEXT , " +

                        "" + KEY_COUNT + " INTEGER  DEFAULT 0, " +
                        "" + KEY_URL + " TEXT , " +
                        "" + KEY_FAVORITE + " INTEGER DEFAULT 0 );");

                // GetAzanSettingsMain reads this table by index in exactly this order, with
                // SoundCustom at position 4 as the only text column and SoundCustomId last at
                // position 7; AzanID has no AUTOINCREMENT, so AddAthan supplies the IDs itself.
                db.execSQL(" CREATE TABLE  IF NOT EXISTS " + DATABASE_TABLE_Azan + " ( " +
                        "" + KEY_AzanID + " INTEGER PRIMARY KEY  NOT NULL, " +
                        "" + KEY_TypeNotification + " INTEGER   DEFAULT 0, " +
                        "" + KEY_AdditionalTime + " INTEGER  DEFAULT 0, " +
                        "" + KEY_SoundID + " INTEGER DEFAULT 0 , " +
                        "" + KEY_SoundCustom + " TEXT , " +
                        "" + KEY_SilentEnable + " INTEGER  DEFAULT 0, " +
                        "" + KEY_SilentCount + " INTEGER  DEFAULT 0, " +
                        "" + KEY_SoundCustomId + " INTEGER DEFAULT 0  " +
                        ") ;");

                // GetVoiceAthan reads VoiceId at position 0 and VoicePath at position 1;
                // IsSelected defaults to 0 when an insert leaves it out.
                db.execSQL(" CREATE TABLE  IF NOT EXISTS " + DATABASE_TABLE_CUSTOM_AZAN + " ( " +
                        "" + KEY_VoiceID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "" + KEY_VoicePath + " TEXT , " +
                        "" + KEY_IsSelected + " INTEGER DEFAULT 0  " +
                        ") ;");

                // Every ListenQuran read names its columns, so the physical order here does not
                // affect them; AddListenQuran leaves QSID out so AUTOINCREMENT assigns it.
                db.execSQL(" CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_LQURAN + " ( " +
                        "" + KEY_SID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "" + KEY_QCATEGORYID + " INTEGER  NOT NULL, " +
                        "" + KEY_ShNameAr + " TEXT , " +
                        "" + KEY_ShNameEn + " TEXT , " +
                        "" + KEY_ShNameZh + " TEXT , " +
                        "" + KEY_ShNameBN + " TEXT , " +
                        "" + KEY_ShNameHI + " TEXT , " +
                        "" + KEY_ShNameUR + " TEXT , " +

                        "" + KEY_SuraNameAr + " TEXT , " +
                        "" + KEY_SuraNameEn + " TEXT , " +
                        "" + KEY_SuraNameTr + " TEXT , " +
                        "" + KEY_SuraNameFr + " TEXT , " +
                        "" + KEY_SuraNameId + " TEXT , " +
                        "" + KEY_SuraNameDe + " TEXT , " +
                        "" + KEY_SuraNameEs + " TEXT , " +
                        "" + KEY_SuraNameZh + " TEXT , " +
                        "" + KEY_SuraNameBn + " TEXT , " +
                        "" + KEY_SuraNameHi + " TEXT , " +
                        "" + KEY_SuraNameUr + " TEXT , " +

                        "" + KEY_QURL + " TEXT , " +
                        "" + KEY_QIMAGEURL + " TEXT , " +
                        "" + KEY_QCFAVORITE + " INTEGER DEFAULT 0  , " +
                        "" + KEY_QFAVORITE + " INTEGER DEFAULT 0 );");


            } catch (Exception ex) {
                // A failing CREATE skips the statements after it in this block, and the exception
                // is logged, not rethrown.
                Log.e("SQLite ex:", ex.getMessage() + "");
            }
        }
        /**
         * Runs when the file's stored version is below DATABASE_VERSION. The file is already open
         * here, so ensureDatabaseCopied finds it and copies nothing; the net effect is that the
         * four app-managed tables are dropped and recreated empty, while quran, Hadiths and the
         * place table are left as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                ensureDatabaseCopied(MyApplication.getInstance());

            } catch (Exception ex) {
                Log.e("SQLite ex:", ex.getMessage() + "=======>>2");
            }
            // Dropping before onCreate matters: CREATE TABLE IF NOT EXISTS would otherwise keep a
            // table with an older column layout, and the index-based reads would then read the
            // wrong positions.
            try {
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_AZKAR);
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_Azan);
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_LQURAN);
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CUSTOM_AZAN);
                onCreate(db);
            } catch (Exception ex) {
                Log.e("SQLite ex:", ex.getMessage() + "");
            }
        }}

    //---initializes the shared helper---
    public synchronized void openDB()
    {
        // Creates the helper only the first time, from the context stored by the constructor; no
        // handle is opened here, each method fetches its own from the helper afterwards.
        if(dbHelper == null)
            dbHelper = DbHelper.getInstance(ourContext);
}

    // Intentionally empty; the shared helper keeps the database open.
    public synchronized void closeDB()
    {
    }


//================================================================//

    public void AddZekr(AzkarSqlliteDTOs azkarSqlliteDTOs) {
        // Inserts one Azkar row from the DTO inside a transaction; zekrID is left out of the
        // values so AUTOINCREMENT assigns it, and count and Favorite come from the DTO rather than
        // from the schema defaults.
        try {

            openDB();
            // Requests write-ahead logging before the handle is fetched; the helper applies it to
            // an open connection or to the next one it opens, and the same preamble starts most
            // methods below.
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();


            ContentValues cv = new ContentValues();
            cv.put(KEY_CATEGORYID, azkarSqlliteDTOs.getKEY_CATEGORYID());

            cv.put(KEY_CATEGORYAR, azkarSqlliteDTOs.getCategoryar());
            cv.put(KEY_CATEGORYEN, azkarSqlliteDTOs.getCategoryen());
            cv.put(KEY_CATEGORYES, azkarSqlliteDTOs.getCategoryes());
            cv.put(KEY_CATEGORYTR, azkarSqlliteDTOs.getCategorytr());
            cv.put(KEY_CATEGORYDE, azkarSqlliteDTOs.getCategoryde());
            // Each ind column takes the DTO getter ending in id (getCategoryid, getDescriptionid,
            // getZekrid), which is a different getter from getKEY_CATEGORYID that fills
            // categoryID.
            cv.put(KEY_CATEGORYIND, azkarSqlliteDTOs.getCategoryid());
            cv.put(KEY_CATEGORYFR, azkarSqlliteDTOs.getCategoryfr());
            cv.put(KEY_CATEGORYZH, azkarSqlliteDTOs.getCategoryzh());
            cv.put(KEY_CATEGORYIDO, azkarSqlliteDTOs.getCategoryido());
            cv.put(KEY_CATEGORYBN, azkarSqlliteDTOs.getCategorybn());
            cv.put(KEY_CATEGORYHI, azkarSqlliteDTOs.getCategoryhi());
            cv.put(KEY_CATEGORYUR, azkarSqlliteDTOs.getCategoryur());

            cv.put(KEY_DESCRIPTIONAR, azkarSqlliteDTOs.getDescriptionar());
            cv.put(KEY_DESCRIPTIONEN, azkarSqlliteDTOs.getDescriptionen());
            cv.put(KEY_DESCRIPTIONES, azkarSqlliteDTOs.getDescriptiones());
            cv.put(KEY_DESCRIPTIONTR, azkarSqlliteDTOs.getDescriptiontr());
            cv.put(KEY_DESCRIPTIONDE, azkarSqlliteDTOs.getDescriptionde());
            cv.put(KEY_DESCRIPTIONIND, azkarSqlliteDTOs.getDescriptionid());
            cv.put(KEY_DESCRIPTIONFR, azkarSqlliteDTOs.getDescriptionfr());
            cv.put(KEY_DESCRIPTIONZH, azkarSqlliteDTOs.getDescriptionzh());
            cv.put(KEY_DESCRIPTIONIDO, azkarSqlliteDTOs.getDescriptionido());
            cv.put(KEY_DESCRIPTIONBN, azkarSqlliteDTOs.getDescriptionbn());
            cv.put(KEY_DESCRIPTIONHI, azkarSqlliteDTOs.getDescriptionhi());
            cv.put(KEY_DESCRIPTIONUR, azkarSqlliteDTOs.getDescriptionur());

            cv.put(KEY_ZEKRAR, azkarSqlliteDTOs.getZekrar());
            cv.put(KEY_ZEKREN, azkarSqlliteDTOs.getZekren());
            cv.put(KEY_ZEKRES, azkarSqlliteDTOs.getZekres());
            cv.put(KEY_ZEKRTR, azkarSqlliteDTOs.getZekrtr());
            cv.put(KEY_ZEKRDE, azkarSqlliteDTOs.getZekrde());
            cv.put(KEY_ZEKRIND, azkarSqlliteDTOs.getZekrid());
            cv.put(KEY_ZEKRFR, azkarSqlliteDTOs.getZekrfr());
            cv.put(KEY_ZEKRZH, azkarSqlliteDTOs.getZekrzh());
            cv.put(KEY_ZEKRIDO, azkarSqlliteDTOs.getZekrido());
            cv.put(KEY_ZEKRBN, azkarSqlliteDTOs.getZekrbn());
            cv.put(KEY_ZEKRHI, azkarSqlliteDTOs.getZekrhi());
            cv.put(KEY_ZEKRUR, azkarSqlliteDTOs.getZekrur());

            cv.put(KEY_COUNT, azkarSqlliteDTOs.getCount());

            // The URL column is filled from getLink.
            cv.put(KEY_URL, azkarSqlliteDTOs.getLink());
            cv.put(KEY_FAVORITE, azkarSqlliteDTOs.getKEY_FAVORITE());

            // SQLiteDatabase.insert reports a constraint failure by returning -1 instead of
            // throwing, so the transaction below is still marked successful and commits with
            // nothing inserted.
            ourDatabase.insert(DATABASE_TABLE_AZKAR, null, cv);

            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        }
        catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
    }


    /**
     * Writes the Favorite flag, for example 1 or 0, onto every Azkar row of the category, which is
     * the value GetAzkarMain(String, String) reads when it folds a category into one row; the
     * select first checks that at least one such row exists.
     */
    public void AddToFavorite(int category, int selected) {

        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            ourDatabase.beginTransaction();
            Cursor cursor = null;
            // The category goes into the SQL as a quoted literal; categoryID has INTEGER affinity,
            // so SQLite converts the text before comparing and '3' matches 3.
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_AZKAR + " where "
                            + KEY_CATEGORYID
                            + " = '" + category + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_FAVORITE, selected);
                    ourDatabase.update(DATABASE_TABLE_AZKAR, cv, KEY_CATEGORYID
                            + " = '" + category + "'", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            // Marking success even when nothing matched lets endTransaction commit instead of
            // rolling back.
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }


    }


    /**
     * Returns one DTO per distinct category with Favorite-flagged ones first. It selects fourteen
     * columns: categoryID, the English name and Favorite are always real columns, the current
     * language's name column is real, and every other slot is a quoted SQL string literal, so
     * DISTINCT folds a category's entries into one row when their names and Favorite agree.
     */
    public List<AzkarSqlliteDTOs> GetAzkarMain(String search, String CurrentLang) {
        List<AzkarSqlliteDTOs> azkarSqlliteDTOsList = new ArrayList<AzkarSqlliteDTOs>();
        try {

            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            // Matches the term against the zh, ar and en category names joined by spaces; SQLite's
            // || yields NULL when any part is NULL, so a row missing one of the three names never
            // matches.
            String search_data = " where ( " + KEY_CATEGORYZH + " || ' ' || " + KEY_CATEGORYAR + " || ' ' || " + KEY_CATEGORYEN + ") like ? ";
            String[] searchArgs = null;
            String stringN = "";
            // Slot positions stay fixed whatever the language: 0 categoryID, 1 ar, 2 en, 3 es, 4
            // tr, 5 de, 6 ind, 7 fr, 8 zh, 9 Favorite, 10 ido, 11 bn, 12 hi, 13 ur; each branch
            // swaps one literal for the real column, so es puts categoryes at position 3.
            if (CurrentLang.equalsIgnoreCase("ar")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", "
                        + KEY_CATEGORYAR + ", "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("en")) {
                // English is already a real column in every branch, so the en branch swaps nothing
                // and differs from the ar branch only by leaving position 1 a literal.
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("es")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " + KEY_CATEGORYES + ", " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("tr")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " + KEY_CATEGORYTR + ", " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("de")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " + KEY_CATEGORYDE + ", " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("in")) {
                // The in code fills position 6 from categoryind, the same column that AddZekr
                // fills from getCategoryid.
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " + KEY_CATEGORYIND + ", " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("ms")) {

                // ms is the only branch with two real language columns besides English:
                // categoryind at position 6 and categoryido at position 10.
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " + KEY_CATEGORYIND + ", " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " + KEY_CATEGORYIDO + ", " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";

            } else if (CurrentLang.equalsIgnoreCase("fr")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " + KEY_CATEGORYFR + ", " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("zh")) {
                // zh keeps the fixed layout, with categoryzh at position 8 directly before
                // Favorite at 9.
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " + KEY_CATEGORYZH + ", " + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("id")) {
                // id reads categoryido at position 10 and leaves position 6 a literal, the reverse
                // of the in branch.
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " + KEY_CATEGORYIDO + ", " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("bn")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " + KEY_CATEGORYBN + ", " +
                        " 'KEY_CATEGORYHI', " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("hi")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " + KEY_CATEGORYHI + ", " +
                        " 'KEY_CATEGORYUR'";
            } else if (CurrentLang.equalsIgnoreCase("ur")) {
                stringN = "SELECT DISTINCT "
                        + KEY_CATEGORYID + ", " +
                        " 'KEY_CATEGORYAR', "
                        + KEY_CATEGORYEN + ", " +
                        " 'KEY_CATEGORYES', " +
                        " 'KEY_CATEGORYTR', " +
                        " 'KEY_CATEGORYDE', " +
                        " 'KEY_CATEGORYIND', " +
                        " 'KEY_CATEGORYFR', " +
                        " 'KEY_CATEGORYZH', " +
                        "" + KEY_FAVORITE + ", " +
                        " 'KEY_CATEGORYIDO', " +
                        " 'KEY_CATEGORYBN', " +
                        " 'KEY_CATEGORYHI', " + KEY_CATEGORYUR;
            }
            // A language code not matched above leaves stringN empty, so the statement starts with
            // FROM, rawQuery throws and the catch yields an empty list; a null CurrentLang ends
            // the same way at the first equalsIgnoreCase.
            stringN = stringN + " FROM " + DATABASE_TABLE_AZKAR;
            // The term is bound wrapped in wildcards, so searching morn binds %morn% and matches
            // any joined name containing it; a null or empty term lists every category.
            if (search != null) {
                if (!search.equalsIgnoreCase("")) {
                    stringN = stringN + search_data;
                    searchArgs = new String[]{"%" + search + "%"};
                }
            }
            // Favorite DESC puts rows flagged 1 ahead of rows with 0; rows with equal flags come
            // in no guaranteed order.
            stringN = stringN
                    + " order by "
                    + KEY_FAVORITE + " desc"
            ;
            // searchArgs stays null unless the where clause was appended, matching the statement's
            // number of placeholders.
            Cursor cursor = ourDatabase.rawQuery(stringN, searchArgs);
            if (cursor.moveToFirst()) {
                do {
                    // Positions are read as laid out above, so a literal slot, such as position 3
                    // in the ar branch, yields the text between its quotes as the string value.
                    int col1 = cursor.getInt(0);
                    String col2 = cursor.getString(1);
                    String col3 = cursor.getString(2);
                    String col4 = cursor.getString(3);
                    String col5 = cursor.getString(4);
                    String col6 = cursor.getString(5);
                    String col7 = cursor.getString(6);
                    String col8 = cursor.getString(7);
                    String col9 = cursor.getString(8);
                    int col10 = cursor.getInt(9);
                    String col11 = cursor.getString(10);
                    String col12 = cursor.getString(11);
                    String col13 = cursor.getString(12);
                    String col14 = cursor.getString(13);


                    // The constructor receives 0 for the entry ID, categoryID, Favorite, then 26
                    // empty strings where GetAzkarMain(int) passes URL, count, texts and
                    // descriptions, then the twelve category names in the order es, tr, de, ind,
                    // fr, en, ar, zh, ido, bn, hi, ur.
                    azkarSqlliteDTOsList.add(new AzkarSqlliteDTOs(
                                    0, col1, col10,
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "",
                                    col4, col5, col6, col7, col8,
                                    col3, col2,
                                    col9, col11, col12, col13, col14

                            )
                    );
                } while (cursor.moveToNext());
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return azkarSqlliteDTOsList;


    }

    /**
     * Returns every Azkar row of one category with all 41 columns, read by position from SELECT *,
     * so it depends on the table keeping the column order onCreate defines.
     */
    public List<AzkarSqlliteDTOs> GetAzkarMain(int catID) {
        List<AzkarSqlliteDTOs> azkarSqlliteDTOsList = new ArrayList<AzkarSqlliteDTOs>();
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;


            Cursor cursor;
            cursor = ourDatabase.rawQuery(
                    "SELECT  * FROM " + DATABASE_TABLE_AZKAR + " where " + KEY_CATEGORYID + " ='" + catID + "'", null);
            if (cursor.moveToFirst()) {
                do {
                    int col1 = cursor.getInt(0);
                    int col2 = cursor.getInt(1);
                    String col3 = cursor.getString(2);
                    String col4 = cursor.getString(3);
                    String col5 = cursor.getString(4);
                    String col6 = cursor.getString(5);
                    String col7 = cursor.getString(6);
                    String col8 = cursor.getString(7);
                    String col9 = cursor.getString(8);
                    String col10 = cursor.getString(9);
                    String col11 = cursor.getString(10);
                    String col12 = cursor.getString(11);
                    String col13 = cursor.getString(12);
                    String col14 = cursor.getString(13);

                    String col15 = cursor.getString(14);
                    String col16 = cursor.getString(15);
                    String col17 = cursor.getString(16);
                    String col18 = cursor.getString(17);
                    String col19 = cursor.getString(18);
                    String col20 = cursor.getString(19);
                    String col21 = cursor.getString(20);
                    String col22 = cursor.getString(21);
                    String col23 = cursor.getString(22);
                    String col24 = cursor.getString(23);
                    String col25 = cursor.getString(24);
                    String col26 = cursor.getString(25);
                    String col27 = cursor.getString(26);
                    String col28 = cursor.getString(27);

                    String col29 = cursor.getString(28);
                    String col30 = cursor.getString(29);
                    String col31 = cursor.getString(30);
                    String col32 = cursor.getString(31);
                    String col33 = cursor.getString(32);
                    String col34 = cursor.getString(33);
                    String col35 = cursor.getString(34);
                    String col36 = cursor.getString(35);
                    String col37 = cursor.getString(36);
                    String col38 = cursor.getString(37);
                    // Count is read as an int from position 38 and passed on as a string, so 33
                    // becomes "33".
                    int col39 = cursor.getInt(38);


                    String col40 = cursor.getString(39);
                    int col41 = cursor.getInt(40);


                    // Arguments run ID, categoryID, Favorite, URL, count, then texts, descriptions
                    // and category names, each twelve-language group in the order es, tr, de, ind,
                    // fr, en, ar, zh, ido, bn, hi, ur; for the texts that is col29 to col33,
                    // col28, col27, col34 to col38.
                    azkarSqlliteDTOsList.add(new AzkarSqlliteDTOs(col1, col2, col41, col40, col39 + ""
                                    , col29, col30, col31, col32, col33, col28,
                                    col27, col34, col35, col36, col37, col38, col17, col18, col19
                                    , col20, col21, col16, col15, col22, col23, col24, col25,
                                    col26, col5, col6, col7, col8, col9, col4, col3, col10, col11, col12, col13, col14)
                    );
                } while (cursor.moveToNext());
            }
            cursor.close();

            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }

        return azkarSqlliteDTOsList;


    }

//================================================================//

    public void DeleteAllAzkar() {
        // Removes every Azkar row in one statement without a transaction; this method does not
        // call openDB, so the shared helper must already exist from an earlier call, otherwise the
        // exception is only logged.
        try {
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.delete(DATABASE_TABLE_AZKAR, null, null);
            cursorVersion.close();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public void DeleteAllListenQuran() {
        // Clears ListenQuran under the same precondition as DeleteAllAzkar: some earlier method
        // must already have created the helper.
        try {
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.delete(DATABASE_TABLE_LQURAN, null, null);
            cursorVersion.close();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    /**
     * count(zekrID) always yields exactly one row, so the loop runs once; the method returns 0
     * both for an empty table and when anything throws.
     */
    public int getCountAllItem() {
        int col1 = 0;
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            Cursor cursor;
            cursor = ourDatabase.rawQuery(
                    "SELECT  count(" + KEY_ZEKRID + ") FROM " + DATABASE_TABLE_AZKAR, null);
            if (cursor.getCount() >= 1) {
                if (cursor.moveToFirst()) {
                    do {
                        col1 = cursor.getInt(0);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }

        return col1;


    }

    /**
     * Same single-row count for ListenQuran over the NOT NULL QSID column, so it equals the number
     * of rows, or 0 on any error.
     */
    public int getCountAllItemListenQuran() {
        int col1 = 0;
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            Cursor cursor;
            cursor = ourDatabase.rawQuery(
                    "SELECT  count(" + KEY_SID + ") FROM " + DATABASE_TABLE_LQURAN, null);
            if (cursor.getCount() >= 1) {
                if (cursor.moveToFirst()) {
                    col1 = cursor.getInt(0);
                }
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }

        return col1;
    }

//================================================================================

    public void AddTypeNotification(int AzanID, int TypeNotification) {

        // Updates only the notification type of an existing Azan row; an AzanID with no row, such
        // as 7 after AddAthan seeded 1 to 6, changes nothing and inserts nothing.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_Azan + " where "
                            + KEY_AzanID
                            + " = '" + AzanID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_TypeNotification, TypeNotification);
                    ourDatabase.update(DATABASE_TABLE_Azan, cv, KEY_AzanID
                            + " = '" + AzanID + "'", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }


    }

    public void AddAditionalTime(int AzanID, int AdditionalTime) {

        // Same update-only pattern, writing the additional time value of one existing Azan row.
        try {

            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_Azan + " where "
                            + KEY_AzanID
                            + " = '" + AzanID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_AdditionalTime, AdditionalTime);
                    ourDatabase.update(DATABASE_TABLE_Azan, cv, KEY_AzanID
                            + " = '" + AzanID + "'", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }


    }

    public void AddSound(int AzanID, int SoundID) {

        // Sets only SoundID; SoundCustom and SoundCustomId keep whatever AddCustomSound last
        // wrote.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_Azan + " where "
                            + KEY_AzanID
                            + " = '" + AzanID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_SoundID, SoundID);

                    ourDatabase.update(DATABASE_TABLE_Azan, cv, KEY_AzanID
                            + " = '" + AzanID + "'", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public void AddCustomSound(int AzanID, int SoundID, String filePath, int SoundCustomId) {

        // Writes SoundID, the file path and SoundCustomId in one update, so the row's three sound
        // fields change together.
        try {
            Log.e("AddCustomSound", AzanID + "   " + SoundID + "  "+filePath);
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_Azan + " where "
                            + KEY_AzanID
                            + " = '" + AzanID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_SoundID, SoundID);
                    cv.put(KEY_SoundCustom, filePath);
                    cv.put(KEY_SoundCustomId, SoundCustomId);

                    ourDatabase.update(DATABASE_TABLE_Azan, cv, KEY_AzanID
                            + " = '" + AzanID + "'", null);

                } // Fin de if moveToFirst
            }
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public void AddSilentAzan(int AzanID, int SilentEnable, int SilentCount) {

        // Sets SilentEnable and SilentCount together for one existing Azan row, with the same
        // update-only rule as the other setters.
        try {

            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_Azan + " where "
                            + KEY_AzanID
                            + " = '" + AzanID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_SilentEnable, SilentEnable);
                    cv.put(KEY_SilentCount, SilentCount);

                    ourDatabase.update(DATABASE_TABLE_Azan, cv, KEY_AzanID
                            + " = '" + AzanID + "'", null);

                } // Fin de if moveToFirst
            }
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public void AddAthan() {
        // Seeds the Azan table once: the inserts happen only when getCountAzan reports zero rows.
        try {
            // getCountAzan also returns 0 when its query throws; any insert that then collides
            // with an existing AzanID primary key returns -1 for that row instead of throwing.
            int count = getCountAzan();
            if (count <= 0) {

                openDB();
                dbHelper.setWriteAheadLoggingEnabled(true);
                ourDatabase = dbHelper.getWritableDatabase();
                String newVersion = "PRAGMA journal_mode = WAL;";
                Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

                ourDatabase.beginTransaction();

                // One ContentValues is reused, and each pass overwrites the same two keys before
                // inserting, so i from 1 to 6 gives six rows: row 1 gets SilentCount 45, rows 2 to
                // 6 get 30, and every other column takes its schema default of 0, or NULL for
                // SoundCustom.
                ContentValues cv = new ContentValues();
                for (int i = 1; i <= 6; i++) {
                    cv.put(KEY_AzanID, i);
                    if (i == 1)
                        cv.put(KEY_SilentCount, 45);
                    else
                        cv.put(KEY_SilentCount, 30);

                    ourDatabase.insert(DATABASE_TABLE_Azan, null, cv);

                }
                ourDatabase.setTransactionSuccessful();
                ourDatabase.endTransaction();
                cursorVersion.close();
                closeDB();
            }
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }


    }

    /**
     * count(AzanID) returns one row; the loop keeps the last value read, which is that single
     * count, and errors leave 0.
     */
    public int getCountAzan() {
        int col1 = 0;
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT  count(" + KEY_AzanID + ") FROM " + DATABASE_TABLE_Azan, null);
            if (cursor.getCount() >= 1) {
                if (cursor.moveToFirst()) {
                    do {
                        col1 = cursor.getInt(0);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }

        return col1;
    }

    /**
     * Returns a list of at most one element, since AzanID is the primary key, read by position
     * from SELECT *.
     */
    public List<AzanSettings> GetAzanSettingsMain(int AzanID) {
        List<AzanSettings> AzanSettingsList = new ArrayList<AzanSettings>();
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            String search_data = "SELECT    * FROM " + DATABASE_TABLE_Azan + " where " + KEY_AzanID + " ='" + AzanID + "'";
            Cursor cursor = ourDatabase.rawQuery(
                    search_data, null);

            if (cursor.moveToFirst()) {

                do {

                        int col1 = cursor.getInt(0);
                        int col2 = cursor.getInt(1);
                        int col3 = cursor.getInt(2);
                        int col4 = cursor.getInt(3);
                        String col5 = cursor.getString(4);
                        int col6 = cursor.getInt(5);
                        int col7 = cursor.getInt(6);
                        int col8 = cursor.getInt(7);
                        // The constructor receives AzanID, TypeNotification, SoundID, SoundCustom,
                        // AdditionalTime, SilentEnable, SilentCount, SoundCustomId, which is not
                        // the table's column order: AdditionalTime, read from position 2, is
                        // passed fifth.
                        AzanSettingsList.add(new AzanSettings(col1, col2, col4, col5, col3, col6, col7, col8));

                } while (cursor.moveToNext());


            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return AzanSettingsList;
    }


//======================================================================================


    public void AddListenQuranToFavorite(String categoryID, String selected) {

        // Sets QCFavorite on every ListenQuran row of the category; selected arrives as a string,
        // and INTEGER affinity turns numeric text such as "1" into 1 when it is stored.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_LQURAN + " where "
                            + KEY_QCATEGORYID
                            + " = '" + categoryID + "'", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_QCFAVORITE, selected);


                    ourDatabase.update(DATABASE_TABLE_LQURAN, cv, KEY_QCATEGORYID
                            + " = '" + categoryID + "'", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public void AddListenQuranToFavoriteSura(String suraID, String categoryID, String selected) {

        // Narrows the update to the one row with both the given category and QSID, and writes the
        // per-row Favorite flag rather than QCFavorite.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_LQURAN + " where "
                            + KEY_QCATEGORYID
                            + " = '" + categoryID + "'"
                            + " and "
                            + KEY_SID
                            + " = '" + suraID + "' ", null);
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_QFAVORITE, selected);


                    ourDatabase.update(DATABASE_TABLE_LQURAN, cv, KEY_QCATEGORYID
                            + " = '" + categoryID + "'"
                            + " and "
                            + KEY_SID
                            + " = '" + suraID + "' ", null);

                } // Fin de if moveToFirst
            }
            cursor.close();
            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    //================================================================================

    public List<QuranLitenDTOs> GetListenQuranByID(String catID) {
        // Returns one category's rows with Favorite-flagged rows first; the 23 selected columns
        // sit at 0 QSID, 1 QcategoryID, 2 to 7 short names Ar, En, Zh, Bn, Hi, Ur, 8 to 18 sura
        // names Ar, En, Es, Tr, De, Id, Fr, Zh, Bn, Hi, Ur, 19 URL, 20 image URL, 21 Favorite and
        // 22 QCFavorite.
        List<QuranLitenDTOs> quranLitenDTOsList = new ArrayList<QuranLitenDTOs>();
        try {


            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            String stringN = "SELECT DISTINCT " +
                    KEY_SID + ", " +
                    KEY_QCATEGORYID + ", " +
                    KEY_ShNameAr + ", " +
                    KEY_ShNameEn + ", " +
                    KEY_ShNameZh + ", " +
                    KEY_ShNameBN + ", " +
                    KEY_ShNameHI + ", " +
                    KEY_ShNameUR + ", " +

                    KEY_SuraNameAr + ", " +
                    KEY_SuraNameEn + ", " +
                    KEY_SuraNameEs + ", " +
                    KEY_SuraNameTr + ", " +
                    KEY_SuraNameDe + ", " +
                    KEY_SuraNameId + ", " +
                    KEY_SuraNameFr + ", " +
                    KEY_SuraNameZh + ", " +
                    KEY_SuraNameBn + ", " +
                    KEY_SuraNameHi + ", " +
                    KEY_SuraNameUr + ", " +
                    KEY_QURL + ", " +
                    KEY_QIMAGEURL + ", " +
                    KEY_QFAVORITE + ", " +
                    KEY_QCFAVORITE + "" +
                    " FROM " + DATABASE_TABLE_LQURAN + " where " + KEY_QCATEGORYID + " ='" + catID + "' " +
                    "  order by " +
                    KEY_QFAVORITE + " desc"
                    + "";

            // catID goes into a quoted literal; QcategoryID has INTEGER affinity, so a numeric
            // string such as "2" compares as the number 2.
            Cursor cursor = ourDatabase.rawQuery(stringN, null);
            if (cursor.moveToFirst()) {
                do {
                    int col1 = cursor.getInt(0);
                    int col2 = cursor.getInt(1);
                    String col3 = cursor.getString(2);
                    String col4 = cursor.getString(3);
                    String col5 = cursor.getString(4);
                    String col6 = cursor.getString(5);
                    String col7 = cursor.getString(6);
                    String col8 = cursor.getString(7);
                    String col9 = cursor.getString(8);
                    String col10 = cursor.getString(9);
                    String col11 = cursor.getString(10);
                    String col12 = cursor.getString(11);
                    String col13 = cursor.getString(12);
                    String col14 = cursor.getString(13);
                    String col15 = cursor.getString(14);
                    String col16 = cursor.getString(15);
                    String col17 = cursor.getString(16);
                    String col18 = cursor.getString(17);
                    String col19 = cursor.getString(18);
                    String col20 = cursor.getString(19);
                    String col21 = cursor.getString(20);
                    int col22 = cursor.getInt(21);
                    int col23 = cursor.getInt(22);
                    // Rows whose URL is null, empty or only whitespace are dropped, so the list
                    // can be shorter than the number of matched rows; the two-argument overload
                    // keeps such rows.
                    if(col20!=null && !col20.trim().isEmpty()) {
                        // Arguments are QSID and category as strings, an empty string, image URL,
                        // URL, sura names in the order Zh, Hi, Bn, Ur, Es, De, Id, Fr, Tr, En, Ar,
                        // short names Zh, Hi, Bn, Ur, En, Ar, then Favorite and QCFavorite as
                        // strings.
                        quranLitenDTOsList.add(
                                new QuranLitenDTOs(
                                        col1 + "", col2 + "", "",
                                        col21, col20,
                                        col16, col18, col17, col19, col11, col13, col14, col15,
                                        col12, col10,
                                        col9, col5, col7, col6,
                                        col8, col4, col3,
                                        col22 + "", col23 + ""
                                )
                        );
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return quranLitenDTOsList;


    }




    /**
     * Same column layout and argument order as the one-argument overload, but limited to one QSID,
     * which as primary key yields at most one row, and without the empty-URL filter.
     */
    public List<QuranLitenDTOs> GetListenQuranByID(String catID, String SID) {
        List<QuranLitenDTOs> quranLitenDTOsList = new ArrayList<QuranLitenDTOs>();
        try {

            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            String stringN = "SELECT DISTINCT " +
                    KEY_SID + ", " +
                    KEY_QCATEGORYID + ", " +
                    KEY_ShNameAr + ", " +
                    KEY_ShNameEn + ", " +
                    KEY_ShNameZh + ", " +
                    KEY_ShNameBN + ", " +
                    KEY_ShNameHI + ", " +
                    KEY_ShNameUR + ", " +

                    KEY_SuraNameAr + ", " +
                    KEY_SuraNameEn + ", " +
                    KEY_SuraNameEs + ", " +
                    KEY_SuraNameTr + ", " +
                    KEY_SuraNameDe + ", " +
                    KEY_SuraNameId + ", " +
                    KEY_SuraNameFr + ", " +
                    KEY_SuraNameZh + ", " +
                    KEY_SuraNameBn + ", " +
                    KEY_SuraNameHi + ", " +
                    KEY_SuraNameUr + ", " +
                    KEY_QURL + ", " +
                    KEY_QIMAGEURL + ", " +
                    KEY_QFAVORITE + ", " +
                    KEY_QCFAVORITE + "" +
                    " FROM " + DATABASE_TABLE_LQURAN + " where " + KEY_QCATEGORYID + " ='" + catID + "'"
                    + " and " + KEY_SID + " ='" + SID + "' "
                    + "  order by " +
                    KEY_QFAVORITE + " desc"
                    + "";

            Cursor cursor = ourDatabase.rawQuery(stringN, null);
            if (cursor.moveToFirst()) {
                do {
                    int col1 = cursor.getInt(0);
                    int col2 = cursor.getInt(1);
                    String col3 = cursor.getString(2);
                    String col4 = cursor.getString(3);
                    String col5 = cursor.getString(4);
                    String col6 = cursor.getString(5);
                    String col7 = cursor.getString(6);
                    String col8 = cursor.getString(7);
                    String col9 = cursor.getString(8);
                    String col10 = cursor.getString(9);
                    String col11 = cursor.getString(10);
                    String col12 = cursor.getString(11);
                    String col13 = cursor.getString(12);
                    String col14 = cursor.getString(13);
                    String col15 = cursor.getString(14);
                    String col16 = cursor.getString(15);
                    String col17 = cursor.getString(16);
                    String col18 = cursor.getString(17);
                    String col19 = cursor.getString(18);
                    String col20 = cursor.getString(19);
                    String col21 = cursor.getString(20);
                    int col22 = cursor.getInt(21);
                    int col23 = cursor.getInt(22);

                    quranLitenDTOsList.add(
                            new QuranLitenDTOs(
                                    col1 + "", col2 + "", "",
                                    col21, col20,
                                    col16, col18, col17, col19, col11, col13, col14, col15,
                                    col12, col10,
                                    col9, col5, col7, col6,
                                    col8, col4, col3, col22 + "", col23 + ""
                            )
                    );

                } while (cursor.moveToNext());
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return quranLitenDTOsList;


    }




    /**
     * Lists distinct categories by selecting only category-level columns, namely the category ID,
     * its six short names, the image URL and QCFavorite, so DISTINCT folds a category's rows into
     * one unless those values differ between them.
     */
    public List<QuranLitenDTOs> GetListenQuranSearch(String search, boolean sec) {
        List<QuranLitenDTOs> quranLitenDTOsList = new ArrayList<QuranLitenDTOs>();
        try {
            openDB();
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            // With sec true the term is matched against the six short names joined by spaces, with
            // sec false against the eleven sura names; || binds tighter than LIKE, so the whole
            // joined string is tested, and a NULL in any joined column keeps that row from
            // matching.
            String search_data = " where " +
                    KEY_ShNameAr + " || ' ' || " +
                    KEY_ShNameEn + " || ' ' || " +
                    KEY_ShNameZh + " || ' ' || " +
                    KEY_ShNameBN + " || ' ' || " +
                    KEY_ShNameHI + " || ' ' || " +
                    KEY_ShNameUR + " like ?";
            if (!sec) {
                search_data = " where " +
                        KEY_SuraNameAr + " || ' ' || " +
                        KEY_SuraNameEn + " || ' ' || " +
                        KEY_SuraNameEs + " || ' ' || " +
                        KEY_SuraNameTr + " || ' ' || " +
                        KEY_SuraNameDe + " || ' ' || " +
                        KEY_SuraNameId + " || ' ' || " +
                        KEY_SuraNameFr + " || ' ' || " +
                        KEY_SuraNameZh + " || ' ' || " +
                        KEY_SuraNameBn + " || ' ' || " +
                        KEY_SuraNameHi + " || ' ' || " +
                        KEY_SuraNameUr + " like ?";
            }
            String[] searchArgs = null;
            String stringN = "SELECT DISTINCT " +
                    KEY_QCATEGORYID + ", " +
                    KEY_ShNameAr + ", " +
                    KEY_ShNameEn + ", " +
                    KEY_ShNameZh + ", " +
                    KEY_ShNameBN + ", " +
                    KEY_ShNameHI + ", " +
                    KEY_ShNameUR + ", " +
                    KEY_QIMAGEURL + ", " +
                    KEY_QCFAVORITE +
                    " FROM " + DATABASE_TABLE_LQURAN;
            if (search != null) {
                if (!search.equalsIgnoreCase("")) {
                    stringN = stringN + search_data;
                    searchArgs = new String[]{"%" + search + "%"};
                }
            }
            stringN = stringN
                    + " order by "
                    + KEY_QCFAVORITE + " desc"
            ;
            // A null or empty term binds nothing and returns every category, ordered by QCFavorite
            // with flagged ones first.
            Cursor cursor = ourDatabase.rawQuery(stringN, searchArgs);
            if (cursor.moveToFirst()) {
                do {
                    int col1 = cursor.getInt(0);
                    String col2 = cursor.getString(1);
                    String col3 = cursor.getString(2);
                    String col4 = cursor.getString(3);
                    String col5 = cursor.getString(4);
                    String col6 = cursor.getString(5);
                    String col7 = cursor.getString(6);
                    String col8 = cursor.getString(7);
                    int col9 = cursor.getInt(8);


                    // Only the category ID, image URL, short names and QCFavorite are filled and
                    // every sura-level field is an empty string; short names are passed Zh, Hi,
                    // Bn, Ur, En, Ar as in the other reads.
                    quranLitenDTOsList.add(
                            new QuranLitenDTOs(
                                    "", col1 + "", "",
                                    col8, "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "",
                                    col4, col6, col5,
                                    col7, col3, col2, "", col9 + ""
                            )
                    );

                } while (cursor.moveToNext());
            }
            cursor.close();

            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return quranLitenDTOsList;
    }

    //========================================================================================

    public void AddListenQuran(QuranLitenDTOs quranLitenDTOs) {
        // Inserts one ListenQuran row; QSID is not in the values so AUTOINCREMENT assigns it, and
        // URL and image URL come from getLink and getShimage.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put(KEY_QCATEGORYID, quranLitenDTOs.getCategoryID());

            cv.put(KEY_ShNameAr, quranLitenDTOs.getShNameAr());
            cv.put(KEY_ShNameEn, quranLitenDTOs.getShNameEn());
            cv.put(KEY_ShNameZh, quranLitenDTOs.getShNameZh());
            cv.put(KEY_ShNameBN, quranLitenDTOs.getShNameBn());
            cv.put(KEY_ShNameHI, quranLitenDTOs.getShNameHi());
            cv.put(KEY_ShNameUR, quranLitenDTOs.getShNameUr());

            cv.put(KEY_SuraNameAr, quranLitenDTOs.getSuraNameAr());
            cv.put(KEY_SuraNameEn, quranLitenDTOs.getSuraNameEn());
            cv.put(KEY_SuraNameTr, quranLitenDTOs.getSuraNameTr());
            cv.put(KEY_SuraNameFr, quranLitenDTOs.getSuraNameFr());
            cv.put(KEY_SuraNameId, quranLitenDTOs.getSuraNameId());
            cv.put(KEY_SuraNameDe, quranLitenDTOs.getSuraNameDe());
            cv.put(KEY_SuraNameEs, quranLitenDTOs.getSuraNameEs());
            cv.put(KEY_SuraNameZh, quranLitenDTOs.getSuraNameZh());
            cv.put(KEY_SuraNameBn, quranLitenDTOs.getSuraNameBn());
            cv.put(KEY_SuraNameHi, quranLitenDTOs.getSuraNameHi());
            cv.put(KEY_SuraNameUr, quranLitenDTOs.getSuraNameUr());

            cv.put(KEY_QURL, quranLitenDTOs.getLink());
            cv.put(KEY_QIMAGEURL, quranLitenDTOs.getShimage());
            cv.put(KEY_QFAVORITE, quranLitenDTOs.getFAVORITE());
            cv.put(KEY_QCFAVORITE, quranLitenDTOs.getQCFAVORITE());
            ourDatabase.insert(DATABASE_TABLE_LQURAN, null, cv);

            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
    }

//======================================================================================//

    public void DeleteVoice(int id) {
        // Deletes one custom voice by VoiceId without a transaction; like DeleteAllAzkar it skips
        // openDB and needs the helper to exist already.
        try {
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.delete(DATABASE_TABLE_CUSTOM_AZAN, KEY_VoiceID
                    + " = '" + id + "'", null);
            cursorVersion.close();

        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }


    public void AddVoiceAthan(String s) {

        // Keeps a single stored path: when CustomAzan already has rows, the path of every row is
        // overwritten, and only an empty table gets a new row through InsertVoiceAthan with
        // IsSelected 0.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            ourDatabase.beginTransaction();
            Cursor cursor = null;
            cursor = ourDatabase.rawQuery(
                    "SELECT * FROM "
                            + DATABASE_TABLE_CUSTOM_AZAN, null);
            // getCount makes the select run, so this branch reflects whether any CustomAzan row
            // exists at all.
            if (cursor.getCount() >= 1) {

                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(KEY_VoicePath, s);
                    // A null where clause applies the update to every row of the table.
                    ourDatabase.update(DATABASE_TABLE_CUSTOM_AZAN, cv, null, null);
                } // Fin de if moveToFirst
                ourDatabase.setTransactionSuccessful();
                ourDatabase.endTransaction();
                cursorVersion.close();
                closeDB();
            } else {
                // The transaction ends before InsertVoiceAthan runs, because that method begins
                // its own transaction on the same shared handle.
                ourDatabase.setTransactionSuccessful();
                ourDatabase.endTransaction();
                cursorVersion.close();
                closeDB();
                InsertVoiceAthan(s, 0);
            }


        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");

        }
    }

    public List<AzanSoundCustomDTOs> GetVoiceAthan() {
        List<AzanSoundCustomDTOs> azanSoundCustomDTOsList = new ArrayList<AzanSoundCustomDTOs>();
        // Reads all CustomAzan rows; only VoiceId and VoicePath, positions 0 and 1, reach the DTO.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            String search_data = "SELECT    * FROM " + DATABASE_TABLE_CUSTOM_AZAN;
            Cursor cursor = ourDatabase.rawQuery(
                    search_data, null);

            if (cursor.moveToFirst()) {

                do {

                    int col1 = cursor.getInt(0);
                    String col2 = cursor.getString(1);
                    azanSoundCustomDTOsList.add(new AzanSoundCustomDTOs(col1, col2));


                } while (cursor.moveToNext());


            }
            cursor.close();

            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return azanSoundCustomDTOsList;
    }

    public void InsertVoiceAthan(String filePath, int IsSelected) {
        // Adds a CustomAzan row with the given path and IsSelected flag inside its own
        // transaction; VoiceId comes from AUTOINCREMENT.
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getWritableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;
            ourDatabase.beginTransaction();

            ContentValues cv = new ContentValues();
            cv.put(KEY_VoicePath, filePath);

            cv.put(KEY_IsSelected, IsSelected);


            ourDatabase.insert(DATABASE_TABLE_CUSTOM_AZAN, null, cv);


            ourDatabase.setTransactionSuccessful();
            ourDatabase.endTransaction();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
    }


    //  ---------------------------------------------------QURAN--------------------------------------------------
//================================================================//

    public List<HadithDTOs> GetHadithSearch(String search , String Book) {
        // Searches the Hadiths table, which onCreate never creates and which therefore comes only
        // from the copied file, returning at most 50 rows of one book in sort order.
        List<HadithDTOs> hadithDTOsLList = new ArrayList<HadithDTOs>();
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);

            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            String sub_query = "";
            // Eight nested replace calls remove the characters given by char() from HadithText
            // before LIKE compares, while the bound term is left unchanged, so a term containing
            // those characters can't match.
            sub_query = " replace (replace(replace (replace(replace(replace(replace(replace(HadithText,char(1612) ,\"\") ,char(1611) ,\"\"),char(1614) ,\"\"),char(1615) ,\"\"),char(1616) ,\"\"),char(1617) ,\"\"),char(1618) ,\"\"),char(1648) ,\"\") ";

            String[] searchArgs = null;
            String stringN ="select id,book,number,HadithText,Tafseel,name_ar,name_en,sort from Hadiths ";
            // Book is applied as a filter in both branches; with a null or empty term every hadith
            // of that book is listed, still capped at 50.
            if (search != null && !search.isEmpty()){
                String search_data = " where book='" + Book + "' and  "+ sub_query + " like ?";

                stringN = stringN + search_data ;
                searchArgs = new String[]{"%" + search + "%"};
            }else { String search_data = "  where book='" + Book + "' "; stringN = stringN + search_data; }

            stringN = stringN + " order by sort asc LIMIT 50" ;
            // ORDER BY runs before LIMIT, so the result is the first 50 matches in sort order.
            Cursor cursor = ourDatabase.rawQuery(stringN, searchArgs);

            if (cursor.moveToFirst()) {
                do {

                    HadithDTOs hadithDTOs = new HadithDTOs();
                    // Columns are read in the order of the explicit select list: id, book, number,
                    // HadithText, Tafseel, name_ar, name_en, sort.
                    hadithDTOs.setId(cursor.getInt(0));
                    hadithDTOs.setBook(cursor.getString(1));
                    hadithDTOs.setNumber(cursor.getInt(2));
                    hadithDTOs.setHadithText(cursor.getString(3));
                    hadithDTOs.setTafseel(cursor.getString(4));
                    hadithDTOs.setName_ar(cursor.getString(5));
                    hadithDTOs.setName_en(cursor.getString(6));
                    hadithDTOs.setSort(cursor.getInt(7));
                    hadithDTOsLList.add(hadithDTOs);

                } while (cursor.moveToNext());


            }
            cursor.close();
            cursorVersion.close();
            closeDB();

        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }


        return hadithDTOsLList;
    }


    public List<HadithDTOs> GetHadithMain( ) {
        // Lists each distinct combination of Book, name_ar and name_en once, ordered by sort, with
        // no row limit.
        List<HadithDTOs> hadithDTOsLList = new ArrayList<HadithDTOs>();
        try {
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);

            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            String stringN = "select DISTINCT  Book,name_ar,name_en from Hadiths" ;
            stringN = stringN + " order by sort asc ";
            Cursor cursor = ourDatabase.rawQuery(stringN, null);

            if (cursor.moveToFirst()) {
                do {

                    HadithDTOs hadithDTOs = new HadithDTOs();
                    hadithDTOs.setBook(cursor.getString(0));
                    hadithDTOs.setName_ar(cursor.getString(1));
                    hadithDTOs.setName_en(cursor.getString(2));
                    hadithDTOsLList.add(hadithDTOs);

                } while (cursor.moveToNext());


            }
            cursor.close();
            cursorVersion.close();
            closeDB();

        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }


        return hadithDTOsLList;
    }

//============================================================================

    public List<QuranDTOs> GetQuranMain(int categoryID) {
        // Builds a single QuranDTOs for one page: every quran row whose ayahs JSON contains the
        // page number contributes one parsed ayahs object.
        List<QuranDTOs> quranDTOsList = new ArrayList<QuranDTOs>();
        ArrayList<ayahs> ayahssList = new ArrayList<ayahs>();
        try {
            openDB();
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            // The trailing comma in the pattern stops page 1 from also matching "page":12, or
            // "page":100, in the JSON text.
            String stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + "  where ayahs like '%\"page\":"+categoryID+",%'";



            Cursor cursor = ourDatabase.rawQuery(stringN, null);

            // With no matching row nothing is added and the method returns an empty list.
            if (cursor.moveToFirst()) {

                // Number, name and the next three columns come from the first matching row only,
                // so with several rows the QuranDTOs header describes the first of them.
                int col1 = cursor.getInt(0);
                String col2 = cursor.getString(1);
                String col3 = cursor.getString(2);
                String col4 = cursor.getString(3);
                String col5 = cursor.getString(4);
                ayahssList=new ArrayList<ayahs>();


                do {
                    String col6 = cursor.getString(1);
                    String col7 = cursor.getString(5);
                    // parse to dto
                    ayahs ayahs = new Gson().fromJson(col7,ayahs.class);
                    // Each parsed object is tagged with its own row's name from column 1, so ayahs
                    // from different surahs on the same page stay distinguishable.
                    ayahs.surahName=col6;
                    ayahssList.add(ayahs);

                } while (cursor.moveToNext());
                // Added once after the loop; a Gson parse failure jumps to the catch before this
                // point, and the method then returns an empty list.
                quranDTOsList.add(new QuranDTOs(col1,col2,col3,col4,col5,ayahssList,categoryID));

            }
            cursor.close();
            cursorVersion.close();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return quranDTOsList;
    }



    public List<QuranDTOs> GetQuranSubSearch(int ID, int Page) {
        // Returns at most one QuranDTOs for a juz (Page 1), a surah number (Page 2) or a page
        // (Page 3), each query limited to one row.
        List<QuranDTOs> quranDTOsList = new ArrayList<QuranDTOs>();
        ArrayList<ayahs> ayahssList = new ArrayList<ayahs>();

        try {

            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

                String stringN = "";
            // Only Page values 1, 2 and 3 build a statement; the juz and page patterns use the
            // same trailing-comma match as GetQuranMain, while the surah number is compared with
            // the number column directly.
            if(Page==1)
                stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + "  where ayahs like '%\"juz\":"+ID+",%' LIMIT 1;";
            else if(Page==2)
                stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + "  where number = "+ID+" LIMIT 1;";
            else if(Page==3)
                stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + "  where ayahs like '%\"page\":"+ID+",%' LIMIT 1;";


            Cursor cursor = ourDatabase.rawQuery(stringN, null);
            if (cursor.moveToFirst()) {
                int col1 = cursor.getInt(0);
                String col2 = cursor.getString(1);
                String col3 = cursor.getString(2);
                String col4 = cursor.getString(3);
                String col5 = cursor.getString(4);
                ayahssList=new ArrayList<ayahs>();

                do {
                    String col6 = cursor.getString(1);
                    String col7 = cursor.getString(5);

                    // parse to dto
                    ayahs ayahs = new Gson().fromJson(col7,ayahs.class);
                    ayahs.surahName=col6;
                    ayahssList.add(ayahs);



                } while (cursor.moveToNext());
                // Because of LIMIT 1 the ayahs list holds one parsed object; the QuranDTOs
                // receives ID where GetQuranMain passes the page number.
                quranDTOsList.add(new QuranDTOs(col1,col2,col3,col4,col5,ayahssList,ID));

            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }


        return quranDTOsList;
    }



    public List<ayahs> GetQuranWordSearch(String search) {
        // Returns at most 50 parsed ayahs objects, one per matching quran row; a null or empty
        // term returns the first 50 rows unfiltered.
        List<ayahs> applicationSqlliteDataList = new ArrayList<ayahs>();

        try {


            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            String stringN = "";
            String[] searchArgs = null;
            if (search != null && !search.isEmpty()){
                // strip Arabic diacritics from the stored text before matching
                String search_data = " where  replace (replace(replace (replace(replace(replace(replace(replace(ayahs,char(1612) ,\"\") ,char(1611) ,\"\"),char(1614) ,\"\"),char(1615) ,\"\"),char(1616) ,\"\"),char(1617) ,\"\"),char(1618) ,\"\"),char(1648) ,\"\") like ? COLLATE NOCASE";

                 // SQLite's LIKE and NOCASE fold case only for ASCII letters, so the collation
                 // affects Latin text in the JSON and not Arabic.
                 stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + " " + search_data + " LIMIT 50;";
                 searchArgs = new String[]{"%" + search + "%"};
            }else {

                 stringN = "SELECT * FROM " + DATABASE_TABLE_QuranRead + "  LIMIT 50;";
            }



            Cursor cursor = ourDatabase.rawQuery(stringN, searchArgs);
            if (cursor.moveToFirst()) {
                cursor.getInt(0);
                cursor.getString(1);
                cursor.getString(2);
                cursor.getString(3);
                cursor.getString(4);

                do {
                    String col6 = cursor.getString(1);
                    String col7 = cursor.getString(5);

                    // parse to dto
                    ayahs ayahs = new Gson().fromJson(col7,ayahs.class);
                    // The surah name from column 1 is attached to each parsed object, as in
                    // GetQuranMain.
                    ayahs.surahName=col6;

                    applicationSqlliteDataList.add(ayahs);

                } while (cursor.moveToNext());
            }
            cursor.close();
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }


        return applicationSqlliteDataList;
    }

//============================================================================

    public ArrayList<TestDTOs> GetPlacesLocation(String search) {
        // Looks up places by name and returns up to 50 matches with city, country, coordinates and
        // country code, preferring Arabic-name matches, then English-name matches, over the
        // session-language query.
        ArrayList<TestDTOs> placesList = new ArrayList<TestDTOs>();
        String searchText;
        // A null term is treated as empty, which returns the first 50 rows unfiltered in the
        // session language.
        if (search == null) {
            searchText = "";
        } else {
            searchText = search;
        }
        try {
            // unify alef/hamza forms and teh marbuta so Arabic spellings match
            String normalizedSearch = searchText.replace("\u0623", "\u0627").replace("\u0625", "\u0627")
                    .replace("\u0627\u0651", "\u0627").replace("\u0629", "\u0647");
            // The Java-side replacement applies the same four substitutions that the REPLACE calls
            // in arabic_data apply to the stored names.
            openDB();
            dbHelper.setWriteAheadLoggingEnabled(true);
            ourDatabase = dbHelper.getReadableDatabase();
            String newVersion = "PRAGMA journal_mode = WAL;";
            Cursor cursorVersion = ourDatabase.rawQuery(newVersion, null) ;

            // The normalized term fills every placeholder wrapped in wildcards, so it can match
            // anywhere inside the joined names.
            String searchValue = "%" + normalizedSearch + "%";
            // English names are matched in both orders, city then country and country then city,
            // trimmed and joined by one space, for two placeholders; so Paris France and France
            // Paris both match a row with city Paris and country France.
            String english_data = "trim(" + KEY_CityEn + ") || ' ' || trim(" + KEY_CountryEn + ") like ? COLLATE NOCASE" +
                    " or trim(" + KEY_CountryEn + ") || ' ' || trim(" + KEY_CityEn + ") like ? COLLATE NOCASE ";
            String[] englishArgs = new String[]{searchValue, searchValue};
            // Each OR alternative applies just one of the four substitutions to the stored Arabic
            // names, in both city-country and country-city order, giving 4 times 2 = 8
            // placeholders and eight copies in arabicArgs, while the term has had all four
            // applied.
            String arabic_data = "REPLACE( trim(city_name_ar),'\u0623','\u0627') || ' ' ||  REPLACE( trim(country_name_ar) ,'\u0623','\u0627')  like ?  COLLATE NOCASE" +
                    " or REPLACE( trim(city_name_ar) ,'\u0625','\u0627') || ' ' ||  REPLACE(trim(country_name_ar),'\u0625','\u0627')  like ? COLLATE NOCASE" +
                    " or REPLACE( trim(city_name_ar) ,'\u0627\u0651','\u0627') || ' ' ||  REPLACE(trim(country_name_ar),'\u0627\u0651','\u0627')  like ? COLLATE NOCASE" +
                    " or REPLACE( trim(city_name_ar) ,'\u0629','\u0647') || ' ' ||  REPLACE(trim(country_name_ar),'\u0629','\u0647')  like ? COLLATE NOCASE " +
                    " or REPLACE(trim(country_name_ar),'\u0623','\u0627') || ' ' ||  REPLACE(trim(city_name_ar),'\u0623','\u0627')  like ? COLLATE NOCASE" +
                    " or REPLACE(trim(country_name_ar),'\u0625','\u0627') || ' ' ||  REPLACE(trim(city_name_ar),'\u0625','\u0627')  like ? COLLATE NOCASE" +
                    " or REPLACE(trim(country_name_ar),'\u0627\u0651','\u0627') || ' ' ||  REPLACE(trim(city_name_ar),'\u0627\u0651','\u0627')  like ? COLLATE NOCASE" +
                    " or REPLACE(trim(country_name_ar),'\u0629','\u0647') || ' ' ||  REPLACE(trim(city_name_ar),'\u0629','\u0647')  like ? COLLATE NOCASE ";
            String[] arabicArgs = new String[]{searchValue, searchValue, searchValue, searchValue,
                    searchValue, searchValue, searchValue, searchValue};

            String search_data;
            String[] searchArgs;
            // The session language decides which name columns the fallback query selects and
            // filters on.
            if (session.getLang().equalsIgnoreCase("ar")) {
                search_data = arabic_data;
                searchArgs = arabicArgs;
            } else {
                search_data = english_data;
                searchArgs = englishArgs;
            }
            // An empty term drops the where clause, so the arguments must be null to match the
            // statement's zero placeholders.
            if (searchText.equalsIgnoreCase("")) {
                searchArgs = null;
            }
            // For a non-empty term this is where, the chosen condition and limit 50; for an empty
            // term it is only limit 50.
            String limit_data = (!searchText.equalsIgnoreCase("") ? " where " + search_data : "") + " limit 50 ";
            String stringN = session.getLang().equalsIgnoreCase("ar")
                    ? "SELECT city_name_ar,country_name_ar,latitude,longitude,country_code FROM " + DATABASE_TABLE_Addresses + limit_data
                    : "SELECT city_name_en,country_name_en,latitude,longitude,country_code FROM " + DATABASE_TABLE_Addresses + limit_data;

            Cursor arabicCursor;
            Cursor englishCursor;
            // Both name queries run only for a non-empty term and do not depend on the session
            // language.
            if (!searchText.equalsIgnoreCase("")) {
                arabicCursor = ourDatabase.rawQuery(
                        "SELECT city_name_ar,country_name_ar,latitude,longitude,country_code FROM " + DATABASE_TABLE_Addresses
                                + " where " + arabic_data + " limit 50 ", arabicArgs);
                englishCursor = ourDatabase.rawQuery(
                        "SELECT city_name_en,country_name_en,latitude,longitude,country_code FROM " + DATABASE_TABLE_Addresses
                                + " where " + english_data + " limit 50 ", englishArgs);
            } else {
                englishCursor = null;
                arabicCursor = null;
            }
            // The session-language query runs in every case and stays the result unless a name
            // query below has a row.
            Cursor cursor = ourDatabase.rawQuery(stringN, searchArgs);
            // prefer Arabic matches, then English matches, over the language query
            if (!searchText.equalsIgnoreCase("")) {
                // moveToFirst both tests for a row and positions the chosen cursor; the Arabic
                // cursor wins even when the session language is English, so city and country can
                // come back in Arabic.
                if (arabicCursor != null && arabicCursor.moveToFirst()) {
                    cursor = arabicCursor;
                } else if (englishCursor != null && englishCursor.moveToFirst()) {
                    cursor = englishCursor;
                }
            }
            // Latitude and longitude are read from positions 2 and 3 in the order the select lists
            // them, and TestDTOs gets two empty strings between country and the coordinates.
            if (cursor.moveToFirst()) {
                do {
                    String city = cursor.getString(0);
                    String country = cursor.getString(1);
                    double latitude = cursor.getDouble(2);
                    double longitude = cursor.getDouble(3);
                    String countryCode = cursor.getString(4);
                    placesList.add(new TestDTOs(city, country, "", "", latitude, longitude, countryCode));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Both name cursors are closed whether or not one of them was chosen as the result.
            if (arabicCursor != null) {
                arabicCursor.close();
            }
            if (englishCursor != null) {
                englishCursor.close();
            }
            cursorVersion.close();
            closeDB();
        } catch (Exception ex) {
            Log.e("SQLite ex:", ex.getMessage() + "");
        }
        return placesList;
    }

}
