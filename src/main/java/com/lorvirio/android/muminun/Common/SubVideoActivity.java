/*
 * Shows one list of videos in a single-column list, with banner ad rows between them, and lets the
 * user filter it by name. onCreate reads the launch extras, wires the views and sends a login
 * request whose response goes to AuthTokenCallback with this activity. loadVideoItems takes a
 * bearer token, fetches the items for mainType, stores them in items and shows them through
 * SubVideoAdapter. doSearch filters that same items list into a fresh adapter. When a VideoUrl
 * extra is given, onResume opens it once in an external viewer, and onBackPressed picks the screen
 * to return to from CanBack.
 */
package com.lorvirio.android.muminun.Common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AuthTokenCallback;
import unnamed.BackClickListener2;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener3;
import unnamed.StringUtils;
import unnamed.SubVideoItemClickListener;
import unnamed.VideoShareClickListener;

public class SubVideoActivity extends BaseActivity  {

    public TextView titleView;

    public SessionApp sessionApp;
    public RecyclerView recyclerView;
    /**
     * Folder type from the Type extra; a value of 2 switches the search hint to the fatawa string,
     * and it is passed on as Type when CanBack is 2.
     */
    public int type;
    public LoadingRequest loading;
    public String title;
    /**
     * Sent to GetVideoItem to choose the list, and also decides whether the loaded items are
     * shuffled.
     */
    public int mainType;

    public ImageView closeButton,searchButton;
    public EditText searchInput;
    /**
     * Full, unfiltered list from the last non-empty API response; doSearch always filters this
     * list, not the rows currently shown.
     */
    public List<VideoSerDTOs> items = new ArrayList<>();
    /**
     * Optional VideoUrl extra; when set, onResume opens it in an external viewer.
     */
    public String videoUrl;

    /**
     * From the CanBack extra, 0 when absent: 1 returns to VideoActivity, 2 to
     * VideoSubFolderActivity, and any other value only does the default back handling.
     */
    public int canBack;


    /**
     * Set once the VideoUrl has been opened, so later resumes, such as coming back from the
     * viewer, do not open it again.
     */
    public boolean opened = false;


    public void CancelNotification(Context ctx)
    {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(ns);
        // Removes this app's notification with id 161 if it is showing; cancelling an id that is
        // not shown does nothing.
        notificationManager.cancel(161);
    }


    /**
     * Filters items by title and shows the matches; if items is empty or the query is null,
     * nothing changes and the current adapter stays. An empty query matches every item, because
     * contains("") is true. The result goes through a new SubVideoAdapter, so ad rows are inserted
     * and the order reversed just as for the full list.
     */
    public void doSearch(String xx) {
        List<VideoSerDTOs> tru = new ArrayList<>();

        if (!items.isEmpty() && xx != null) {
            for (VideoSerDTOs vid : items) {
                // Arabic matching is used only when the app language is ar and the item has an
                // Arabic name; otherwise the English name is tried, and an item with neither name
                // is skipped.
                if (sessionApp.getLang().equalsIgnoreCase("ar") && vid.getNameAr() != null) {
                    // The same chain of character replacements is applied to the query and to the
                    // name, so letters that the chain maps to one character compare as equal.
                    xx = xx.toLowerCase().replace("\u0623", "\u0627").replace("\u0625", "\u0627").replace("\u0627\u0651", "\u0627").replace("\u064a", "\u0649").replace("\u0629", "\u0647");
                    String name = vid.getNameAr().toLowerCase().replace("\u0623", "\u0627").replace("\u0625", "\u0627").replace("\u0627\u0651", "\u0627").replace("\u064a", "\u0649").replace("\u0629", "\u0647");

                    if (name.contains(xx.toLowerCase())) {
                        tru.add(vid);
                    }
                } else {
                    if (vid.getNameEn() != null) {
                        if (vid.getNameEn().toLowerCase().contains(xx.toLowerCase())) {
                            tru.add(vid);
                        }
                    }
                }
            }
            SubVideoAdapter adapter = new SubVideoAdapter(SubVideoActivity.this, tru);

            recyclerView.setAdapter(adapter);

        }

    }



    @Override
    public void onBackPressed() {

        if (canBack==1){
            Intent a = new Intent(this, VideoActivity.class);
            // VideoActivity builds a fullscreen ad for any positive BackAds value, so VideoClose
            // here chooses the ad shown on return.
            a.putExtra("BackAds", Constance.FullscreenPosition.VideoClose);
            startActivity(a);
            finish();
        }else if (canBack==2){
            Intent a = new Intent(this, VideoSubFolderActivity.class);
            a.putExtra("BackAds", Constance.FullscreenPosition.VideoClose);
            a.putExtra("Type", type);
            startActivity(a);
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the session and loading helpers are rebuilt on a configuration change; the views
        // and loaded items are left as they are.
        sessionApp = new SessionApp(this);
        loading = new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        sessionApp = new SessionApp(this);
        loading = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_video);


        Bundle extras = getIntent().getExtras();

        // View lookup, ads and the login call all happen only when the activity was started with
        // extras; without them the screen stays empty and no request is sent.
        if (extras != null) {
            type = extras.getInt("Type");
            title = extras.getString("Title");
            mainType = extras.getInt("MainType");
            videoUrl = extras.getString("VideoUrl");
            canBack = extras.getInt("CanBack",0);


            closeButton = findViewById(R.id.Close);
            recyclerView = findViewById(R.id.recycler_view);
            searchButton = findViewById(R.id.SearchImg);
            searchInput = findViewById(R.id.SearchEdx);
            titleView = findViewById(R.id.Title);

            // A grid with a single span gives a one-column list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SubVideoActivity.this, 1);
            recyclerView.setLayoutManager(gridLayoutManager);

            if (type==2){
                searchInput.setHint(getResources().getString(R.string.fatawa_search));
            } else  {
                searchInput.setHint(getResources().getString(R.string.search));
            }




            //Ads
            LinearLayout adContainer = findViewById(R.id.banner_container);
            // One AdManager fills banner_container with a banner, and a separate one requests the
            // fullscreen ad for the VideoAndSub position.
            AdManager ad = new AdManager(this);
            ad.BuildBannerComponentAdsAllPages(adContainer);
            AdManager adFull = new AdManager(this);
            adFull.BuildFullComponentAds(Constance.FullscreenPosition.VideoAndSub);


            titleView.setText(title);

            closeButton.setOnClickListener(new BackClickListener2(this));
            searchButton.setOnClickListener(new SearchClickListener(this));
            searchInput.setOnEditorActionListener(new SearchEditorActionListener3(this));



            //call Api
            JSONObject json = StringUtils.showProgressAndCreateJson(loading);
            // The login body carries the ParamA and ParamB constants as UserName and Password; a
            // JSONException is only printed, and the request is still sent with whatever was put.
            try {
                json.put("UserName", Constance.ParamA);
                json.put("Password", Constance.ParamB);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            Map<String, String> map = StringUtils.createSingletonMap("Content-Type", "application/json");


            Call<ResponseBody> call2 = APIClient.GetApi().login(map,body);
            // The login response is handled by AuthTokenCallback, which receives this activity;
            // loadVideoItems needs a bearer token to run.
            call2.enqueue(new AuthTokenCallback(SubVideoActivity.this));

        //Cancel Notification
            CancelNotification(this);

        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The URL is opened only when the loading helper exists, a VideoUrl was given and it has
        // not been opened yet.
        if (getApplicationContext()!=null) {
            if (loading != null) {
                if (videoUrl != null && !opened) {
                    // The 100 ms delay runs the work after the current resume returns; it hides
                    // the loading indicator and sets opened before leaving for the viewer, so the
                    // next resume skips it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading.hideProgress();
                            opened = true;
                            openWebPage(videoUrl, SubVideoActivity.this);
                        }
                    }, 100);

                }
            }
        }
    }


    /**
     * Fetches the videos for mainType with the given bearer token, then replaces items and the
     * adapter. The indicator shown here is hidden at the end of every onResponse path and in
     * onFailure; any error only shows the no_connection popup.
     */
    public void loadVideoItems(String token) {




        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);
        loading.showProgress();


        Log.e("API",mainType+" => MainType");

        Call<ResponseBody> call2 = APIClient.GetApi().GetVideoItem(headers,mainType );
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The StringUtils check gates the whole branch; a response that passes it but is
                // not 200 is treated like an error in the else below.
                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                    if (response.code() == 200) {
                        String resultString = null;
                        try {
                            resultString = response.body().string();



                            Gson gson = new Gson();



                            // The body must be a JSON array; anything else throws JSONException,
                            // which is only printed, leaving items and the adapter unchanged.
                            JSONArray obj_array = new JSONArray(resultString);

                            // An empty array keeps the previous items and adapter, so a search
                            // still works on the earlier data.
                            if (obj_array.length()>0){
                                items = gson.fromJson(obj_array.toString(), new TypeToken<List<VideoSerDTOs>>() {}.getType());

                                // Items are shuffled when mainType is 7 or less, or from 10 to 23
                                // inclusive; for 8, 9 and above 23 the server order is kept, and
                                // the adapter then reverses it.
                                if (mainType<=7 || (mainType>=10 && mainType<=23 )){
                                    Collections.shuffle(items);
                                }



                                SubVideoAdapter adapter = new SubVideoAdapter(SubVideoActivity.this, items);

                                recyclerView.setAdapter(adapter);


                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            // A missing error body becomes an empty JSON object so parsing does
                            // not throw; the parsed OtherBody is not used, and the user only sees
                            // the no_connection message.
                            String resultString = response.errorBody() != null ? response.errorBody().string() : "{}";
                            Log.e("API", resultString+"2");
                            JSONObject json = new JSONObject(resultString);
                            OtherBody offer = new Gson().fromJson(json.toString(), OtherBody.class);
                            loading.MessPoPup(getResources().getString(R.string.no_connection));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        String resultString = response.errorBody().string();
                        Log.e("API", resultString+"3");
                        JSONObject json = new JSONObject(resultString);
                        OtherBody offer = new Gson().fromJson(json.toString(), OtherBody.class);
                        loading.MessPoPup(getResources().getString(R.string.no_connection));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after every branch above, because each one catches its own exceptions.
                loading.hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Log error here since request failed
                Log.e("API", t.toString()+"4");
                loading.MessPoPup(getResources().getString(R.string.no_connection));
                loading.hideProgress();
            }
        });

    }




    /**
     * Interleaves ad slots, stored as null entries, with the videos and reverses the combined
     * list. View type 3 marks an ad slot and 2 a video; onCreateViewHolder and onBindViewHolder
     * both branch on it.
     */
    public class SubVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<VideoSerDTOs> items;
         public AdManager adManager;


        public SubVideoAdapter(Context context, List<VideoSerDTOs> items) {
            this.context = context;
            // Entries go into a new list, so the nulls added here never reach the caller's list.
            this.items = new ArrayList<>();
            adManager = new AdManager(context);

            // a null entry marks an ad slot before every sixth video
            int shuffValue = 6;
            for (int i = 0; i < items.size(); i++) {
                // Worked example with 13 videos v0 to v12: a null is added before v6 and before
                // v12, giving v0 to v5, null, v6 to v11, null, v12, which is 15 entries.
                if (i%shuffValue==0 && i>0){
                    this.items.add(null);
                }

                this.items.add(items.get(i));
            }

            // After reversing, the same example reads v12, null, v11 to v6, null, v5 to v0, so the
            // last fetched video is shown first.
            Collections.reverse(this.items);

         }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries are ad slots (type 3); every real video is type 2.
            int type = 2;
            if (items.get(position)==null){
                type = 3;
            }
            return type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Both holder kinds extend MyViewHolder, so this cast holds for every row.
            MyViewHolder viewHolder = (MyViewHolder) holder;
            int type = viewHolder.getItemViewType();

            if (type==3){
                AdViewHolder viewHolder1 = (AdViewHolder) viewHolder;
                // A banner is built only when LoadingRequest.hasViewChild is false for the ad
                // container, so a recycled ad row is not given a second banner.
                if (!LoadingRequest.hasViewChild(viewHolder1.ad)){
                    adManager.BuildBannerComponentAdsSomePages(viewHolder1.ad,
                            Constance.BannerPositionB.Video);
                }

            }else {
                CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;

                VideoSerDTOs obj = items.get(position);

                // Arabic title when the language is ar and one exists, otherwise the English one.
                if (sessionApp.getLang().equalsIgnoreCase("ar")){
                    if (obj.getNameAr()!=null){
                        customViewHolder.titleView.setText(obj.getNameAr());
                    }else {
                        customViewHolder.titleView.setText(obj.getNameEn());
                    }
                }else {
                    customViewHolder.titleView.setText(obj.getNameEn());
                }

                // The thumbnail is a YouTube image URL built from the id that
                // LoadingRequest.extractYoutubeId takes from the link; rows with a null or empty
                // link skip the image load.
                if (obj.getLink()!=null && !obj.getLink().equals("") ){
                    StringBuilder imageUrlBuilder = new StringBuilder();
                    imageUrlBuilder.append("https://img.youtube.com/vi/").append(LoadingRequest.extractYoutubeId(obj.getLink()));
                    imageUrlBuilder.append("/0.jpg");
                    String VideoImage = imageUrlBuilder.toString();
                    Glide.with(context).load(VideoImage).into(customViewHolder.imageView);
                }


                // Both listeners get this adapter and the bound item, and are set again on each
                // bind so a recycled row acts on its current video.
                customViewHolder.masterLayout.setOnClickListener(new SubVideoItemClickListener(this,obj));
                customViewHolder.shareButton.setOnClickListener(new VideoShareClickListener(this,obj));


            }

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            RecyclerView.ViewHolder viewHolder;
            // Ad slots use the ad row layout; any other view type gets the video row layout.
            if (viewType == 3) {
                View view = StringUtils.inflateView(parent, R.layout.item_ad_recycler,parent,false);
                viewHolder = new AdViewHolder(view);
            } else {
                View view = StringUtils.inflateView(parent, R.layout.item_video,parent,false);
                viewHolder = new CustomViewHolder(view);
            }
            return viewHolder;

        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(View v) {
                super(v);
            }
        }


        public class AdViewHolder extends MyViewHolder {
            public LinearLayout ad;

            public AdViewHolder(View v) {
                super(v);
                // The ad row's master view is the LinearLayout that receives the banner in
                // onBindViewHolder.
                ad = (LinearLayout) v.findViewById(R.id.master);
            }
        }


        public class CustomViewHolder extends MyViewHolder {

            public TextView titleView;
            public LinearLayout masterLayout;
            public ImageView imageView,shareButton;

            public CustomViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.title);
                masterLayout = v.findViewById(R.id.master);
                imageView = v.findViewById(R.id.image);
                shareButton = v.findViewById(R.id.Share);
            }
        }
    }


    /**
     * Opens the URL with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK lets the start work from any Context,
     * not only an activity.
     */
    public void openWebPage(String ss , Context ctx) {
        Uri webpage = Uri.parse(ss);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        myIntent.setData(webpage);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(myIntent);
    }


}
