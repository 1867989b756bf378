/*
 * Builds each ViewPager page of Quran text on demand. instantiateItem loads the rows for position
 * + 1 from the database, takes the first row, and fills item_main_quran_page with its title, page
 * and juz labels and a run of ayah views. Ayahs are grouped into one text view per surah, with a
 * surah header view placed where a new surah begins. The pager reports 604 positions whatever list
 * was passed in. Taps on the page or its text call the activity's onWindowFocusChanged(true)
 * directly.
 */
package com.lorvirio.android.muminun.Adaptes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class QuranPageCustomPagerAdapter extends PagerAdapter {
    public Context context;
    public List<QuranDTOs> quranPages;
    public LayoutInflater inflater;
    public SessionApp session;
    public DBUtili dbUtil;


    public QuranPageCustomPagerAdapter(Context context,List<QuranDTOs> quranPages) {
        this.context = context;
        this.quranPages=quranPages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        session = new SessionApp(context);
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();

    }

    @Override
    public int getCount() {
        // Fixed count: the list given to the constructor does not change how many positions exist.
        return 604;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the view returned by instantiateItem, so the root of
        // item_main_quran_page must be a LinearLayout; isViewFromObject relies on the same cast.
        container.removeView((LinearLayout) object);
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.item_main_quran_page,container,false);

        try {

            // Overwrites the quranPages field each time a page is built. Only the first row of the
            // result is drawn, and an empty result leaves the inflated layout unfilled.
            quranPages =  dbUtil.GetQuranMain(position + 1);
            if (quranPages.size() > 0) {
                QuranDTOs quranPage = quranPages.get(0);

                ScrollView scroll = itemView.findViewById(R.id.scroll);
                LinearLayout master = (LinearLayout) itemView.findViewById(R.id.Master);
                LinearLayout subMaster = (LinearLayout) itemView.findViewById(R.id.subMaster);

                TextView title = (TextView) itemView.findViewById(R.id.txtTitle);
                TextView pageNum = (TextView) itemView.findViewById(R.id.txtPage);
                TextView juzNum = (TextView) itemView.findViewById(R.id.txtJuzNum);

                // Mirrors the page container around its vertical axis.
                master.setRotationY(180);

                // Ayah numbers are always written with ArFormat. Page and juz numbers follow the
                // session language through LocalFormat.
                NumberFormat ArFormat = NumberFormat.getInstance(new Locale("ar"));
                NumberFormat LocalFormat = NumberFormat.getInstance(new Locale(session.getLang()));


                Typeface font = ResourcesCompat.getFont(context, R.font.mee_quran);
                Typeface type = ResourcesCompat.getFont(context, R.font.mee_quran);

                title.setTypeface(font);

                title.setText(session.getLang().equalsIgnoreCase("ar") ? quranPage.name : quranPage.englishName);
                // Page and juz labels take their values from the first ayah on the page.
                pageNum.setText(LocalFormat.format(quranPage.ayahs.get(0).page) + "");
                juzNum.setText(context.getResources().getString(R.string.part) + " " + LocalFormat.format(quranPage.ayahs.get(0).juz));

                StringBuilder FullSuraText = new StringBuilder();
                for (int i = 0; i < quranPage.ayahs.size(); i++) {
                    ayahs ayah = quranPage.ayahs.get(i);

                    // For a surah's first ayah on any page after the first, a line break is
                    // inserted after the first 39 characters. This changes the text on the ayah
                    // object itself.
                    if (ayah.page > 1 && ayah.numberInSurah == 1)
                        ayah.text = ayah.text.substring(0, 39) + "\n" + ayah.text.substring(39, ayah.text.length());


                    // Each ayah adds its text, a space, its number and a space. The first ayah of
                    // page 1 also gets a trailing line break.
                    FullSuraText = FullSuraText.append(ayah.text + " " + ArFormat.format(ayah.numberInSurah) + " " + ((ayah.page == 1 && ayah.numberInSurah == 1) ? "\n" : ""));

                    // Next ayat new sura
                    if (i < quranPage.ayahs.size() - 1 && quranPage.ayahs.get(i + 1).numberInSurah == 1) {

                        // Flushes the text gathered so far into a body view when the following
                        // ayah starts a new surah, then starts a fresh builder. Example: ayahs
                        // numbered 5, 6, 1, 2 give body(5 6), then the header for 1 when that ayah
                        // is visited, then body(1 2) after the loop.
                        View views = inflater.inflate(R.layout.item_sura_ayah, container, false);
                        TextView txtSura = (TextView) views.findViewById(R.id.txtBody);


                        txtSura.setTypeface(type);
                        txtSura.setText(FullSuraText + "");

                        // The custom size applies only above 10. pixelsToSp turns the stored pixel
                        // value into sp so that setTextSize reproduces it: 42 at scaledDensity 2
                        // becomes 21 sp, which is drawn as 42 px.
                        if(this.session.getFontQuran()>10)
                        {
                            txtSura.setTextSize(pixelsToSp(session.getFontQuran()));
                        }

                        txtSura.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((Activity) context).onWindowFocusChanged(true);
                            }
                        });
                        subMaster.addView(views);
                        FullSuraText = new StringBuilder();


                    }

                    // Added after the possible flush, so the header sits after the previous
                    // surah's body and before the body that holds this ayah.
                    if (ayah.numberInSurah == 1) {
                        View views = inflater.inflate(R.layout.item_sura_head, container, false);
                        TextView titleSura = (TextView) views.findViewById(R.id.txtTitleWithImg);
                        titleSura.setText(ayah.surahName);
                        titleSura.setTypeface(font);
                        subMaster.addView(views);
                    }


                }
                // load last sura
                if (FullSuraText.length() > 0) {
                    // Whatever remains after the loop becomes the final body view. On a page where
                    // no surah starts part way through, that is the whole page.
                    View views = inflater.inflate(R.layout.item_sura_ayah, container, false);
                    TextView txtSura = (TextView) views.findViewById(R.id.txtBody);
                    txtSura.setTypeface(type);
                    if(this.session.getFontQuran()>10)
                    {
                        txtSura.setTextSize(pixelsToSp(session.getFontQuran()));
                    }

                    txtSura.setText(FullSuraText + "");
                    txtSura.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Activity) context).onWindowFocusChanged(true);
                        }
                    });
                    subMaster.addView(views);
                }


                // The outer container, the scroll view and the inner container forward taps to the
                // activity in the same way as the text views.
                master.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).onWindowFocusChanged(true);

                    }
                });

                scroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).onWindowFocusChanged(true);

                    }
                });

                subMaster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).onWindowFocusChanged(true);

                    }
                });


            }
        }catch (Exception ex)
        {
            // A failure while building is only printed. The layout is still added below, possibly
            // empty or partly filled.
            ex.printStackTrace();
        }
        container.addView(itemView);
        return itemView ;
    }

    /**
     * Divides by scaledDensity, the inverse of the sp-to-pixel scaling that
     * TextView.setTextSize(float) applies.
     */
    public float pixelsToSp(float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells ViewPager that no existing page keeps its position, so notifyDataSetChanged
        // destroys and rebuilds the pages it holds.
        return POSITION_NONE;
    }
}
