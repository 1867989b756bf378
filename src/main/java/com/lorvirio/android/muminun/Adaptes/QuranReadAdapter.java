/*
 * Renders Quran pages as rows of a vertical RecyclerView, building each row at bind time from the
 * database rather than from the constructor's list. onBindViewHolder loads the rows for position +
 * 1 and fills the header with surah title, page, juz and hizb-quarter labels. It then clears the
 * row's inner container and rebuilds it as surah headers and spanned text blocks, with ayah text
 * and ayah numbers in separate typefaces. Colors follow the session's Quran night mode, and text
 * size follows its Quran font setting. Stable ids and one view type per position tie each holder
 * to a single page.
 */
package com.lorvirio.android.muminun.Adaptes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.CustomTypefaceSpan;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import unnamed.StringUtils;

public class QuranReadAdapter extends RecyclerView.Adapter<QuranReadAdapter.MyViewHolder> {

    public Context context;
    public List<QuranDTOs> quranPages;
    public LayoutInflater inflater;
    public SessionApp session;
    public DBUtili dbUtil;


    public QuranReadAdapter(Context context, List<QuranDTOs> quranPages) {
        this.context = context;
        this.quranPages = quranPages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        session = new SessionApp(context);
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
        // Ids equal positions through getItemId, matching the fixed row count.
        setHasStableIds(true);
    }


    /**
     * Returns ceil(hizb / 4) in the session's digits by reading the decimal string of hizb / 4,
     * where any nonzero fraction rounds up. For example, 4 gives "1.0" and then 1, 5 gives "1.25"
     * and then 2, and 8 gives "2.0" and then 2.
     */
    public String getHizbFormat1(int hizb) {
        NumberFormat LocalFormat = NumberFormat.getInstance(new Locale(session.getLang()));
        double val = ((double) hizb / 8.0) * 2.0;
        String[] arrVal = String.valueOf(val).split("\\.");
        int arb = Integer.parseInt(arrVal[0]);
        if (Integer.parseInt(arrVal[1]) > 0) {
            arb = arb + 1;
        }

        return LocalFormat.format(arb);
    }

    /**
     * Picks a quarter prefix from the fractional digits of hizb / 4 as printed by String.valueOf.
     * "25" (hizb 5) returns arb alone, "5" (hizb 6) prefixes 1/4, "75" (hizb 7) prefixes 2/4, and
     * "0" (hizb 8) prefixes 3/4.
     */
    public String getHizbFormat2(int hizb, String arb) {
        NumberFormat LocalFormat = NumberFormat.getInstance(new Locale(session.getLang()));

        double val = ((double) hizb / 8.0) * 2.0;

        String[] arrVal = String.valueOf(val).split("\\.");

        int round = Integer.parseInt(arrVal[1]);


        if (round == 5)
            return LocalFormat.format(1) + "/" + LocalFormat.format(4) + " " + arb + "";
        if (round == 75)
            return LocalFormat.format(2) + "/" + LocalFormat.format(4) + " " + arb + "";
        if (round == 0)
            return LocalFormat.format(3) + "/" + LocalFormat.format(4) + " " + arb + "";
        if (round == 25)
            return arb;

        return "";
    }

    /**
     * Turns a stored pixel size into sp for setTextSize(float); for example, 30 at scaledDensity
     * 1.5 gives 20 sp.
     */
    public float pixelsToSp(float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        try {
            // The row is rebuilt from the database on every bind. The quranPages field is
            // replaced, and only its first row is drawn.
            quranPages = dbUtil.GetQuranMain(position + 1);
            if (quranPages.size() > 0) {
                QuranDTOs quranPage = quranPages.get(0);



                NumberFormat ArFormat = NumberFormat.getInstance(new Locale("ar"));
                NumberFormat LocalFormat = NumberFormat.getInstance(new Locale(session.getLang()));


                // font (R.font.d) is used for the title, the surah headers and the ayah text; type
                // (mee_quran) is used only for ayah numbers.
                Typeface font = ResourcesCompat.getFont(context, R.font.d);
                Typeface type = ResourcesCompat.getFont(context, R.font.mee_quran);

                holder.titleView.setTypeface(font);
                holder.titleView.setText(session.getLang().equalsIgnoreCase("ar") ? quranPage.name : quranPage.englishName);
                holder.pageView.setText(LocalFormat.format(quranPage.ayahs.get(0).page) + "");

                // On page 48 the juz comes from the first ayah; on every other page it comes from
                // the second, which needs at least two ayahs on that page.
                if(quranPage.ayahs.get(0).page==48)
                {
                    holder.juzView.setText(" "+context.getResources().getString(R.string.part) + " " + LocalFormat.format(quranPage.ayahs.get(0).juz));

                }else
                {
                    holder.juzView.setText(" "+context.getResources().getString(R.string.part) + " " + LocalFormat.format(quranPage.ayahs.get(1).juz));

                }

                // Clearing first keeps a rebind of the same holder from stacking a second copy of
                // the ayah views.
                holder.subContainer.removeAllViews();
                SpannableStringBuilder FullSuraText=new SpannableStringBuilder();
                for (int i = 0; i < quranPage.ayahs.size(); i++) {
                    ayahs ayah = quranPage.ayahs.get(i);

                    try {
                        // Set once per ayah, so the label left showing belongs to the last ayah of
                        // the page. A failure here is logged and the row continues.
                        holder.hizbView.setText(Html.fromHtml(getHizbFormat2(ayah.hizbQuarter, context.getResources().getString(R.string.hizb) + " " + getHizbFormat1(ayah.hizbQuarter))));
                    }catch (Exception ex)
                    {
                        Log.e("test",ex.getMessage());
                    }
                    // On any page but the first, a surah's opening ayah is broken after its first
                    // 39 characters, which changes the ayah object's text.
                    if (ayah.page > 1 && ayah.numberInSurah == 1)
                        ayah.text = ayah.text.substring(0, 39) + "\n" + ayah.text.substring(39, ayah.text.length());

                    String AyahText=ayah.text;
                    // The number, in Arabic-locale digits, is wrapped in the two escaped bracket
                    // characters and padded with spaces. The first ayah of page 1 also ends with a
                    // line break.
                    String AyahNumText=" \uFD3F" + ArFormat.format(ayah.numberInSurah) + "\uFD3E "+((ayah.page == 1 && ayah.numberInSurah == 1) ? "\n" : "");

                    FullSuraText.append(AyahText);
                    // Each span covers exactly the piece just appended, measured back from the
                    // builder's current end, so text and number get their own typefaces without
                    // overlapping.
                    FullSuraText.setSpan(new CustomTypefaceSpan(font),FullSuraText.length() - AyahText.length(), FullSuraText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    FullSuraText.append(AyahNumText);
                    FullSuraText.setSpan(new CustomTypefaceSpan(type),FullSuraText.length() - AyahNumText.length(), FullSuraText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // Next ayat new sura
                    if (i < quranPage.ayahs.size() - 1 && quranPage.ayahs.get(i + 1).numberInSurah == 1) {

                        // When the next ayah opens a new surah, the gathered text is flushed into
                        // a body view and the builder is cleared. With ayahs numbered 5, 6, 1, 2,
                        // this emits body(5 6), then the header for 1, and after the loop body(1
                        // 2).
                        View views = inflater.inflate(R.layout.item_sura_ayah, holder.subContainer, false);
                        TextView txtSura = (TextView) views.findViewById(R.id.txtBody);
                        txtSura.setText(FullSuraText);
                        // Night mode draws body text white; otherwise it is black.
                        if (this.session.getQuranNightMode() == true) {
                            txtSura.setTextColor(context.getResources().getColor(R.color.white));

                        } else {
                            txtSura.setTextColor(context.getResources().getColor(R.color.black));

                        }

                        if (this.session.getFontQuran() > 10) {
                            txtSura.setTextSize(pixelsToSp(session.getFontQuran()));
                        }

                        txtSura.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((Activity) context).onWindowFocusChanged(true);
                            }
                        });
                        holder.subContainer.addView(views);
                        FullSuraText.clear();

                    }

                    // Added after the flush, so each header lands between the previous surah's
                    // body and the body that starts with this ayah.
                    if (ayah.numberInSurah == 1) {
                        View views = inflater.inflate(R.layout.item_sura_head, holder.subContainer, false);
                        TextView titleSura = (TextView) views.findViewById(R.id.txtTitleWithImg);
                        if (this.session.getQuranNightMode() == true) {
                            titleSura.setTextColor(context.getResources().getColor(R.color.white));

                        } else {
                            titleSura.setTextColor(context.getResources().getColor(R.color.black));

                        }
                        titleSura.setText(ayah.surahName);
                        titleSura.setTypeface(font);
                        holder.subContainer.addView(views);
                    }


                }
                // load last sura
                if (FullSuraText.length() > 0) {


                    // Takes the text of the last surah on the page, or the whole page when no
                    // surah starts part way through.
                    View views = inflater.inflate(R.layout.item_sura_ayah, holder.subContainer, false);
                    TextView txtSura = (TextView) views.findViewById(R.id.txtBody);
                    if (this.session.getFontQuran() > 10) {
                        txtSura.setTextSize(pixelsToSp(session.getFontQuran()));
                    }

                    txtSura.setText(FullSuraText);

                    if (this.session.getQuranNightMode() == true) {
                        txtSura.setTextColor(context.getResources().getColor(R.color.white));

                    } else {
                        txtSura.setTextColor(context.getResources().getColor(R.color.black));

                    }
                    txtSura.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Activity) context).onWindowFocusChanged(true);
                        }
                    });
                    holder.subContainer.addView(views);
                }


                // Taps on either container call the activity's onWindowFocusChanged(true)
                // directly.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).onWindowFocusChanged(true);

                    }
                });



                holder.subContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).onWindowFocusChanged(true);

                    }
                });


                // Title, page and hizb use the same color in both modes; only the juz label
                // switches between white and black.
                if (this.session.getQuranNightMode() == true) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.trabi));
                    holder.pageView.setTextColor(context.getResources().getColor(R.color.trabi));
                    holder.juzView.setTextColor(context.getResources().getColor(R.color.white));
                    holder.hizbView.setTextColor(context.getResources().getColor(R.color.trabi));
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.trabi));
                    holder.pageView.setTextColor(context.getResources().getColor(R.color.trabi));
                    holder.juzView.setTextColor(context.getResources().getColor(R.color.black));
                    holder.hizbView.setTextColor(context.getResources().getColor(R.color.trabi));
                }

            }
        } catch (Exception ex) {
            // Failures are only printed, and the holder keeps whatever was set before the
            // exception.
            ex.printStackTrace();
        }


    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Since the view type equals the position, each page inflates its own holder, and
        // RecyclerView's per-type pooling reuses a holder only for the same position.
        View itemView = StringUtils.inflateView(parent, R.layout.item_vertical_quran_page, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of the list passed in.
        return 604;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's two containers and the four header labels, looked up by id in
     * item_vertical_quran_page.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public LinearLayout subContainer;
        public TextView pageView;
        public TextView titleView;
        public TextView juzView;
        public TextView hizbView;


        public MyViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.Master);
            subContainer = (LinearLayout) itemView.findViewById(R.id.subMaster);

            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
            pageView = (TextView) itemView.findViewById(R.id.txtPage);
            juzView = (TextView) itemView.findViewById(R.id.txtJuzNum);
            hizbView = (TextView) itemView.findViewById(R.id.txtHizb);

        }


    }


}
