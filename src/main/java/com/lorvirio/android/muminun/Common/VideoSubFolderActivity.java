/*
 * Shows a two-column grid of video folders for the folder type passed in the launching intent.
 * onCreate reads the Type and Title extras, wires the close button and the banner and fullscreen
 * ads, then posts an asynchronous login request whose response goes to a LoginCallback holding
 * this activity. loadSubVideos takes a bearer token, fetches the entries for the stored type,
 * parses the JSON array into the videos list and installs a new LiveAdapter. The adapter binds
 * each entry to a row with a localized name, an image or a tinted folder icon, and a click
 * listener.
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

import unnamed.CloseClickListener;
import unnamed.LoginCallback;
import unnamed.FolderClickListener;
import unnamed.StringUtils;

public class VideoSubFolderActivity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Starts empty and is replaced only when a 200 response holds a non-empty array, so an empty
     * array leaves the current list in place.
     */
    public List<VideoDTOs> videos = new ArrayList<>();
    public SessionApp sessionApp;
    public LoadingRequest loadingRequest ;
 public ImageView closeButton ;
    public TextView titleView ;
   public String title;
   /**
    * Read from the "Type" extra; Bundle.getInt gives 0 when the key is absent, and that 0 is then
    * what loadSubVideos sends.
    */
   public int type;


    /**
     * Opens VideoActivity with BackAds set to VideoClose, so that screen receives the fullscreen
     * ad position to use, then finishes this screen before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, VideoActivity.class);
        i.putExtra("BackAds", Constance.FullscreenPosition.VideoClose);
        startActivity(i);
        finish();
        super.onBackPressed();



    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both helpers are created first because the adapter reads sessionApp on every bind and
        // loadSubVideos uses loadingRequest.
        sessionApp = new SessionApp(VideoSubFolderActivity.this);
        loadingRequest = new LoadingRequest(VideoSubFolderActivity.this);
        super.onCreate(savedInstanceState);

        // Reuses the activity_video layout; the Close, Title, recycler_view and banner_container
        // ids below must exist in it.
        setContentView(R.layout.activity_video);


        Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs: no views are wired, no request is sent and no ads are
        // built, leaving only the bare layout.
        if (extras != null)
        {
            type = extras.getInt("Type");
            title = extras.getString("Title") ;
            closeButton = findViewById(R.id.Close);
            titleView = findViewById(R.id.Title);
            recyclerView = findViewById(R.id.recycler_view);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(mLayoutManager);


            LinearLayout banner_container = findViewById(R.id.banner_container);
            new AdManager(VideoSubFolderActivity.this).BuildBannerComponentAdsAllPages(banner_container);
            titleView.setText(title);

            closeButton.setOnClickListener(new CloseClickListener(this));

            // The request body starts from the JSON object the helper returns and then gets the
            // UserName and Password values from Constance.
            JSONObject jsonObject = StringUtils.showProgressAndCreateJson(loadingRequest);

            try {
                jsonObject.put("UserName", Constance.ParamA);
                jsonObject.put("Password", Constance.ParamB);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // OkHttp encodes the string as UTF-8 taken from the media type's charset.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Make the call
            Map<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");

            // enqueue returns at once; the login result is handled by LoginCallback on its own,
            // not by code in this method.
            APIClient.GetApi().login(headers, body).enqueue(new LoginCallback(this));

            // A positive BackAds from the caller picks the fullscreen ad position; a missing key
            // defaults to 0, so for example a plain launch without it falls through to
            // VideoAndSub.
            int BackAds = extras.getInt("BackAds", 0);
            if (BackAds > 0)
                new AdManager(this).BuildFullComponentAds(BackAds);
            else
                new AdManager(this).BuildFullComponentAds(Constance.FullscreenPosition.VideoAndSub);




        }
    }

    @Override
    public void onDestroy() {




        super.onDestroy();
    }

    public void loadSubVideos(String token)
    {
        // The progress shown here is hidden in onFailure and at the end of onResponse.
        loadingRequest.showProgress();

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The token is sent as "Bearer " followed by the token, e.g. "Bearer abc".
        headers.put("Authorization", "Bearer " + token);


        Call<ResponseBody> call = APIClient.GetApi().GetSubVideo(headers, type);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can touch
        // views and the adapter directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A network failure is logged and the user gets the same no_connection message
                // used for server errors.
                StringUtils.logThrowable(t, new StringBuilder(), "4", "API");

                loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));

                loadingRequest.hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API"))
                {
                    // Only 200 takes the parsing path; any other code the helper accepts is
                    // handled like an error and its error body is read.
                    if (response.code() == 200 )
                    {
                        try
                        {
                            // A ResponseBody can be read only once, so the text is kept in
                            // jsonString and reused below.
                            String jsonString = response.body().string();

                            Gson gson = new Gson();
                            // Parsing as JSONArray first rejects a top-level object with a
                            // JSONException, which is caught below and leaves the adapter
                            // unchanged.
                            JSONArray jsonArray = new JSONArray(jsonString);
                            if (jsonArray.length() > 0) {
                                videos = gson.fromJson(jsonArray.toString(), new TypeToken<List<VideoDTOs>>() {
                                }.getType());
                            }
                            // Set even when the array is empty, so "[]" still replaces the grid
                            // with an adapter over the current list.
                            recyclerView.setAdapter(new LiveAdapter(VideoSubFolderActivity.this, videos));


                        } catch (IOException e) {
                            // Parsing failures are only printed: no message is shown, and progress
                            // is still hidden after the branch.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }

                    }
                    else
                    {
                        try
                        {
                            String jsonString = response.errorBody().string();

                            // The "2" suffix tags this log as the non-200 branch, and "3" below
                            // tags the unsuccessful one.
                            Log.e("API", jsonString +"2");

                            JSONObject jsonObject = new JSONObject(jsonString);
                            Gson gson = new Gson();
                            OtherBody error = gson.fromJson(jsonObject.toString(), OtherBody.class);
                            // The user sees the generic no_connection text whatever the error body
                            // says.
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));

                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    try
                    {
                        String jsonString = response.errorBody().string();
                        Log.e("API", jsonString+"3");
                        JSONObject jsonObject = new JSONObject(jsonString);

                        Gson gson = new Gson();
                        OtherBody error = gson.fromJson(jsonObject.toString(), OtherBody.class);

                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // Runs after whichever branch handled the response, so the spinner started in
                // loadSubVideos is closed.
                loadingRequest.hideProgress();

            }
        });
    }

    /**
     * An inner, non-static class so that binding can read the activity's sessionApp for the
     * current language.
     */
    public class LiveAdapter extends RecyclerView.Adapter {

        /**
         * Keeps the list it was given; reassigning the activity's videos later does not change
         * this adapter, which is why a new adapter is set per response.
         */
        public List<VideoDTOs> videos;
        public Context context;


        public LiveAdapter(Context con, List<VideoDTOs> videos) {

            this.context = con;
            this.videos = videos;

        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder VHolder, int position) {


            MyViewHolder holder = (MyViewHolder) VHolder;

            VideoDTOs c = videos.get(position);

            // Arabic uses nameAr when it is present and falls back to nameEn; any other language
            // always gets nameEn. For example lang "AR" with nameAr null shows nameEn.
            if (sessionApp.getLang().equalsIgnoreCase("ar")) {
                if (c.getNameAr() != null)
                    holder.title.setText(c.getNameAr());
                else
                    holder.title.setText(c.getNameEn());
            } else
                holder.title.setText(c.getNameEn());

            // A non-null, non-empty link is loaded by Glide resized to 100 by 100; anything else
            // shows the folder icon.
            if (c.getImageLink() != null && (!c.getImageLink().equals(""))) {

                 // Rows are recycled, so a tint left from an earlier folder-icon row must be
                 // cleared before loading a real image.
                 holder.image.clearColorFilter();
                 Glide.with(context)
                        .load(c.getImageLink())
                        .apply(new RequestOptions().override(100, 100))
                        .into(holder.image);
            } 
            else
            {
                holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_folder_24));
                // SRC_ATOP tints the icon's opaque pixels with quantum_yellow800 while keeping its
                // shape.
                holder.image.setColorFilter( context.getResources().getColor(R.color.quantum_yellow800) , android.graphics.PorterDuff.Mode.SRC_ATOP);
            }

            // A new listener is attached on each bind, carrying this adapter, the bound item and
            // the holder, so a recycled row never keeps an earlier item's click target.
            holder.container.setOnClickListener(new FolderClickListener(this,c,holder));




        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // viewType is ignored: every row uses the item_video_folder layout.
            View view = StringUtils.inflateView(parent, R.layout.item_video_folder, parent, false);
            return new MyViewHolder(view);


        }

        /**
         * Looks up the title, the "master" container and the image once per inflated row so
         * binding does not repeat findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {



            public TextView title;
            public LinearLayout container;
            public ImageView image;






            public MyViewHolder(View view) {
                super(view);

                title =  view.findViewById(R.id.title);
                container =  view.findViewById(R.id.master);
                image =  view.findViewById(R.id.image);

            }


        }

    }

}
