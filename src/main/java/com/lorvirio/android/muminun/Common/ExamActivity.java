/*
 * Shows a two-column grid of exams with banner ads mixed in, plus close and video buttons.
 * onCreate sets up the grid and the ads, then posts a JSON login built from Constance.ParamA and
 * ParamB; ExamLoginCallback receives this activity and the session language. loadExams sends a
 * bearer-token exam request whose reply goes to ExamCallback. ExamAdapter shows each exam's title
 * in the session language and, from the exam results saved as JSON in the session, its score.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.ExamDTOs;
import com.lorvirio.android.muminun.DTO.ExamResultDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExamCallback;
import unnamed.ExamCloseClickListener;
import unnamed.ExamItemClickListener;
import unnamed.ExamLoginCallback;
import unnamed.ExamResultListType;
import unnamed.ExamSpanSizeLookup;
import unnamed.ExamYoutubeClickListener;
import unnamed.StringUtils;

public class ExamActivity extends BaseActivity {
    public SessionApp session;
    public ImageView closeButton,youtubeButton;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Overwritten from the session JSON each time an exam row is bound.
     */
    public List<ExamResultDTOs> examResults = new ArrayList<>();
    public List<ExamDTOs> exams = new ArrayList<>();
    public LoadingRequest loading;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    /**
     * Adapter over its own copy of the exam list, in which null entries mark banner ad rows; view
     * type 3 is an ad and view type 2 is an exam.
     */
    public class ExamAdapter extends RecyclerView.Adapter {

        public List<ExamDTOs> items;
        public Context context;
        public AdManager adManager;
        public ExamAdapter(Context context, List<ExamDTOs> items) {
            this.context = context;

            this.items= new ArrayList<>();
            adManager=new AdManager(context);
            for(int i=0;i<items.size();i++){
                // A null goes before items 6, 12, 18 and so on, never before item 0. For example,
                // 13 exams give 15 rows, with ads at positions 6 and 13 and no trailing ad.
                if(i%6==0 && i>0){
                    this.items.add(null);
                }
                this.items.add(items.get(i));
            }
        }

        @Override

        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Any null entry, including one already in the given list, is treated as an ad row.
            if(items.get(position)==null){
                return 3; //Banner Ads
            }else{
                return 2; //content
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Both holder kinds extend MyViewHolder, so one variable holds either; only the
            // inflated layout differs by type.
            MyViewHolder vh;
            if(viewType==3){
                View v =  StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent,false);

                vh = new AdViewHolder(v);

            }else{
                View v =  StringUtils.inflateView(parent, R.layout.item_exam, parent,false);

                vh = new CustomViewHolder(v);

            }

            return vh;

        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Holders are recycled, so each branch below sets its views' text and visibility
            // again.
            MyViewHolder genericHolder= (MyViewHolder) holder;
            if(genericHolder.getItemViewType()==3){
                AdViewHolder customHolder = (AdViewHolder) genericHolder;
                //Do nothing,as we have already Ads in View
                if(!LoadingRequest.hasViewChild(customHolder.adLayout)){
                    adManager.BuildBannerComponentAdsSomePages(customHolder.adLayout,Constance.BannerPositionB.MainExam);
                }

            }else{


                CustomViewHolder customHolder = (CustomViewHolder) genericHolder;
                ExamDTOs current = items.get(position);
                // The description in the session language is used when it is present; any other
                // language, or a missing translation, falls back to the Arabic description.
                if(session.getLang().equalsIgnoreCase("fr") && current.getDescFr()!=null){
                    customHolder.titleView.setText(current.getDescFr());
                }else if(session.getLang().equalsIgnoreCase("de") && current.getDescDe()!=null){
                    customHolder.titleView.setText(current.getDescDe());
                }else if(session.getLang().equalsIgnoreCase("es") && current.getDescEs()!=null){
                    customHolder.titleView.setText(current.getDescEs());
                }else if(session.getLang().equalsIgnoreCase("in") && current.getDescIn()!=null){
                    customHolder.titleView.setText(current.getDescIn());
                }else if(session.getLang().equalsIgnoreCase("ms") && current.getDescMs()!=null){
                    customHolder.titleView.setText(current.getDescMs());
                }else if(session.getLang().equalsIgnoreCase("tr") && current.getDescTr()!=null){
                    customHolder.titleView.setText(current.getDescTr());
                }else if(session.getLang().equalsIgnoreCase("ar") && current.getDescAr()!=null){
                    customHolder.titleView.setText(current.getDescAr());
                }else if(session.getLang().equalsIgnoreCase("zh") && current.getDescZh()!=null){
                    customHolder.titleView.setText(current.getDescZh());
                }else if(session.getLang().equalsIgnoreCase("en") && current.getDescEn()!=null){
                    customHolder.titleView.setText(current.getDescEn());
                }else if(session.getLang().equalsIgnoreCase("bn") && current.getDescBn()!=null){
                    customHolder.titleView.setText(current.getDescBn());
                }else if(session.getLang().equalsIgnoreCase("hi") && current.getDescHi()!=null){
                    customHolder.titleView.setText(current.getDescHi());
                }else if(session.getLang().equalsIgnoreCase("ur") && current.getDescUr()!=null){
                    customHolder.titleView.setText(current.getDescUr());
                }else{
                    customHolder.titleView.setText(current.getDescAr());
                }






                // The click listener gets this adapter, the bound exam and its holder.
                customHolder.masterLayout.setOnClickListener(new ExamItemClickListener( this, current, customHolder));
                boolean isThereFetchedData = false;
                try{
                    // The flag is cleared before parsing, so a failure anywhere below leaves the
                    // score views hidden.
                    isThereFetchedData=false;
                    Gson gson = new Gson();
                    // The session keeps saved results as a JSON array string, which is parsed with
                    // org.json and then mapped by Gson into ExamResultDTOs through
                    // ExamResultListType.
                    JSONArray examResultLstArray = new JSONArray(session.getExamResultLst());
                    Log.e("examResultLst",session.getExamResultLst());
                    if(examResultLstArray.length()>0){
                       examResults = gson.fromJson(examResultLstArray.toString(), new ExamResultListType(this).getType());
                        for(int i=0;i<examResults.size();i++) {
                            // The first saved result whose exam id matches this exam's id is
                            // shown, and then the loop stops.
                            if (examResults.get(i).getExamId() == current.getId()) {
                                customHolder.resultView.setVisibility(View.VISIBLE);
                                customHolder.result1View.setVisibility(View.VISIBLE);


                                // A result such as "7/10" is split into "7/" for resultView and
                                // "10" for result1View. Text without a slash throws, is caught
                                // below and leaves both views hidden.
                                String current_val = examResults.get(i).getResult().split("/")[0];
                                String current_val_max = examResults.get(i).getResult().split("/")[1];
                                customHolder.resultView.setText(current_val + "/");
                                customHolder.result1View.setText(current_val_max);
                                isThereFetchedData=true;

                                notifyDataSetChanged();
                                break;

                            }
                        }
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // INVISIBLE rather than GONE keeps the score's space in the cell, so cells with
                // and without a score keep the same layout.
                if(isThereFetchedData)
                {
                    customHolder.resultView.setVisibility(View.VISIBLE);
                    customHolder.result1View.setVisibility(View.VISIBLE);
                }else{
                    customHolder.resultView.setVisibility(View.INVISIBLE);
                    customHolder.result1View.setVisibility(View.INVISIBLE);
                }


            }
        }

        /**
         * Holds the container that receives the banner ad.
         */
        public class AdViewHolder extends MyViewHolder {
            public LinearLayout adLayout;
            public AdViewHolder(View view) {
                super(view);
                adLayout = view.findViewById(R.id.master);
            }
        }

        /**
         * Holds the title, the two halves of the score and the clickable root of an exam cell.
         */
        public class CustomViewHolder extends MyViewHolder {
            public TextView titleView;
            public TextView resultView;
            public TextView result1View;
            public LinearLayout masterLayout;


            public CustomViewHolder(View view) {
                super(view);

              titleView=  view.findViewById(R.id.title);
              masterLayout =view.findViewById(R.id.master);
              resultView = view.findViewById(R.id.Result);
              result1View = view.findViewById(R.id.Result1);
           }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder (View view) {
            super(view);
        }
    }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session and LoadingRequest are created before super.onCreate, and loading is kept in
        // a field because loadExams shows progress through it.
        session= new SessionApp(this);
        loading = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        closeButton = findViewById(R.id.Close);
        recyclerView = findViewById(R.id.recycler_view);
        youtubeButton = findViewById(R.id.GoYoutube);
        // The grid has two columns, and ExamSpanSizeLookup receives this activity to size each
        // cell.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new ExamSpanSizeLookup(this));


        // lets play with dynamic ads from here:
        LinearLayout dynamicAd = findViewById(R.id.banner_container);
        AdManager dynamicAdManager=new AdManager(this);
        dynamicAdManager.BuildBannerComponentAdsAllPages(dynamicAd);

        // lets play with fullScreen ads from here:
        AdManager fullScreeenAdManager=new AdManager(this);
        fullScreeenAdManager.BuildFullComponentAds(Constance.FullscreenPosition.HomeExam);

        closeButton.setOnClickListener(new ExamCloseClickListener(this));

        youtubeButton.setOnClickListener(new ExamYoutubeClickListener(this));

        String lang = session.getLang();
        // StringUtils.showProgressAndCreateJson takes the loading helper and returns the JSON
        // object that becomes the login body.
        JSONObject jsonObject = StringUtils.showProgressAndCreateJson(loading);
        try {
            // A JSONException here is only printed, and the body is still sent with whatever
            // fields were set.
            jsonObject.put("UserName", Constance.ParamA);
            jsonObject.put("Password", Constance.ParamB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON content type is given both in the body's media type and in the Content-Type
        // header map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        HashMap<String, String> heasders = StringUtils.createSingletonMap("Content-Type", "application/json");
        // The login call runs asynchronously, and ExamLoginCallback receives this activity and the
        // language read above.
        APIClient.GetApi().login(heasders,body).enqueue(new ExamLoginCallback(this,lang));

    }
    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    /**
     * Shows the activity's progress, then asks the API for exams in lang with the token sent as a
     * Bearer Authorization header; ExamCallback receives the reply together with the activity.
     */
    public static void loadExams(ExamActivity examActivity, String token, String lang) {
        examActivity.loading.showProgress();
        HashMap<String, String> heasders = new HashMap<>();
        heasders.put("Content-Type", "application/json");
        heasders.put("Authorization", "Bearer " + token);
        APIClient.GetApi().GetExam(heasders, lang).enqueue(new ExamCallback(examActivity));
    }
}
