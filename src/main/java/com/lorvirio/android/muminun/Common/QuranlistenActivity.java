/*
 * Shows a grid of Quran reciters fetched from the API, with ad banners mixed into the grid, and
 * opens an audio list dialog when a reciter is tapped. onCreate builds the page ads and posts a
 * login request whose response goes to QuranListenTokenCallback along with this activity.
 * loadQuraa takes a bearer token and fetches the reciter list. On a 200 response it wraps the list
 * in MainQuranListenAdapter and a three-column grid. The adapter interleaves null ad slots with
 * reciters and picks each title by the session language. A tap passes the reciter id, shown title
 * and image URL to OpenDialogDialogAudioList.
 */
package com.lorvirio.android.muminun.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.QuraaDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.safedk.android.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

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
import unnamed.QuranListenCloseClickListener;
import unnamed.QuranListenTokenCallback;

public class QuranlistenActivity extends BaseActivity {

    /**
     * Holds the reciters parsed by loadQuraa. It starts empty and is replaced only when the
     * response array has at least one element, so an empty array leaves the earlier list in place.
     */
    public List<QuraaDTOs> quraaItems = new ArrayList<>();
    public ImageView closeButton;
    /**
     * Created in onCreate and again in onConfigurationChanged. The loadQuraa callbacks and
     * onDestroy call hideProgress on whichever instance is current.
     */
    public LoadingRequest loadingRequest;
    public LinearLayout bannerContainer;
    public LinearLayout customContainer;
    /**
     * Built anew on each successful load in loadQuraa rather than in onCreate.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Static, so one reference is shared by every instance of this activity. onCreate points it at
     * the current layout's list, and the span lookup reads the adapter through it.
     */
    public static RecyclerView recycler_view;

    /**
     * Requests the reciter list with a bearer token and fills the grid from the response. Every
     * callback path ends by hiding the progress indicator, and the token is used as given without
     * any check here.
     */
    public void loadQuraa(String token) {
        HashMap<String, String> headers = StringUtils.createSingletonMap(
                "Content-Type", "application/json");
        // createSingletonMap returns a HashMap, so the Authorization header can be added to it as
        // "Bearer " followed by the token.
        headers.put("Authorization", "Bearer " + token);

        Call<ResponseBody> call = APIClient.GetApi().GetQuraa(headers);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // Both the 200 path and the error paths below run only when
                // StringUtils.logResponseSuccess returns true. If it returns false, the error
                // body is read and the same no_connection popup is shown.
                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1",
                        "API")) {
                    // Only a 200 builds the grid; any other code reaching this point is read as an
                    // error body.
                    if (response.code() == 200) {
                        try {
                            String resStr = response.body().string();
                            Gson gson = new Gson();
                            // Parsing as a JSONArray first rejects a body that is not an array.
                            // The JSONException is caught below, and in that case no adapter is
                            // set.
                            JSONArray jsonArray = new JSONArray(resStr);
                            if (jsonArray.length() > 0) {
                                quraaItems = gson.fromJson(jsonArray.toString(),
                                        new TypeToken<List<QuraaDTOs>>() {
                                        }.getType());
                            }

                            // The adapter is built even for an empty array, in which case it has
                            // zero items. It copies the list into its own, so later changes to
                            // quraaItems do not reach it.
                            MainQuranListenAdapter adapter = new MainQuranListenAdapter(QuranlistenActivity.this, quraaItems);
                            recycler_view.setAdapter(adapter);

                            // Three columns: with an ad slot after every nine reciters, each ad
                            // lands at the start of a row after three full rows. For example,
                            // positions 0 to 8 fill rows one to three and position 9 takes a whole
                            // row.
                            gridLayoutManager = new GridLayoutManager(QuranlistenActivity.this, 3);
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // ad rows (view type 3) span the full width
                                    return (Objects.requireNonNull(recycler_view.getAdapter()).getItemViewType(position) == 3) ? 3 : 1;
                                }
                            });
                            recycler_view.setLayoutManager(gridLayoutManager);

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            // A null error body is read as "{}". The no_connection popup is shown
                            // whatever the body holds.
                            String iError = response.errorBody() != null ? response.errorBody().string() : "{}";
                            Log.e("API", iError + "2");
                            JSONObject mainObject = new JSONObject(iError);
                            OtherBody otherBody = new Gson().fromJson(
                                    mainObject.toString(), OtherBody.class);
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        String iError = response.errorBody().string();
                        Log.e("API", iError + "3");
                        JSONObject mainObject = new JSONObject(iError);
                        OtherBody otherBody = new Gson().fromJson(
                                mainObject.toString(), OtherBody.class);
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs after whichever branch above ran. IOException and JSONException are caught
                // inside the branches, so they do not skip it.
                loadingRequest.hideProgress();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure with no response at all logs the throwable, shows the same
                // no_connection popup as the error branches and hides the progress.
                StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
                loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                loadingRequest.hideProgress();

            }
        });
    }

    /**
     * Turns the reciter list into grid rows, with a null entry standing for an ad slot. View type
     * 3 marks those slots and 2 marks reciters, and the span lookup in loadQuraa relies on 3
     * meaning a full-width ad.
     */
    public class MainQuranListenAdapter extends RecyclerView.Adapter<QuranlistenActivity.MainQuranListenAdapter.MyViewHolder> {

        public Context context;
        public SessionApp sessionApp;
        public List<QuraaDTOs> items;
        public AdManager adManager;
        public boolean idle = true;

        /**
         * Builds its own list, leaving the caller's list unchanged. With 20 reciters, i = 9 and i
         * = 18 each add a null first, giving 22 entries with ads at positions 9 and 19 and the
         * last reciter at position 21.
         */
        public MainQuranListenAdapter(Context context, List<QuraaDTOs> items) {
            this.context = context;
            this.items = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // insert an ad slot before every 9th item (9, 18, ...)
                if ((i % 9 == 0) && (i > 0)) {
                    this.items.add(null);
                }
                this.items.add(items.get(i));

            }
            // SessionApp supplies the language that onBindViewHolder uses to pick each title.
            sessionApp = new SessionApp(context);
            adManager = new AdManager(context);
        }

        public boolean isIdle() {
            return idle;
        }

        public void setIdle(boolean idle) {
            this.idle = idle;
        }

        @Override
        public int getItemViewType(int position) {
            // 3 = ad slot, 2 = reciter item
            return (items.get(position) == null) ? 3 : 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class CustomViewHolder extends MyViewHolder{
            public CircleImageView image;
            public TextView title;
            public RelativeLayout masterLayout;
            public ImageView favoriteButton;


            public CustomViewHolder(View view) {
                super(view);
                image = (CircleImageView) view.findViewById(R.id.Img);
                title = (TextView) view.findViewById(R.id.Title);
                masterLayout = (RelativeLayout)view.findViewById(R.id.master);
                favoriteButton = (ImageView)view.findViewById(R.id.Favorite);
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

        @NonNull
        @Override
        public QuranlistenActivity.MainQuranListenAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            // Type 3 inflates the ad row layout and any other type inflates the reciter cell, so
            // the holder class always matches getItemViewType for that position.
            if (viewType == 3) {
                itemView = StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent, false);
                return new AdViewHolder(itemView);
            } else {
                itemView = StringUtils.inflateView(parent, R.layout.item_quran_main, parent, false);
                return new QuranlistenActivity.MainQuranListenAdapter.CustomViewHolder(itemView);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            if (holder.getItemViewType() == 3) {
                AdViewHolder viewHolder = (QuranlistenActivity.MainQuranListenAdapter.AdViewHolder) holder;
                // A banner is requested only while LoadingRequest.hasViewChild returns false for
                // this container. RecyclerView reuses ad holders, so this check decides whether a
                // rebound holder gets another request.
                if (!LoadingRequest.hasViewChild(viewHolder.container)) {
                    adManager.BuildBannerComponentAdsSomePages(viewHolder.container, Constance.BannerPositionB.MainQuranListen);
                }
            } else {
                final QuranlistenActivity.MainQuranListenAdapter.CustomViewHolder customViewHolder = (QuranlistenActivity.MainQuranListenAdapter.CustomViewHolder) holder;
                final QuraaDTOs item = items.get(position);

                // en, fr, in and tr use the English name, while ar, zh, bn, hi and ur use their
                // own name, each only when non-empty. Any other language, or an empty name, falls
                // through to the English name. For example, language ar with an empty Arabic name
                // shows the English one.
                if (sessionApp.getLang().equalsIgnoreCase("en") &&
                        item.getNameEn().length() > 0) {
                    customViewHolder.title.setText(item.getNameEn());
                } else if (sessionApp.getLang().equalsIgnoreCase("fr") &&
                        item.getNameEn().length() > 0) {
                    customViewHolder.title.setText(item.getNameEn());
                } else if (sessionApp.getLang().equalsIgnoreCase("in") &&
                        item.getNameEn().length() > 0) {
                    customViewHolder.title.setText(item.getNameEn());
                } else if (sessionApp.getLang().equalsIgnoreCase("tr") &&
                        item.getNameEn().length() > 0) {
                    customViewHolder.title.setText(item.getNameEn());
                } else if (sessionApp.getLang().equalsIgnoreCase("ar") &&
                        item.getNameAr().length() > 0) {
                    customViewHolder.title.setText(item.getNameAr());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("zh") &&
                        item.getNameZh().length() > 0) {
                    customViewHolder.title.setText(item.getNameZh());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("bn") &&
                        item.getNameBn() != null && item.getNameBn().length() > 0 ) {
                    customViewHolder.title.setText(item.getNameBn());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("hi") &&
                        item.getNameHi() != null && item.getNameHi().length() > 0) {
                    customViewHolder.title.setText(item.getNameHi());
                }
                else if (sessionApp.getLang().equalsIgnoreCase("ur") &&
                        item.getNameUr() != null && item.getNameUr().length() > 0) {
                    customViewHolder.title.setText(item.getNameUr());
                }
                else {
                    customViewHolder.title.setText(item.getNameEn());
                }

                // No load starts when the URL is null or empty. Otherwise Glide loads the image,
                // resized to 100 by 100, into the round image view.
                if(item.getUrlImg() != null && !item.getUrlImg().equals("")){
                    Glide.with(context).load(item.getUrlImg()).apply(new RequestOptions().override(100, 100)).into(customViewHolder.image);
                }
                customViewHolder.masterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the title as displayed, so the dialog gets the language-specific
                        // name chosen above rather than a fixed field.
                        OpenDialogDialogAudioList(item.getId(),customViewHolder.title.getText().toString() , item.getUrlImg());
                    }
                });
                // Hidden on every bind, so no reciter cell shows the favorite button.
                customViewHolder.favoriteButton.setVisibility(View.GONE);

            }
        }
    }
    /**
     * Opens DialogAudioList for one reciter through the platform fragment manager under the tag
     * "Dialog", passing the constant 1 alongside the id, title and image.
     */
    public void OpenDialogDialogAudioList(int ID, String title, String image) {

       DialogAudioList dialogAudioList = new DialogAudioList( ID , 1, title , image );
        dialogAudioList.show(getFragmentManager(), "Dialog");

    }

    @Override
    public void onDestroy() {
        // Hides any progress still showing before super.onDestroy runs.
        loadingRequest.hideProgress();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        new SessionApp(this);
        // Recreates loadingRequest before super.onConfigurationChanged, so later callbacks use an
        // instance built after the change.
        loadingRequest = new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onBackPressed() {

        // Launches HomeActivity with a BackAds extra naming this screen's fullscreen ad position.
        // It then finishes this activity and lets the default back handling run.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("BackAds", Constance.FullscreenPosition.ListenQuranCloseShekhList);
        safeStartActivity(this, intent);
        finish();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // SessionApp and LoadingRequest are created before super.onCreate, so loadingRequest
        // exists before the layout is set and before the login request below.
        new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        closeButton = (ImageView) findViewById(R.id.Close);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        customContainer = (LinearLayout) findViewById(R.id.custom_container);


        // Both ad containers are filled before the login is sent, so they are requested whatever
        // the login result.
        new AdManager(QuranlistenActivity.this).BuildComponentCustomAds(QuranlistenActivity.this, customContainer, Constance.AD_TYPE_FATAWA);
        new AdManager(QuranlistenActivity.this).BuildBannerComponentAdsAllPages(bannerContainer);

        closeButton.setOnClickListener(new QuranListenCloseClickListener(this));

        // Get token
        JSONObject jsonObjectData = StringUtils.showProgressAndCreateJson(loadingRequest);
        // The login body carries UserName and Password fields taken from Constance. A
        // JSONException here is only printed, and the request is still sent with whatever fields
        // were added.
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

        // The login is enqueued, so onCreate returns at once; QuranListenTokenCallback receives
        // this activity to handle the result.
        APIClient.GetApi().login(headers, jsonObjectString).enqueue(new QuranListenTokenCallback(this));

        // Requests the fullscreen ad for this screen's position after the login is queued.
        new AdManager(QuranlistenActivity.this).BuildFullComponentAds(Constance.FullscreenPosition.HomeListenQuran);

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
