/*
 * Shows the top-level video folders in a two-column grid and opens a folder when one is tapped.
 * onCreate sets up the grid and ads and sends a login request whose response goes to
 * VideoTokenCallback with this activity. loadMainVideos takes a bearer token, fetches the folder
 * list and shows it through LiveAdapter. LiveAdapter draws each folder with its localized name and
 * either its image or a tinted folder icon, and hands taps to VideoItemClickListener. Back returns
 * to HomeActivity with a BackAds value.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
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
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.VideoDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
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

import unnamed.StringUtils;
import unnamed.VideoCloseClickListener;
import unnamed.VideoItemClickListener;
import unnamed.VideoTokenCallback;

public class VideoActivity extends BaseActivity {

    public ImageView closeButton;
    public RecyclerView recyclerView;
    public SessionApp session;
    public LoadingRequest loading;

    /**
     * Folder list from the last non-empty response; starts empty.
     */
    public List<VideoDTOs> videos = new ArrayList<>();



    @Override
    public void onBackPressed() {
        // Opens HomeActivity with the VideoCloseMainList position as BackAds, then closes this
        // screen.
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("BackAds", Constance.FullscreenPosition.VideoCloseMainList);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        session = new SessionApp(this);
        loading = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);


        closeButton = findViewById(R.id.Close);
        recyclerView = findViewById(R.id.recycler_view);
        // Two spans lay the folders out as a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(VideoActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        AdManager ad = new AdManager(this);
        ad.BuildBannerComponentAdsAllPages(adContainer);


        Bundle extras = getIntent().getExtras();
        // The fullscreen ad depends on how the screen was started: with extras, only a positive
        // BackAds value builds one, as when SubVideoActivity goes back with VideoClose; with no
        // extras at all, the HomeVideo position is used. Extras without BackAds, or with 0, show
        // no fullscreen ad.
        if (extras != null) {
            int backAds = extras.getInt("BackAds", 0);
            if (backAds > 0) {
                AdManager adFull = new AdManager(this);
                adFull.BuildFullComponentAds(backAds);
            }
        } else {
            AdManager adFull = new AdManager(this);
            adFull.BuildFullComponentAds(Constance.FullscreenPosition.HomeVideo);
        }

        closeButton.setOnClickListener(new VideoCloseClickListener(this));

        // The login body uses the ParamA and ParamB constants as UserName and Password; a
        // JSONException is only printed and the request is still sent.
        JSONObject json = StringUtils.showProgressAndCreateJson(loading);
        try {
            json.put("UserName", Constance.ParamA);
            json.put("Password", Constance.ParamB);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        Map<String, String> map = StringUtils.createSingletonMap("Content-Type", "application/json");


        Call<ResponseBody> call2 = APIClient.GetApi().login(map, body);
        // The login response is handled by VideoTokenCallback, which receives this activity;
        // loadMainVideos needs a bearer token to run.
        call2.enqueue(new VideoTokenCallback(VideoActivity.this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Fetches the folder list with the given bearer token and shows it. The indicator shown here
     * is hidden at the end of every onResponse path and in onFailure; errors only show the
     * no_connection popup.
     */
    public void loadMainVideos(String token) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);
        loading.showProgress();


        Call<ResponseBody> call2 = APIClient.GetApi().GetMainVideo(headers);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                    if (response.code() == 200) {
                        String resultString = null;
                        try {
                            resultString = response.body().string();


                            Gson gson = new Gson();


                            JSONArray obj_array = new JSONArray(resultString);

                            // An empty array leaves videos as it was, but a new adapter is still
                            // set below, so an empty first response shows an empty grid.
                            if (obj_array.length() > 0) {
                                videos = gson.fromJson(obj_array.toString(), new TypeToken<List<VideoDTOs>>() {
                                }.getType());
                            }


                            LiveAdapter adapter = new LiveAdapter(VideoActivity.this, videos);
                            recyclerView.setAdapter(adapter);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            // A missing error body becomes an empty JSON object so parsing does
                            // not throw; the parsed OtherBody is not used.
                            String resultString = response.errorBody() != null ? response.errorBody().string() : "{}";
                            Log.e("API", resultString + "2");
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
                        Log.e("API", resultString + "3");
                        JSONObject json = new JSONObject(resultString);
                        OtherBody offer = new Gson().fromJson(json.toString(), OtherBody.class);
                        loading.MessPoPup(getResources().getString(R.string.no_connection));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after every branch, since each one catches its own exceptions.
                loading.hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Log error here since request failed
                Log.e("API", t.toString() + "4");
                loading.MessPoPup(getResources().getString(R.string.no_connection));
                loading.hideProgress();
            }
        });
    }




    /**
     * Binds each VideoDTOs to a folder tile; it keeps the list it is given rather than a copy.
     */
    public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<VideoDTOs> videos;

        public LiveAdapter(Context context, List<VideoDTOs> vid) {
            this.context = context;
            videos = vid;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public LinearLayout masterLayout;
            public ImageView imageView;


            public MyViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.title);
                masterLayout = v.findViewById(R.id.master);
                imageView = v.findViewById(R.id.image);

            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            VideoDTOs obj = videos.get(position);
            // Arabic name when the language is ar and one exists, otherwise the English one.
            if (session.getLang().equalsIgnoreCase("ar")) {
                if (obj.getNameAr() != null) {
                    myViewHolder.titleView.setText(obj.getNameAr());
                } else {
                    myViewHolder.titleView.setText(obj.getNameEn());
                }
            } else {
                myViewHolder.titleView.setText(obj.getNameEn());
            }


            if (obj.getImageLink() != null && !obj.getImageLink().equals("")) {
                // The tint is cleared first because a recycled tile may still carry the
                // folder-icon tint from another item.
                myViewHolder.imageView.clearColorFilter();
                // Glide loads the image resized to 100 by 100 pixels.
                Glide.with(context).load(obj.getImageLink()).apply(new RequestOptions().override(100, 100))
                        .into(myViewHolder.imageView);

            } else {
                // With no image link a folder icon is shown, tinted yellow with SRC_ATOP so only
                // its drawn pixels change colour.
                myViewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_folder_24));
                myViewHolder.imageView.setColorFilter(context.getResources().getColor(R.color.quantum_yellow800), PorterDuff.Mode.SRC_ATOP);
            }


            // The listener also gets the holder, and is set again on each bind so a recycled tile
            // acts on its current item.
            myViewHolder.masterLayout.setOnClickListener(new VideoItemClickListener(this,obj,myViewHolder));


        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every tile uses the folder layout, whatever the viewType.
            View view = StringUtils.inflateView(parent, R.layout.item_video_folder,parent,false);


            return new MyViewHolder(view);


        }
    }



}
