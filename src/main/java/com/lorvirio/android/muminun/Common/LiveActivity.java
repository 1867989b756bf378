/*
 * Shows a list of live items. onCreate inflates the layout, sets up a one-column grid, builds
 * banner and fullscreen ads, attaches listeners to the close and second image button, and sends a
 * login request handled by LiveLoginCallback. The static loadLive shows progress and calls GetLive
 * with a Bearer header, passing the response to LiveResponseCallback. The inner LiveAdapter binds
 * LiveDTOs to item_video rows, picking each title by the session language and loading images with
 * Glide. Back navigation opens HomeActivity with a BackAds extra.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.LiveDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LiveActivityBackClickListener;
import unnamed.LiveYoutubeClickListener;
import unnamed.LiveLoginCallback;
import unnamed.LiveResponseCallback;
import unnamed.LiveItemClickListener;
import unnamed.StringUtils;

public class LiveActivity extends BaseActivity {

    public ImageView closeButton, youtubeButton;
    public RecyclerView recyclerView;
    /**
     * Kept as a field because the inner LiveAdapter reads session.getLang() for every row it
     * binds.
     */
    public SessionApp session;
    public LoadingRequest loadingRequest;
    public List<LiveDTOs> liveList = new ArrayList<>();


    /**
     * Static and given the activity explicitly; it shows progress on that activity's
     * loadingRequest first, then sends a token s of abc as "Bearer abc" beside a JSON content
     * type.
     */
    public static void loadLive(final LiveActivity activity, String s) {
        activity.loadingRequest.showProgress();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("Authorization", "Bearer " + s);
        // The call runs asynchronously, and its result goes to LiveResponseCallback together with
        // the activity.
        APIClient.GetApi().GetLive(headerMap).enqueue(new LiveResponseCallback(activity));
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity with BackAds set to the liveBack position, then finishes this
        // screen.
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("BackAds", Constance.FullscreenPosition.liveBack);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and before any adapter exists, since onBindViewHolder
        // dereferences session on every bind.
        session = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        closeButton = findViewById(R.id.Close);
        youtubeButton = findViewById(R.id.GoYoutube);
        recyclerView = findViewById(R.id.recycler_view);
        // A span count of 1 gives a single vertical column of rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdManager BuildBANHomeUtils = new AdManager(LiveActivity.this);
        BuildBANHomeUtils.BuildBannerComponentAdsAllPages(bannerContainer);

        AdManager BuildAdsObj = new AdManager(LiveActivity.this);
        BuildAdsObj.BuildFullComponentAds(Constance.FullscreenPosition.HomeLive);

        closeButton.setOnClickListener(new LiveActivityBackClickListener(this));
        youtubeButton.setOnClickListener(new LiveYoutubeClickListener(this));

        // The login body gets UserName and Password from Constance; a JSONException on put is only
        // printed, and the result goes to LiveLoginCallback.
        JSONObject req = StringUtils.showProgressAndCreateJson(loadingRequest);
        try {
            req.put("UserName", Constance.ParamA);
            req.put("Password", Constance.ParamB);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (req.toString()));

        APIClient.GetApi().login(StringUtils.createSingletonMap("Content-Type", "application/json"), params).enqueue(new LiveLoginCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so every adapter holds its LiveActivity and reads that
     * activity's session; items is used as given and its size is the row count.
     */
    public class LiveAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<LiveDTOs> items;

        public LiveAdapter(Context context, List<LiveDTOs> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use the item_video layout and are wrapped in MyViewHolder, the only holder type
            // this adapter creates.
            final View view = StringUtils.inflateView(parent, R.layout.item_video, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final LiveDTOs item = items.get(position);
            // The title is picked by language code, compared ignoring case: for fr, de, es, in,
            // tr, ar or zh the matching name is used when it is non-null, and any other code, or a
            // null localized name, falls back to getNameEn. For example, language TR with a null
            // Turkish name shows the English name.
            if (session.getLang().equalsIgnoreCase("fr") && item.getNameFr() != null)
                viewHolder.title.setText(item.getNameFr());
            else if (session.getLang().equalsIgnoreCase("de") && item.getNameDe() != null)
                viewHolder.title.setText(item.getNameDe());
            else if (session.getLang().equalsIgnoreCase("es") && item.getNameEs() != null)
                viewHolder.title.setText(item.getNameEs());
            else if (session.getLang().equalsIgnoreCase("in") && item.getNameIn() != null)
                viewHolder.title.setText(item.getNameIn());
            else if (session.getLang().equalsIgnoreCase("tr") && item.getNameTr() != null)
                viewHolder.title.setText(item.getNameTr());
            else if (session.getLang().equalsIgnoreCase("ar") && item.getNameAr() != null)
                viewHolder.title.setText(item.getNameAr());
            else if (session.getLang().equalsIgnoreCase("zh") && item.getNameZh() != null)
                viewHolder.title.setText(item.getNameZh());
            else viewHolder.title.setText(item.getNameEn());

            // Glide is asked to load only a non-null, non-empty image link.
            if (item.getImageLink() != null && !item.getImageLink().equals(""))
                Glide.with(context).load(item.getImageLink()).into(viewHolder.image);

            // The share area of the shared item_video layout is hidden for every live row.
            viewHolder.layShare.setVisibility(View.GONE);
            // Each bind attaches a new listener that carries this row's item, so a recycled view
            // acts on the entry it now shows.
            viewHolder.master.setOnClickListener(new LiveItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public LinearLayout master, layShare;
            public ImageView image;

            /**
             * Looks up the title, master, image and LayShare views once per row view so binding
             * need not search the layout again.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                master = itemView.findViewById(R.id.master);
                image = itemView.findViewById(R.id.image);
                layShare = itemView.findViewById(R.id.LayShare);
            }
        }
    }

}
