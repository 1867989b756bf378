-- Source of src/main/res/raw/mumninnon_database_v22.db, the database that
-- Utility/DBUtili.DbHelper copies to databases/mumninnon_database_v22.db on first open.
-- Made with (from the repository root):
--   rm -f src/main/res/raw/mumninnon_database_v22.db
--   sqlite3 src/main/res/raw/mumninnon_database_v22.db < src/main/sql/mumninnon_database_v22.sql
--
-- user_version is DbHelper.DATABASE_VERSION, so the copied file opens without onUpgrade.
PRAGMA user_version = 76;

-- quran: one row per ayah, read by position (SELECT *): number is the sura number, ayahs the ayah
-- as JSON (Gson into DTO.ayahs). GetQuranMain/GetQuranSubSearch match '"page":N,' and '"juz":N,'
-- inside it, so the JSON has no spaces and neither key comes last. The first ayah of every sura
-- after Al-Fatiha starts with the basmala and a space (39 characters), where the Quran screens
-- break the line. Text: Uthmani (Madinah mushaf), sukun written as U+0652.
CREATE TABLE quran (number INTEGER, name TEXT, englishName TEXT, englishNameTranslation TEXT, revelationType TEXT, ayahs TEXT);
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":1,"text":"بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ","numberInSurah":1,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":2,"text":"ٱلْحَمْدُ لِلَّهِ رَبِّ ٱلْعَٰلَمِينَ","numberInSurah":2,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":3,"text":"ٱلرَّحْمَٰنِ ٱلرَّحِيمِ","numberInSurah":3,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":4,"text":"مَٰلِكِ يَوْمِ ٱلدِّينِ","numberInSurah":4,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":5,"text":"إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ","numberInSurah":5,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":6,"text":"ٱهْدِنَا ٱلصِّرَٰطَ ٱلْمُسْتَقِيمَ","numberInSurah":6,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (1, 'سورة الفاتحة', 'Al-Fatiha', 'The Opener', 'Meccan', '{"number":7,"text":"صِرَٰطَ ٱلَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ ٱلْمَغْضُوبِ عَلَيْهِمْ وَلَا ٱلضَّآلِّينَ","numberInSurah":7,"juz":1,"manzil":1,"page":1,"ruku":1,"hizbQuarter":1}');
INSERT INTO quran VALUES (112, 'سورة الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'Meccan', '{"number":6222,"text":"بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ قُلْ هُوَ ٱللَّهُ أَحَدٌ","numberInSurah":1,"juz":30,"manzil":7,"page":604,"ruku":554,"hizbQuarter":240}');
INSERT INTO quran VALUES (112, 'سورة الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'Meccan', '{"number":6223,"text":"ٱللَّهُ ٱلصَّمَدُ","numberInSurah":2,"juz":30,"manzil":7,"page":604,"ruku":554,"hizbQuarter":240}');
INSERT INTO quran VALUES (112, 'سورة الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'Meccan', '{"number":6224,"text":"لَمْ يَلِدْ وَلَمْ يُولَدْ","numberInSurah":3,"juz":30,"manzil":7,"page":604,"ruku":554,"hizbQuarter":240}');
INSERT INTO quran VALUES (112, 'سورة الإخلاص', 'Al-Ikhlas', 'The Sincerity', 'Meccan', '{"number":6225,"text":"وَلَمْ يَكُن لَّهُۥ كُفُوًا أَحَدُۢ","numberInSurah":4,"juz":30,"manzil":7,"page":604,"ruku":554,"hizbQuarter":240}');
INSERT INTO quran VALUES (113, 'سورة الفلق', 'Al-Falaq', 'The Daybreak', 'Meccan', '{"number":6226,"text":"بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ قُلْ أَعُوذُ بِرَبِّ ٱلْفَلَقِ","numberInSurah":1,"juz":30,"manzil":7,"page":604,"ruku":555,"hizbQuarter":240}');
INSERT INTO quran VALUES (113, 'سورة الفلق', 'Al-Falaq', 'The Daybreak', 'Meccan', '{"number":6227,"text":"مِن شَرِّ مَا خَلَقَ","numberInSurah":2,"juz":30,"manzil":7,"page":604,"ruku":555,"hizbQuarter":240}');
INSERT INTO quran VALUES (113, 'سورة الفلق', 'Al-Falaq', 'The Daybreak', 'Meccan', '{"number":6228,"text":"وَمِن شَرِّ غَاسِقٍ إِذَا وَقَبَ","numberInSurah":3,"juz":30,"manzil":7,"page":604,"ruku":555,"hizbQuarter":240}');
INSERT INTO quran VALUES (113, 'سورة الفلق', 'Al-Falaq', 'The Daybreak', 'Meccan', '{"number":6229,"text":"وَمِن شَرِّ ٱلنَّفَّـٰثَٰتِ فِي ٱلْعُقَدِ","numberInSurah":4,"juz":30,"manzil":7,"page":604,"ruku":555,"hizbQuarter":240}');
INSERT INTO quran VALUES (113, 'سورة الفلق', 'Al-Falaq', 'The Daybreak', 'Meccan', '{"number":6230,"text":"وَمِن شَرِّ حَاسِدٍ إِذَا حَسَدَ","numberInSurah":5,"juz":30,"manzil":7,"page":604,"ruku":555,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6231,"text":"بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ قُلْ أَعُوذُ بِرَبِّ ٱلنَّاسِ","numberInSurah":1,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6232,"text":"مَلِكِ ٱلنَّاسِ","numberInSurah":2,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6233,"text":"إِلَٰهِ ٱلنَّاسِ","numberInSurah":3,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6234,"text":"مِن شَرِّ ٱلْوَسْوَاسِ ٱلْخَنَّاسِ","numberInSurah":4,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6235,"text":"ٱلَّذِي يُوَسْوِسُ فِي صُدُورِ ٱلنَّاسِ","numberInSurah":5,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');
INSERT INTO quran VALUES (114, 'سورة الناس', 'An-Nas', 'Mankind', 'Meccan', '{"number":6236,"text":"مِنَ ٱلْجِنَّةِ وَٱلنَّاسِ","numberInSurah":6,"juz":30,"manzil":7,"page":604,"ruku":556,"hizbQuarter":240}');

-- Hadiths: GetHadithMain lists the books (book, name_ar, name_en by sort), GetHadithSearch the
-- hadiths of one book.
CREATE TABLE Hadiths (id INTEGER PRIMARY KEY, book TEXT, number INTEGER, HadithText TEXT, Tafseel TEXT, name_ar TEXT, name_en TEXT, sort INTEGER);
INSERT INTO Hadiths VALUES (1, 'bukhari', 1, 'إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ، وَإِنَّمَا لِكُلِّ امْرِئٍ مَا نَوَى، فَمَنْ كَانَتْ هِجْرَتُهُ إِلَى دُنْيَا يُصِيبُهَا، أَوْ إِلَى امْرَأَةٍ يَنْكِحُهَا، فَهِجْرَتُهُ إِلَى مَا هَاجَرَ إِلَيْهِ', 'عن عمر بن الخطاب رضي الله عنه. رواه البخاري (1)', 'صحيح البخاري', 'Sahih al-Bukhari', 1);
INSERT INTO Hadiths VALUES (2, 'bukhari', 8, 'بُنِيَ الإِسْلَامُ عَلَى خَمْسٍ: شَهَادَةِ أَنْ لَا إِلَهَ إِلَّا اللَّهُ وَأَنَّ مُحَمَّدًا رَسُولُ اللَّهِ، وَإِقَامِ الصَّلَاةِ، وَإِيتَاءِ الزَّكَاةِ، وَالْحَجِّ، وَصَوْمِ رَمَضَانَ', 'عن عبد الله بن عمر رضي الله عنهما. رواه البخاري (8)', 'صحيح البخاري', 'Sahih al-Bukhari', 2);
INSERT INTO Hadiths VALUES (3, 'bukhari', 13, 'لَا يُؤْمِنُ أَحَدُكُمْ حَتَّى يُحِبَّ لِأَخِيهِ مَا يُحِبُّ لِنَفْسِهِ', 'عن أنس بن مالك رضي الله عنه. رواه البخاري (13)', 'صحيح البخاري', 'Sahih al-Bukhari', 3);
INSERT INTO Hadiths VALUES (4, 'muslim', 55, 'الدِّينُ النَّصِيحَةُ، قُلْنَا: لِمَنْ؟ قَالَ: لِلَّهِ وَلِكِتَابِهِ وَلِرَسُولِهِ وَلِأَئِمَّةِ الْمُسْلِمِينَ وَعَامَّتِهِمْ', 'عن تميم الداري رضي الله عنه. رواه مسلم (55)', 'صحيح مسلم', 'Sahih Muslim', 4);
INSERT INTO Hadiths VALUES (5, 'muslim', 2564, 'إِنَّ اللَّهَ لَا يَنْظُرُ إِلَى صُوَرِكُمْ وَأَمْوَالِكُمْ، وَلَكِنْ يَنْظُرُ إِلَى قُلُوبِكُمْ وَأَعْمَالِكُمْ', 'عن أبي هريرة رضي الله عنه. رواه مسلم (2564)', 'صحيح مسلم', 'Sahih Muslim', 5);
INSERT INTO Hadiths VALUES (6, 'muslim', 2699, 'مَنْ سَلَكَ طَرِيقًا يَلْتَمِسُ فِيهِ عِلْمًا سَهَّلَ اللَّهُ لَهُ بِهِ طَرِيقًا إِلَى الْجَنَّةِ', 'عن أبي هريرة رضي الله عنه. رواه مسلم (2699)', 'صحيح مسلم', 'Sahih Muslim', 6);

-- PlacesMuminoon: GetPlacesLocation searches city and country in either order; country_code is
-- the lower-case ISO code SelectLocationActivity maps to a calculation method.
CREATE TABLE PlacesMuminoon (city_name_ar TEXT, city_name_en TEXT, country_name_ar TEXT, country_name_en TEXT, latitude REAL, longitude REAL, country_code TEXT);
INSERT INTO PlacesMuminoon VALUES ('مكة المكرمة', 'Mecca', 'السعودية', 'Saudi Arabia', 21.4225, 39.8262, 'sa');
INSERT INTO PlacesMuminoon VALUES ('المدينة المنورة', 'Medina', 'السعودية', 'Saudi Arabia', 24.4686, 39.6142, 'sa');
INSERT INTO PlacesMuminoon VALUES ('القاهرة', 'Cairo', 'مصر', 'Egypt', 30.0444, 31.2357, 'eg');
INSERT INTO PlacesMuminoon VALUES ('الإسكندرية', 'Alexandria', 'مصر', 'Egypt', 31.2001, 29.9187, 'eg');
INSERT INTO PlacesMuminoon VALUES ('لندن', 'London', 'المملكة المتحدة', 'United Kingdom', 51.5074, -0.1278, 'gb');
INSERT INTO PlacesMuminoon VALUES ('جاكرتا', 'Jakarta', 'إندونيسيا', 'Indonesia', -6.2088, 106.8456, 'id');
INSERT INTO PlacesMuminoon VALUES ('كراتشي', 'Karachi', 'باكستان', 'Pakistan', 24.8607, 67.0011, 'pk');
INSERT INTO PlacesMuminoon VALUES ('نيويورك', 'New York', 'الولايات المتحدة', 'United States', 40.7128, -74.006, 'us');

-- The app's own tables, empty, as DbHelper.onCreate makes them (the copy replaces the file that
-- onCreate wrote, and DBUtili reads Azkar and ListenQuran by column position).
CREATE TABLE Azkar ( zekrID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, categoryID INTEGER  NOT NULL, categoryar TEXT , categoryen TEXT , categoryes TEXT , categorytr TEXT , categoryde TEXT , categoryind TEXT , categoryfr TEXT , categoryzh TEXT , categoryido TEXT , categorybn TEXT , categoryhi TEXT , categoryur TEXT , descriptionar TEXT  , descriptionen TEXT  , descriptiones TEXT  , descriptiontr TEXT  , descriptionde TEXT  , descriptionind TEXT  , descriptionfr TEXT  , descriptionzh TEXT  , descriptionido TEXT  , descriptionbn TEXT  , descriptionhi TEXT  , descriptionur TEXT  , zekrar TEXT , zekren TEXT , zekres TEXT , zekrtr TEXT , zekrde TEXT , zekrind TEXT , zekrfr TEXT , zekrzH TEXT , zekrido TEXT , zekrbn TEXT , zekrhi TEXT , zekrur TEXT , count INTEGER  DEFAULT 0, URL TEXT , Favorite INTEGER DEFAULT 0 );
CREATE TABLE Azan ( AzanID INTEGER PRIMARY KEY  NOT NULL, TypeNotification INTEGER   DEFAULT 0, AdditionalTime INTEGER  DEFAULT 0, SoundID INTEGER DEFAULT 0 , SoundCustom TEXT , SilentEnable INTEGER  DEFAULT 0, SilentCount INTEGER  DEFAULT 0, SoundCustomId INTEGER DEFAULT 0  ) ;
CREATE TABLE CustomAzan ( VoiceId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, VoicePath TEXT , IsSelected INTEGER DEFAULT 0  ) ;
CREATE TABLE ListenQuran ( QSID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, QcategoryID INTEGER  NOT NULL, ShNameAr TEXT , ShNameEn TEXT , ShNameZh TEXT , ShNameBn TEXT , ShNameHi TEXT , ShNameUr TEXT , SuraNameAr TEXT , SuraNameEn TEXT , SuraNameTr TEXT , SuraNameFr TEXT , SuraNameId TEXT , SuraNameDe TEXT , SuraNameEs TEXT , SuraNameZh TEXT , SuraNameBn TEXT , SuraNameHi TEXT , SuraNameUr TEXT , URL TEXT , IMAGEURL TEXT , QCFavorite INTEGER DEFAULT 0  , Favorite INTEGER DEFAULT 0 );
