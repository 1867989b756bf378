/*
 * Shows a vertical list of read items fetched from the API, titled in the session language, with
 * an ad banner after every six items. onCreate sets up the list, the banners and the close and
 * YouTube buttons, and reads the MainType extra. It then posts a login request whose result goes
 * to ReadTokenCallback with this activity, MainType1 and the session language. loadRead is static:
 * it takes the activity, a user token and two type strings, shows progress and hands the list
 * request to ReadListCallback. ReadAdapter reads the outer sessionApp while binding, so that field
 * must be set first, as onCreate does.
 */
package com.lorvirio.android.muminun.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.ReadDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackPressClickListener;
import unnamed.StringUtils;
import unnamed.ReadItemClickListener;
import unnamed.ReadListCallback;
import unnamed.ReadShareClickListener;
import unnamed.ReadTokenCallback;
import unnamed.ReadYoutubeClickListener;

public class ReadActivity extends BaseActivity {

    public List<ReadDTOs> readItems = new ArrayList<>();
    public SessionApp sessionApp;
    public LoadingRequest loadingRequest;
    public RecyclerView recyclerView;
    /**
     * Set from the MainType extra in onCreate; stays null when the intent carries no extras.
     */
    public String mainType;
    public ImageView closeButton;
    public ImageView youtubeButton;

    /**
     * Raw adapter over read items, with null entries standing for ad slots. View type 3 marks ads
     * and 2 marks items, and onBindViewHolder casts the holder by that type.
     */
    public class ReadAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<ReadDTOs> items;
        public AdManager adManager;

        /**
         * Copies the caller's list, inserting a null before every sixth item. With 14 items, i = 6
         * and i = 12 add nulls, giving 16 entries with ads at positions 6 and 13 and the last item
         * at position 15.
         */
        public ReadAdapter(Context context, List<ReadDTOs> items) {
            this.context = context;
            this.items = new ArrayList<>();
            adManager = new AdManager(context);

            for(int i = 0 ; i < items.size() ; i++){
                // insert an ad slot before every 6th item (6, 12, ...)
                if ((i % 6 == 0) && (i > 0)) {
                    this.items.add(null);
                }
                this.items.add(items.get(i));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // 3 = ad slot, 2 = read item
            return (items.get(position) == null) ? 3 : 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class CustomViewHolder extends MyViewHolder {
            public TextView title;
            public LinearLayout masterLayout;
            public ImageView image;
            public TextView creationDate;
            public ImageView shareButton;

            public CustomViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.title);
                masterLayout = (LinearLayout) view.findViewById(R.id.master);
                image = (ImageView) view.findViewById(R.id.image);
                creationDate = (TextView) view.findViewById(R.id.CreationDate);
                shareButton = (ImageView) view.findViewById(R.id.Share);
            }
        }

        public class AdViewHolder extends MyViewHolder {

            public LinearLayout container;

            public AdViewHolder(View view) {
                super(view);
                container = (LinearLayout) view.findViewById(R.id.master);
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Type 3 inflates the ad row and any other type inflates the read item layout,
            // matching getItemViewType for the position.
            if (viewType == 3) {
                itemView = StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent, false);
                return new AdViewHolder(itemView);
            } else {
                itemView = StringUtils.inflateView(parent, R.layout.item_read, parent, false);
                return new CustomViewHolder(itemView);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Every holder made in onCreateViewHolder extends MyViewHolder, so this cast holds;
            // the view type then picks the ad cast or the item cast.
            MyViewHolder viewHolder = (MyViewHolder) holder;
            if (viewHolder.getItemViewType() == 3) {
                AdViewHolder holder1 = (AdViewHolder) holder;

                // Requests a banner for the MainRead position only while
                // LoadingRequest.hasViewChild returns false for the container.
                if (!LoadingRequest.hasViewChild(holder1.container)) {
                    adManager.BuildBannerComponentAdsSomePages(holder1.container, Constance.BannerPositionB.MainRead);
                }


            } else {
                final CustomViewHolder viewHolder1 = (CustomViewHolder) holder;
                final ReadDTOs dto = items.get(position);
                // Each language uses its own title only when that title is non-null. An unlisted
                // language, or a null title, falls back to the Arabic title; for example, language
                // fr with a null French title shows the Arabic one. The language comes from the
                // outer activity's sessionApp.
                if (sessionApp.getLang().equalsIgnoreCase("fr") &&
                        dto.getTitleFr() != null) {
                    viewHolder1.title.setText(dto.getTitleFr());
                } else if (sessionApp.getLang().equalsIgnoreCase("de") &&
                        dto.getTitleDe() != null) {
                    viewHolder1.title.setText(dto.getTitleDe());
                } else if (sessionApp.getLang().equalsIgnoreCase("es") &&
                        dto.getTitleEs() != null) {
                    viewHolder1.title.setText(dto.getTitleEs());
                } else if (sessionApp.getLang().equalsIgnoreCase("in") &&
                        dto.getTitleIn() != null) {
                    viewHolder1.title.setText(dto.getTitleIn());
                } else if (sessionApp.getLang().equalsIgnoreCase("ms") &&
                        dto.getTitleMs() != null) {
                    viewHolder1.title.setText(dto.getTitleMs());
                } else if (sessionApp.getLang().equalsIgnoreCase("tr") &&
                        dto.getTitleTr() != null) {
                    viewHolder1.title.setText(dto.getTitleTr());
                } else if (sessionApp.getLang().equalsIgnoreCase("ar") &&
                        dto.getTitleAr() != null) {
                    viewHolder1.title.setText(dto.getTitleAr());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("zh") &&
                        dto.getTitleZh() != null) {
                    viewHolder1.title.setText(dto.getTitleZh());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("en") &&
                        dto.getTitleEn() != null) {
                    viewHolder1.title.setText(dto.getTitleEn());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("bn") &&
                        dto.getTitleBn() != null) {
                    viewHolder1.title.setText(dto.getTitleBn());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("hi") &&
                        dto.getTitleHi() != null) {
                    viewHolder1.title.setText(dto.getTitleHi());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("ur") &&
                        dto.getTitleUr() != null) {
                    viewHolder1.title.setText(dto.getTitleUr());
                }
                else {
                    viewHolder1.title.setText(dto.getTitleAr());
                }

                if (dto.getCreationDateSt() != null) {
                    // Keeps only the first ten characters of the stored string, which must be at
                    // least ten long or substring throws.
                    viewHolder1.creationDate.setText(dto.getCreationDateSt().substring(0, 10));
                }

                // Image

                if (dto.getUrlImg() != null && !dto.getUrlImg().equals("")) {
                    // The view is made visible for a non-empty URL and hidden otherwise. Both
                    // branches set visibility, so a reused row never keeps the previous row's
                    // state.
                    viewHolder1.image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(dto.getUrlImg()).into(viewHolder1.image);
                }else {
                    viewHolder1.image.setVisibility(View.GONE);
                }

                // on Item click
                viewHolder1.masterLayout.setOnClickListener(new ReadItemClickListener(this, dto));

                // on Share
                viewHolder1.shareButton.setOnClickListener(new ReadShareClickListener(this, viewHolder1));

                        }
            }

        }

    /**
     * Shows progress, then enqueues the list request with the bearer token and the two type
     * strings. Being static, it takes the activity whose loadingRequest is used and which is
     * handed to ReadListCallback. Nothing here hides the progress again.
     */
    public static void loadRead(ReadActivity activity, String UserToken, String mainTypeSister, String typeSister) {

        activity.loadingRequest.showProgress();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + UserToken);

        APIClient.GetApi().GetRead(headers, mainTypeSister, typeSister).enqueue(new ReadListCallback(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Starts HomeActivity with the ReadCloseList fullscreen position as the BackAds extra. It
        // then finishes this activity and lets the default back handling run.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("BackAds", Constance.FullscreenPosition.ReadCloseList);
        safeStartActivity(this, intent);
        finish();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept in a field because the adapter and the login call both read the language from it;
        // created before super.onCreate along with loadingRequest.
        sessionApp = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        closeButton = (ImageView) findViewById(R.id.Close);
        youtubeButton = (ImageView) findViewById(R.id.GoYoutube);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                ReadActivity.this, LinearLayoutManager.VERTICAL, false);
        // The list is vertical and reverseLayout lays items out from the end, so adapter position
        // 0 sits last on screen. stackFromEnd is set as well.
        horizontalLayoutManager.setReverseLayout(true);
        horizontalLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        final LinearLayout banner_container = (LinearLayout) findViewById(R.id.banner_container);
        // Builds the bottom banner and requests the fullscreen ad for the HomeRead position before
        // any data is fetched.
        new AdManager(this).BuildBannerComponentAdsAllPages(banner_container);
        new AdManager(this).BuildFullComponentAds(Constance.FullscreenPosition.HomeRead);

        closeButton.setOnClickListener(new BackPressClickListener(this));

        youtubeButton.setOnClickListener(new ReadYoutubeClickListener(this));

        Bundle mainBundle = this.getIntent().getExtras();
        if (mainBundle != null) {
            String responsType = mainBundle.getString("Type");
            mainType = mainBundle.getString("MainType");
        }
        final String MainType1 = "";
        // The session language, not an intent extra, is what ReadTokenCallback receives as the
        // type.
        final String Type = sessionApp.getLang();
        JSONObject jsonObjectData = StringUtils.showProgressAndCreateJson(loadingRequest);
        // The login body carries UserName and Password fields taken from Constance. A
        // JSONException is only printed, and the request is still sent.
        try {
            jsonObjectData.put("UserName", Constance.ParamA);
            jsonObjectData.put("Password", Constance.ParamB);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody jsonObjectString = RequestBody.create(JSON, jsonObjectData.toString());

        HashMap<String, String> headers = StringUtils.createSingletonMap(
                "Content-Type", "application/json");

        // Enqueued, so onCreate returns before any token arrives; ReadTokenCallback receives this
        // activity, MainType1 and the language.
        APIClient.GetApi().login(headers, jsonObjectString).enqueue(new ReadTokenCallback(this, MainType1, Type));

    }

    /**
     * Logs a fixed debug line through Logger, then starts the activity. A null intent starts
     * nothing.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
