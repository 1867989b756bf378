/*
 * Shows the main hadith list. onCreate inflates the layout, sets up a one-column grid on the
 * RecyclerView and builds custom, fullscreen and banner ad components, then sends a login request
 * whose result goes to HadithLoginCallback. loadMainHadith takes a token string and sends it as a
 * Bearer Authorization header to GetMainHadith; on a 200 response it parses the JSON array into
 * hadithList with Gson and hands that list to a MainHadithAdapter. Both request callbacks end by
 * calling hideProgress on the shared loadingRequest. Back navigation opens HomeActivity with a
 * BackAds extra.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Adaptes.MainHadithAdapter;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.HadithLoginCallback;
import unnamed.HadithBackClickListener;
import unnamed.StringUtils;

public class HadithActivity extends BaseActivity {

    public ImageView closeButton;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate before any request is sent, because both callbacks of loadMainHadith use
     * it to hide progress and show messages.
     */
    public LoadingRequest loadingRequest;
    /**
     * Starts empty and is replaced only when a response array has at least one element, so an
     * empty array leaves the current contents (initially none) to be given to the adapter.
     */
    public List<HadithDTOs> hadithList = new ArrayList<>();
    public LinearLayout customContainer;

    public void loadMainHadith(String s) {

        // The map from StringUtils is used as the header set and Authorization is added to it, so
        // a token s of abc is sent as "Bearer abc".
        HashMap map = StringUtils.createSingletonMap("Content-Type", "application/json");
        map.put("Authorization", "Bearer " + s);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse or
        // onFailure on the main thread, which lets the callbacks set the adapter and show popups
        // directly.
        APIClient.GetApi().GetMainHadith(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // The status code is examined only when StringUtils.logResponseSuccess
                        // returns true; otherwise the error body is read and the no_connection
                        // message is shown.
                        if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                            // Only exactly 200 counts as data; any other code that passed the
                            // first check, such as 201 or 204, takes the error branch.
                            if (response.code() == 200) {
                                try {
                                    ResponseBody res = response.body();
                                    Gson gson = new Gson();
                                    // The body is read once as text and parsed as an array; an
                                    // object or malformed text throws JSONException, which is only
                                    // printed, so no adapter is set in that case.
                                    JSONArray timesJob = new JSONArray(res.string());
                                    if (timesJob.length() > 0) {
                                        // The TypeToken carries the generic type List<HadithDTOs>
                                        // so that Gson builds typed elements rather than raw maps.
                                        hadithList = gson.fromJson(timesJob.toString(), new TypeToken<List<HadithDTOs>>() {
                                        }.getType());
                                    }
                                    // A new adapter is created on every successful response and
                                    // replaces any earlier one.
                                    recyclerView.setAdapter(new MainHadithAdapter(HadithActivity.this, hadithList));

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // A missing error body becomes the text of an empty JSON
                                    // object, so the parse below still succeeds.
                                    String bodyError = response.errorBody() != null ? response.errorBody().string() : "{}";
                                    // The trailing 2 here and 3 in the other error branch tell the
                                    // two branches apart in the log.
                                    Log.e("API", bodyError + "2");
                                    JSONObject obj = new JSONObject(bodyError);
                                    Gson gson = new Gson();
                                    OtherBody errorBody = gson.fromJson(obj.toString(), OtherBody.class);
                                    // The same no_connection text is shown whatever the error body
                                    // contains.
                                    loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else {
                            try {
                                String bodyError = response.errorBody().string();
                                Log.e("API", bodyError + "3");
                                JSONObject obj = new JSONObject(bodyError);
                                Gson gson = new Gson();
                                OtherBody errorBody = gson.fromJson(obj.toString(), OtherBody.class);
                                loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached after every branch above that ends without an unchecked
                        // exception, so progress is hidden on success and on error alike.
                        loadingRequest.hideProgress();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Network or conversion failure: the throwable is logged with marker 4,
                        // then the no_connection message is shown and progress is hidden.
                        StringUtils.logThrowable(t, new StringBuilder(), "4", "API");
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();
                    }

                });
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity with BackAds set to the HadethCloseBook position, then finishes
        // this screen.
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("BackAds", Constance.FullscreenPosition.HadethCloseBook);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith);

        closeButton = findViewById(R.id.Close);
        recyclerView = findViewById(R.id.recycler_view);
        customContainer = findViewById(R.id.custom_container);
        // A span count of 1 lays the rows out as a single vertical column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        AdManager BuildCustomAdsObj = new AdManager(HadithActivity.this);
        BuildCustomAdsObj.BuildComponentCustomAds(HadithActivity.this, customContainer, Constance.AD_TYPE_FATAWA);

        AdManager BuildAdsObj = new AdManager(HadithActivity.this);
        BuildAdsObj.BuildFullComponentAds(Constance.FullscreenPosition.HomeHadeth);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdManager BuildBANHomeUtils = new AdManager(HadithActivity.this);
        BuildBANHomeUtils.BuildBannerComponentAdsAllPages(bannerContainer);

        // A positive BackAds extra in the starting intent builds one more fullscreen ad for that
        // position; a missing extra defaults to 0 and is skipped.
        if (getApplicationContext() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                int FullscreenPosition = bundle.getInt("BackAds", 0);
                if (FullscreenPosition > 0) {
                    AdManager AdsObjBack = new AdManager(HadithActivity.this);
                    AdsObjBack.BuildFullComponentAds(FullscreenPosition);
                }
            }

        }


        closeButton.setOnClickListener(new HadithBackClickListener(this));
        // The login body is the JSON object from StringUtils with UserName and Password taken from
        // Constance; a JSONException on put is only printed and the object is sent without that
        // field.
        JSONObject req = StringUtils.showProgressAndCreateJson(loadingRequest);
        try {
            req.put("UserName", Constance.ParamA);
            req.put("Password", Constance.ParamB);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This form of RequestBody.create encodes the string as UTF-8 under the given JSON media
        // type.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (req.toString()));

        // The login result is handled by HadithLoginCallback, which is given this activity.
        APIClient.GetApi().login(StringUtils.createSingletonMap("Content-Type", "application/json"), params).enqueue(new HadithLoginCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
