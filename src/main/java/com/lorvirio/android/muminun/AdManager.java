/*
 * Fetches ads chosen by a server and shows them as full-screen dialogs, popups or banners inside a
 * given container. Each Build* entry point sets the shared request fields (adTypeId, bannerTypeId,
 * pagePosition, adContainer) and calls authenticateAndRequestAd. That method logs in once, caches
 * the bearer token in authToken, and then calls requestCustomAd. The reply handler reads the
 * shared fields again when the reply arrives, so a second Build* call made before an earlier reply
 * lands changes how that earlier reply is shown. Banner types 3 and 4 fall back to a local layout
 * or a random video when no usable ad comes back, and reportAdClick records a click before opening
 * the ad's link.
 */
package com.lorvirio.android.muminun;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;
import com.lorvirio.android.muminun.Dialog.DialogFullAd;
import com.lorvirio.android.muminun.Dialog.DialogPopAd;
import com.lorvirio.android.muminun.Dialog.DialogQibla;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdDisplayTimer;
import unnamed.OpenSubVideoClickListener;
import unnamed.LayoutClickForwarder;
import unnamed.OpenVideoUrlClickListener;
import unnamed.VideoItemClickListener;
import unnamed.BannerAdClickListener;
import unnamed.StringUtils;

/**
 * One instance holds the state of one ad slot: the shared request fields, the cached token and the
 * display timer, all of which the listener classes reach through the manager reference passed to
 * them.
 */
public class AdManager {
    public Context context;
    /**
     * Values used here are "1" (full), "2" (popup) and "3" (banner); requestCustomAd switches on
     * this field when the reply arrives, not when the request is sent.
     */
    public String adTypeId;
    /**
     * "1" to "4" select the banner variant when adTypeId is "3"; popup and full requests set it to
     * "-1", which no branch handles.
     */
    public String bannerTypeId;
    /**
     * Null for the all-pages banner and the popup; otherwise the page number as text, for example
     * position 4 becomes "4". It is sent as PagePsition and passed to both dialogs.
     */
    public String pagePosition;
    /**
     * Only the banner builders assign this, so popup and full requests keep any earlier container.
     * requestCustomAd clears a non-null container before showing any ad type, including dialogs.
     */
    public LinearLayout adContainer;
    /**
     * Null until the first successful login; after that every request reuses it, and nothing in
     * this class clears it.
     */
    public String authToken;
    public SessionApp session;

    public CountDownTimer countDownTimer;
    /**
     * startDisplayTimer overwrites this with a value in seconds and then multiplies it by 1000, so
     * the default only holds until the first timer starts.
     */
    public long timerDurationMs = 30000; // default 30s
    /**
     * Set to true only in reportAdClick, after the server confirms the action and the ad has an
     * Android link; it is never reset here.
     */
    public boolean adActionSucceeded;
    /**
     * Set only by the alarm page builders C and D. When true, reportAdClick finishes the context
     * as an Activity after opening the link, so the context must be an Activity.
     */
    public boolean finishOnAdClick;
    public int shortDelaySeconds;
    public int longDelaySeconds;

    public AdManager(Context context) {
        this.context = context;
        this.session = new SessionApp(context);
        // Both delays are drawn once per manager and stay fixed for its lifetime. For example,
        // nextInt(6) returning 5 gives a long delay of 12 s, which page C posts as 12000 ms.
        this.shortDelaySeconds = new Random().nextInt(7) + 1; // 1-7 seconds
        this.longDelaySeconds = new Random().nextInt(6) + 7;  // 7-12 seconds
    }

    /**
     * Banner variant 1 with no page position; a successful reply also starts the display timer.
     * Nothing is requested when the network is unavailable.
     */
    public void BuildBannerComponentAdsAllPages(LinearLayout container) {
        this.pagePosition = null;
        this.adTypeId = "3";
        this.bannerTypeId = "1";
        this.adContainer = container;
        if (LoadingRequest.getNetworkAvailable(context)) {
            authenticateAndRequestAd(context);

        }
    }

    /**
     * Banner variant 2 is the only banner shown without a display timer.
     */
    public void BuildBannerComponentAdsSomePages(LinearLayout container, int position) {
        this.pagePosition = "" + position;
        this.adTypeId = "3";
        this.bannerTypeId = "2";
        this.adContainer = container;
        if (LoadingRequest.getNetworkAvailable(context)) {
            authenticateAndRequestAd(context);
        }
    }

    /**
     * Banner variant 3 falls back to BuildComponentCustomAds when the server returns no usable ad.
     */
    public void BuildBannerComponentAdsAlarmPageC(LinearLayout container, int position) {
        this.pagePosition = "" + position;
        this.adTypeId = "3";
        this.bannerTypeId = "3";
        this.adContainer = container;
        this.finishOnAdClick = true;
        if (LoadingRequest.getNetworkAvailable(context)) {
            // Network availability is checked before the delay, not when the delayed request
            // actually runs. new Handler() binds to the calling thread's Looper, so this must be
            // called from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        authenticateAndRequestAd(context);
                    }
                }
            }, longDelaySeconds * 1000L);
        }
    }

    /**
     * Banner variant 4 falls back to loadRandomVideoAd when no usable ad comes back, and it waits
     * the shorter random delay.
     */
    public void BuildBannerComponentAdsAlarmPageD(LinearLayout container, int position) {
        this.pagePosition = "" + position;
        this.adTypeId = "3";
        this.bannerTypeId = "4";// video
        this.adContainer = container;
        this.finishOnAdClick = true;
        if (LoadingRequest.getNetworkAvailable(context)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        authenticateAndRequestAd(context);
                    }
                }
            }, shortDelaySeconds * 1000L);
        }
    }

    /**
     * adContainer is left unchanged, so a reply still clears whatever container an earlier banner
     * call stored.
     */
    public void BuildPopupComponentAds() {
        this.pagePosition = null;
        this.adTypeId = "2";
        this.bannerTypeId = "-1";
        if (LoadingRequest.getNetworkAvailable(context)) {
            authenticateAndRequestAd(context);
        }
    }

    /**
     * Unlike the other builders, this also checks context for null before the network check.
     */
    public void BuildFullComponentAds(int postion) {
        this.adTypeId = "1";
        this.pagePosition = postion + "";
        this.bannerTypeId = "-1";
        if (context != null && LoadingRequest.getNetworkAvailable(context)) {
            authenticateAndRequestAd(context);
        }
    }

    // Fallback ad
    public void BuildComponentCustomAds(Context context, LinearLayout container, int type) {
        // The type argument is only logged. Which layout is shown depends solely on
        // session.getLearnSalah().
        if (context == null) return;
        Log.i("Ad", "type=> " + type);
        // The container is emptied before the network check, so offline it is left blank.
        container.removeAllViews();
        LoadingRequest load = new LoadingRequest(context);
        SessionApp session = new SessionApp(context);
        if (load.isNetworkAvailable(context)) {
            // When the flag is set, the fatawa layout is shown. Otherwise a banner with localized
            // title, description and a video thumbnail is shown.
            if (session.getLearnSalah()) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layoutAdd = inflater.inflate(R.layout.ad_fatawa_view, null);
                LinearLayout goTo = layoutAdd.findViewById(R.id.GoFatawaYoutube);
                Button btnFatawaAd = layoutAdd.findViewById(R.id.BtnOpen);
                String openVideo = context.getResources().getString(R.string.open);
                btnFatawaAd.setText(openVideo);
                goTo.setOnClickListener(new OpenSubVideoClickListener(this, context));
                // Both the outer layout and the button get listeners built around this manager, so
                // either can be tapped.
                btnFatawaAd.setOnClickListener(new LayoutClickForwarder(this, goTo));
                container.addView(layoutAdd);
            } else {
                SessionApp session1 = new SessionApp(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layoutAdd = inflater.inflate(R.layout.ad_custom_banner_view, null);
                ImageView adImg = layoutAdd.findViewById(R.id.AdImg);
                LinearLayout goTo = layoutAdd.findViewById(R.id.GoToAdv);
                Button btnAd = layoutAdd.findViewById(R.id.BtnOpen);
                TextView adTitle = layoutAdd.findViewById(R.id.AdTitle);
                TextView adDesc = layoutAdd.findViewById(R.id.AdDesc);

                String title = context.getResources().getString(R.string.learn_salah_1);
                adTitle.setText(title);
                String desc = context.getResources().getString(R.string.learn_salah_2);
                adDesc.setText(desc);
                String openVideo = context.getResources().getString(R.string.open);
                btnAd.setText(openVideo);
                String url = "https://www.youtube.com/watch?v=6a7Xtht61Lk";
                // The thumbnail address is built from the id that LoadingRequest.extractYoutubeId
                // pulls out of the fixed video URL.
                String videoId = LoadingRequest.extractYoutubeId(url);
                String img_url = "https://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
                Glide.with(context).load(img_url).into(adImg);
                goTo.setOnClickListener(new LayoutClickForwarder(this, btnAd));

                btnAd.setOnClickListener(new OpenVideoUrlClickListener(this, session1, url, context));
                container.addView(layoutAdd);
            }
        }
    }
    /**
     * Picks the duration in seconds: TimerDispaly if positive, else Bannar_TimeAdSession if
     * positive, else 30. For example, 0 and 15 give 15, which becomes 15000 ms with a 1000 ms
     * tick.
     */
    public static void startDisplayTimer(AdManager manager, AD_Request item) {

        if (item.getTimerDispaly() > 0)
            manager.timerDurationMs = (long) item.getTimerDispaly();
        else manager.timerDurationMs = item.getBannar_TimeAdSession() > 0 ? (long) item.getBannar_TimeAdSession() : 30;

        manager.timerDurationMs = manager.timerDurationMs * 1000L;
        // Any running timer is cancelled first, so each manager runs at most one display
        // countdown.
        if (manager.countDownTimer != null) {
            manager.countDownTimer.cancel();
            manager.countDownTimer = null;
        }
        manager.countDownTimer = new AdDisplayTimer(manager, manager.timerDurationMs, 1000);
        manager.countDownTimer.start();
    }


    /**
     * context must be a FragmentActivity or the cast throws. The dialog is made non-cancelable so
     * it cannot be dismissed by a back press or an outside touch.
     */
    public void OpenDialogFullAd(Context context, AD_Request adRequest) {
        if (context != null) {
            // DialogQibla.StopMoving is set to 1 before the full-screen ad is shown.
            DialogQibla.StopMoving = 1;
            DialogFullAd dialogFullAd = new DialogFullAd(adRequest,pagePosition);
            FragmentManager ft = ((FragmentActivity) context).getFragmentManager();
            dialogFullAd.setCancelable(false);
            dialogFullAd.show(ft, "Dialog");
        }
    }

    /**
     * The popup uses the same cast and non-cancelable setup as the full dialog, with the same
     * "Dialog" tag.
     */
    public void OpenDialogPopupAd(Context context, AD_Request adRequest) {
        if (context != null) {
            DialogPopAd dialogPopAd = new DialogPopAd(adRequest,pagePosition);
            FragmentManager ft = ((FragmentActivity) context).getFragmentManager();
            dialogPopAd.setCancelable(false);
            dialogPopAd.show(ft, "Dialog");
        }
    }

    /**
     * Logs in only while authToken is null and otherwise goes straight to requestCustomAd. A
     * failed or token-less login is only logged, leaving authToken null, so the next Build* call
     * tries again.
     */
    public final void authenticateAndRequestAd(Context context) {
        if (authToken == null) {
            // Credentials come from Constance.ParamA and ParamB; a JSONException only prints, and
            // the body is still sent.
            JSONObject json = new JSONObject();
            try {
                json.put("UserName", Constance.ParamA);
                json.put("Password", Constance.ParamB);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
            Call<ResponseBody> call = APIClient.GetApi().login(headers, body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The boolean from logResponseSuccess gates all handling, and then only a 200
                    // status is parsed.
                    if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                        if (response.code() == 200) {
                            try {
                                String stringResult = response.body().string();
                                Gson gson = new Gson();
                                JSONObject jsonObject = new JSONObject(stringResult);
                                if (jsonObject.has("token")) {
                                    // The token is stored before the ad request so that later
                                    // calls skip the login step.
                                    authToken = jsonObject.get("token").toString();
                                    requestCustomAd(context, authToken);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                   StringUtils.logThrowable(t, new StringBuilder(), "", "APIAd");

                }

            });
        } else {
            requestCustomAd(context, authToken);
        }
    }

    /**
     * Used only as the variant 4 fallback. It takes the first item of the returned array and adds
     * its view without clearing, relying on requestCustomAd having already cleared the container.
     */
    public void loadRandomVideoAd(String token) {
        HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);
        Call<ResponseBody> call = APIClient.GetApi().GetRandomVideoItem(headers);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                    if (response.code() == 200) {

                        try {
                            String stringResult = response.body().string();
                            Gson gson = new Gson();
                            JSONArray jsonObject = new JSONArray(stringResult);
                            // An empty array adds nothing, leaving the container as
                            // requestCustomAd left it.
                            if (jsonObject.length() > 0) {
                                List<VideoSerDTOs> itemsSer = gson.fromJson(jsonObject.toString(), new TypeToken<List<VideoSerDTOs>>() {
                                }.getType());
                                if (itemsSer.size() > 0) {
                                    adContainer.addView(buildVideoView(AdManager.this, context, itemsSer.get(0)));
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // The trailing "2" and "3" mark which branch logged the error body.
                            Log.e("API", (response.errorBody() != null ? response.errorBody().string() : "") + "2");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Log.e("API", response.errorBody().string() + "3");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                    StringUtils.logThrowable(t, new StringBuilder(), "4", "API");

                }

        });
    }

    /**
     * The request body is built from the shared fields at call time. Android's JSONObject.put
     * drops a key whose value is null, so the all-pages banner and the popup send no PagePsition.
     */
    public final void requestCustomAd(Context context, String authToken) {
        SessionApp session = new SessionApp(context);
        JSONObject json = new JSONObject();
        try {
            json.put("DeviceId", LoadingRequest.getDeviceIMEI(context));
            json.put("Platform", Constance.Platform);
            json.put("Language", session.getLang());
            json.put("ContryCode", session.getCountryCodeMum());
            json.put("CityCode", session.getCityName());
            json.put("PagePsition", pagePosition);
            json.put("AdTypeId", adTypeId);
            json.put("BannerTypeId", bannerTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + authToken);
        Call<ResponseBody> call = APIClient.GetApi().GetMumCustomAd(headers, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                    if (response.code() == 200) {
                        try {
                            String stringResult = response.body().string();
                            JSONObject jsonObject = new JSONObject(stringResult);
                            Gson gson = new Gson();
                            AD_Request adRequest = gson.fromJson(jsonObject.toString(), AD_Request.class);
                            // An ad counts as usable only if its id is positive, it has an image,
                            // and the context is still valid. Any other reply takes the fallback
                            // branch.
                            if (adRequest.getId() > 0 && adRequest.getAdImage() != null
                                    && LoadingRequest.isValidContextForGlide(context)) {
                                // Clearing happens before the type switch, so even a dialog ad
                                // empties a container left by an earlier banner.
                                if (adContainer != null) adContainer.removeAllViews();
                                switch (adTypeId) {
                                    case "1": //open full
                                        OpenDialogFullAd(context, adRequest);

                                        break;
                                    case "2": // open Popup
                                        OpenDialogPopupAd(context, adRequest);
                                        break;
                                    case "3": // open Inner Banner
                                        // Variants 1, 3 and 4 start the display timer, but 2 does
                                        // not. An unknown variant leaves the container empty,
                                        // because it was already cleared.
                                        switch (bannerTypeId) {
                                            case "1":
                                                View bannerView = buildBannerView(AdManager.this, context, adRequest);
                                                adContainer.addView(bannerView);
                                                startDisplayTimer(AdManager.this, adRequest);
                                                break;
                                            case "2":
                                                bannerView = buildBannerView(AdManager.this, context, adRequest);
                                                adContainer.addView(bannerView);
                                                break;
                                            case "3":
                                                bannerView = buildBannerView(AdManager.this, context, adRequest);
                                                adContainer.addView(bannerView);
                                                startDisplayTimer(AdManager.this, adRequest);
                                                break;
                                            case "4":
                                                bannerView = buildBannerView(AdManager.this, context, adRequest);
                                                adContainer.addView(bannerView);
                                                startDisplayTimer(AdManager.this, adRequest);
                                                break;
                                        }
                                }
                            } else {
                                // Only banner requests fall back. Variant 3 shows the local layout
                                // with Constance.AD_TYPE_FATAWA, variant 4 fetches a random video
                                // with the same token, and variants 1 and 2 stay empty.
                                if ("3".equals(adTypeId)) {
                                    if (adContainer != null) adContainer.removeAllViews();
                                    switch (bannerTypeId) {
                                        case "3":
                                            BuildComponentCustomAds(context, adContainer, Constance.AD_TYPE_FATAWA);
                                            break;
                                        case "4":
                                            loadRandomVideoAd(authToken);
                                            break;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            // A malformed body only prints the error, like the login and video
                            // requests.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                    StringUtils.logThrowable(t, new StringBuilder(), "", "API");

                }

        });
    }

    /**
     * Records a click on the server and, on success, opens the ad. AdTypeId is always sent as "2",
     * whatever kind of ad was clicked.
     */
    public final void reportAdClick(Context context, String authToken, AD_Request adRequest) {
        SessionApp session = new SessionApp(context);
        JSONObject json = new JSONObject();
        try {
            json.put("AdId", adRequest.getId());
            json.put("DeviceId", LoadingRequest.getDeviceIMEI(context));
            json.put("Platform", Constance.Platform);
            json.put("Language", session.getLang());
            json.put("ContryCode", session.getCountryCodeMum());
            json.put("CityCode", session.getCityName());
            json.put("PagePsition", pagePosition);
            json.put("AdTypeId", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + authToken);
        Call<ResponseBody> call = APIClient.GetApi().SetMumActionAd(headers, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (StringUtils.logResponseSuccess(response, new StringBuilder(), "1", "API")) {
                    if (response.code() == 200) {
                        try {
                            String stringResult = response.body().string();
                            JSONObject jsonObject = new JSONObject(stringResult);

                            // isSuccess is read through its text form, so both a JSON true and the
                            // string "true" in any case pass Boolean.parseBoolean.
                            if (jsonObject.has("isSuccess") && Boolean.parseBoolean(jsonObject.get("isSuccess").toString())) {
                                if (LoadingRequest.isValidContextForGlide(context)) {
                                    // With no Android link, nothing opens and adActionSucceeded
                                    // stays as it was.
                                    if (adRequest.getPlatformAndroid() != null) {
                                        adActionSucceeded = true;
                                        LoadingRequest.openWebPage(adRequest.getPlatformAndroid(), context);
                                        // Finishing runs after openWebPage, so the link is
                                        // launched before the alarm page closes.
                                        if (finishOnAdClick) {
                                            Activity activity = (Activity) context;
                                            activity.finish();
                                        }
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                    StringUtils.logThrowable(t, new StringBuilder(), "", "API");

                }

        });
    }

    /**
     * Returns null when the context is no longer valid for Glide. A zero or negative height or
     * width leaves that dimension as the layout defines it; a positive one is treated as dp and
     * converted with LoadingRequest.convertDpToPixel.
     */
    public static View buildBannerView(AdManager manager, Context context, AD_Request adRequest) {
        if (!LoadingRequest.isValidContextForGlide(context)) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bannerView = inflater.inflate(R.layout.ad_muminnon_banner_view, null);
        ImageView bannarImg = bannerView.findViewById(R.id.AdImg);

        int bannarHeightPix = adRequest.getBannarHeight();
        if (bannarHeightPix > 0) {
            bannarHeightPix = (int) LoadingRequest.convertDpToPixel(context, adRequest.getBannarHeight());
            bannarImg.getLayoutParams().height = bannarHeightPix;
        }

        int bannarWidthPix = adRequest.getBannarWidth();
        if (bannarWidthPix > 0) {
            bannarWidthPix = (int) LoadingRequest.convertDpToPixel(context, adRequest.getBannarWidth());
            bannarImg.getLayoutParams().width = bannarWidthPix;
        }

        if (adRequest.getAdImage() != null) {
            Glide.with(context).load(adRequest.getAdImage()).into(bannarImg);
        }
        // The click listener gets the manager, so a click can reach reportAdClick with this
        // manager's token and page position.
        bannarImg.setOnClickListener(new BannerAdClickListener(manager, adRequest, context));
        return bannerView;
    }


    /**
     * Builds the variant 4 video fallback view from one list item.
     */
    public static View buildVideoView(AdManager manager,Context context, VideoSerDTOs itemTem){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bannerView = inflater.inflate(R.layout.ad_alarm_video, null);
        TextView title = bannerView.findViewById(R.id.title);
        ImageView img1 = bannerView.findViewById(R.id.image);
        LinearLayout linearLayout = bannerView.findViewById(R.id.LayWatch);
        LinearLayout masterAd = bannerView.findViewById(R.id.masterAd);
        // The Arabic name is used only when the session language is "ar" (in any case) and NameAr
        // is not null; otherwise NameEn is shown, even if it is null.
        if (manager.session.getLang().equalsIgnoreCase("ar") && itemTem.getNameAr() != null)
            title.setText(itemTem.getNameAr());
        else title.setText(itemTem.getNameEn());

        // A null or empty link skips the thumbnail, leaving the image view as the layout defines
        // it.
        if (itemTem.getLink() != null && !itemTem.getLink().equals("")) {
            String videoId = LoadingRequest.extractYoutubeId(itemTem.getLink());
            String img_url = StringUtils.newBuilderFrom("https://img.youtube.com/vi/").append(videoId)
                    .append("/0.jpg").toString();
            Glide.with(context).load(img_url).into(img1);
        }
        // Both the inner watch layout and the outer masterAd layout get listeners built around the
        // same item and manager.
        linearLayout.setOnClickListener(new VideoItemClickListener(manager,context, itemTem));
        masterAd.setOnClickListener(new LayoutClickForwarder(manager,linearLayout));

        return bannerView;
    }


}
