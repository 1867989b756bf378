/*
 * Shows a pop-up ad image full screen and, on a tap, either opens the ad's Android link or first
 * sends a login request whose result goes to a callback. onCreateView loads the image with Glide,
 * sizes it from the request's dp values and wires the image and close clicks; a missing request or
 * image closes the dialog. AdLoginCallback receives this dialog, the activity and the ad.
 * sendAdAction builds the ad-action report with a bearer token and enqueues it with an
 * AdActionCallback, carrying pagePosition from the constructor into the report.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActionCallback;
import unnamed.AdLoginCallback;
import unnamed.StringUtils;

/**
 * Full-screen pop-up ad image. adRequest comes only from the two-argument constructor. An instance
 * restored through the no-argument constructor has it null, and onCreateView dismisses it.
 */
@SuppressLint("ValidFragment")
public class DialogPopAd extends DialogFragment{
    public View rootView;
    public ImageView closeButton;
    public ImageView adImage;
    public AD_Request adRequest;
    /**
     * Read on each image tap to choose between opening the link directly and sending the login
     * request first.
     */
    public boolean loggedIn;
    /**
     * Sent as PagePsition by sendAdAction; null in an instance made through the empty constructor.
     */
    public String pagePosition;
    @SuppressLint("ValidFragment")
    public DialogPopAd() {
    }
    @SuppressLint("ValidFragment")
    public DialogPopAd(AD_Request adRequest, String pagePosition) {
        this.adRequest=adRequest;
        this.pagePosition=pagePosition;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ad_pop_view, container, false);
        // Must come before the dialog's content is set, which happens after onCreateView returns.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        closeButton = (ImageView)rootView.findViewById(R.id.Close);
        adImage = (ImageView)rootView.findViewById(R.id.ImageAd);
        if (adRequest == null) {
            // Else the fragment would set this view on the dialog that dismiss() has dropped.
            setShowsDialog(false);
            dismiss();
            return rootView;
        }
        if (adRequest.getAdImage()!=null){
            Glide.with(getActivity()).load(adRequest.getAdImage()).into(adImage);
        }else {
            // Without an image URL the dialog closes as in the null case above, and the code below
            // still runs against rootView.
            setShowsDialog(false);
            dismiss();
        }
        // Sizes arrive in dp and are converted to pixels; zero or a negative value keeps the size
        // from ad_pop_view.
        if(adRequest.getBannarHeight()>0) {
            adImage.getLayoutParams().height = (int) LoadingRequest.convertDpToPixel(getActivity(),adRequest.getBannarHeight());
        }
        if(adRequest.getBannarWidth()>0) {
            adImage.getLayoutParams().width = (int) LoadingRequest.convertDpToPixel(getActivity(),adRequest.getBannarWidth());
        }
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image stays disabled for Constance.Timer ms, so quick repeated taps cannot
                // send several login requests or open the page twice.
                view.setEnabled(false);
                final View myView = view;
                view.postDelayed(new Runnable() {
                    public void run() {
                        myView.setEnabled(true);
                    }
                }, Constance.Timer);
                // A null Android link makes the tap do nothing beyond the short disable.
                if (adRequest.getPlatformAndroid() != null) {
                    if (loggedIn) {
                        LoadingRequest.openWebPage(adRequest.getPlatformAndroid(), getActivity());
                        dismiss();
                    } else {
                        // The activity and the ad are captured at click time and passed to the
                        // callback, so it has them even if getActivity() returns null by the time
                        // the reply arrives.
                        Activity activity = getActivity();
                        AD_Request sendAdRequest = adRequest;
                        String jsonData;
                        JSONObject requestObject = new JSONObject();
                        RequestBody body;// convert json to body
                        // JSONObject.put declares a checked JSONException; if it is thrown, it is
                        // only printed and the body is built from whatever fields were added.
                        try
                        {
                            requestObject.put("UserName", Constance.ParamA);
                            requestObject.put("Password", Constance.ParamB);

                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        jsonData = requestObject.toString();
                        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
                        Map<String, String> headerContentType = StringUtils.createSingletonMap("Content-Type", "application/json");
                        // The Content-Type header is sent alongside the body's own media type;
                        // enqueue makes the call asynchronous, so the click handler returns at
                        // once.
                        APIClient.GetApi().login(headerContentType,body).enqueue(new AdLoginCallback(DialogPopAd.this, activity, sendAdRequest));
                    }
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return rootView;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            Window window = (StringUtils.setDialogLayout(dialog, width, height));
            StringUtils.setWindowBackgroundColor(0, window);
        }
    }
    /**
     * Static; from the dialog it reads only pagePosition, and it passes the same dialog, context
     * and ad on to AdActionCallback.
     */
    public static void sendAdAction(DialogPopAd  dialog, Context context,String token, AD_Request sendAdRequest)
    {
        String jsonData;
        // A new SessionApp on the given context supplies the language, country code and city name.
        SessionApp session = new SessionApp(context);
        JSONObject requestObject = new JSONObject();
        RequestBody body;// convert json to body
        try
        {
            requestObject.put("AdId", sendAdRequest.getId());
            requestObject.put("DeviceId", LoadingRequest.getDeviceIMEI(context));
            requestObject.put("Platform", Constance.Platform);
            requestObject.put("Language", session.getLang());
            requestObject.put("ContryCode", session.getCountryCodeMum());
            requestObject.put("CityCode", session.getCityName());
            requestObject.put("PagePsition", dialog.pagePosition);
            // AdTypeId goes out as the string 2, not as a number.
            requestObject.put("AdTypeId", "2");

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        jsonData = requestObject.toString();
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        Map<String, String> headerContentType = StringUtils.createSingletonMap("Content-Type", "application/json");
        // Adds Authorization as Bearer, a space and the token, beside the Content-Type entry.
        headerContentType.put("Authorization", "Bearer "+token);
        APIClient.GetApi().SetMumActionAd(headerContentType,body).enqueue(new AdActionCallback(dialog, context, sendAdRequest));
    }
}
