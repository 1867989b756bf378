/*
 * Shows a full-screen advertisement described by an AD_Request: Glide loads the image, a countdown
 * timer runs for the ad's display time, and tapping the image opens the ad's Android link. While
 * loggedIn is false, a tap sends a login request and its callback continues with the ad; once it
 * is true, a tap opens the link and dismisses directly. reportAdAction posts the ad action with a
 * bearer token and passes the reply to AdActionCallback. Dismissal cancels the timer and resets
 * DialogQibla.StopMoving to 0.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActionCallback;
import unnamed.AdCountDownTimer;
import unnamed.AdLoginCallback;
import unnamed.StringUtils;

public class DialogFullAd extends DialogFragment {

    public View rootView;
    public ImageView closeButton, adImage;
    public String pagePosition;
    public AD_Request adRequest;
    public ProgressBar timerProgress;
    /**
     * Written to the progress bar before the timer starts.
     */
    public int progressValue = -1;
    public LinearLayout closeLayout;
    public CountDownTimer countDownTimer;
    public boolean loggedIn;
    /**
     * Whenever onCreateView runs with an adRequest present, this default is replaced by the
     * computed display time.
     */
    public long timeoutMillis = 30000;

    public DialogFullAd() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ad_full_view, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        closeButton = rootView.findViewById(R.id.Close);
        adImage = rootView.findViewById(R.id.ImageAd);
        timerProgress = rootView.findViewById(R.id.mProgressBar);
        closeLayout = rootView.findViewById(R.id.CloseLay);
        if (adRequest == null) {
            // Else the fragment would set this view on the dialog that dismiss() has dropped.
            setShowsDialog(false);
            dismiss();
            return rootView;
        }
        timerProgress.setProgress(progressValue);
        timerProgress.animate();
        closeButton.setColorFilter(getActivity().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        // With auto-cancel the close icon is hidden but still takes up its space, since INVISIBLE
        // views stay in the layout.
        if (adRequest.getAutoCancel()) {
            closeButton.setVisibility(View.INVISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        if (adRequest.getAdImage() != null) {
            Glide.with(getActivity()).load(adRequest.getAdImage()).into(adImage);
        }
        // The close area starts disabled, so tapping it does not dismiss until something enables
        // it.
        closeLayout.setEnabled(false);
        adImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Disables the image for Constance.Timer milliseconds after each tap, so quick
                // repeat taps cannot start several logins or page openings.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                }, Constance.Timer);
                // Without an Android link, a tap does nothing beyond the brief disable.
                if (adRequest.getPlatformAndroid() != null) {
                    if (!loggedIn) {
                        // log in first; the callback continues with the ad action
                        AD_Request adRequestObj = adRequest;
                        Activity activity = getActivity();
                        JSONObject jsondata = new JSONObject();
                        try {
                            jsondata.put("UserName", Constance.ParamA);
                            jsondata.put("Password", Constance.ParamB);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsondata.toString());
                        HashMap<String, String> header = StringUtils.createSingletonMap("Content-Type", "application/json");
                        APIClient.GetApi().login(header, body).enqueue(new AdLoginCallback(DialogFullAd.this, activity, adRequestObj));
                    } else {
                        LoadingRequest.openWebPage(adRequest.getPlatformAndroid(), getActivity());
                        dismiss();
                    }
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        // The display time is in seconds: getTimerDispaly() if positive, otherwise
        // getBannar_TimeAdSession() if positive, otherwise 30. For example, 0 and 15 give 15,
        // which becomes 15000 ms after the multiplication below.
        if (adRequest.getTimerDispaly() > 0)
            timeoutMillis = adRequest.getTimerDispaly();
        else if (adRequest.getBannar_TimeAdSession() > 0)
            timeoutMillis = adRequest.getBannar_TimeAdSession();
        else timeoutMillis = 30;

        timeoutMillis = timeoutMillis * 1000;

        // Cancels any timer left from an earlier view of this instance, so two timers never tick
        // at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms for the whole timeout; AdCountDownTimer also receives this fragment
        // and the ad.
        countDownTimer = new AdCountDownTimer(this, timeoutMillis, 1000, adRequest);
        countDownTimer.start();
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling and clearing the timer stops its remaining ticks and its finish callback once
        // the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Resets a static flag shared with DialogQibla to 0 on every dismissal.
        DialogQibla.StopMoving = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog, width, height));

        }
    }

    /**
     * onCreateView dismisses an instance without adRequest, so this is the constructor callers
     * must use.
     */
    @SuppressLint("ValidFragment")
    public DialogFullAd(AD_Request adRequest, String pagePosition) {
        this.adRequest = adRequest;
        this.pagePosition = pagePosition;
    }

    /**
     * Builds the action record from the ad id, the device id, the platform, the session language,
     * country and city, this dialog's pagePosition and an ad type of "2" sent as a string. The
     * JSON keys are written exactly as the request expects them.
     */
    public static void reportAdAction(DialogFullAd dfa, Context context, String accessToken, AD_Request ad) {
        final SessionApp session = new SessionApp(context);
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("AdId", ad.getId());
            jsondata.put("DeviceId", LoadingRequest.getDeviceIMEI(context));
            jsondata.put("Platform", Constance.Platform);
            jsondata.put("Language", session.getLang());
            jsondata.put("ContryCode", session.getCountryCodeMum());
            jsondata.put("CityCode", session.getCityName());
            jsondata.put("PagePsition", dfa.pagePosition);
            jsondata.put("AdTypeId", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsondata.toString());
        HashMap<String, String> header = StringUtils.createSingletonMap("Content-Type", "application/json");
        // accessToken is sent as a Bearer Authorization header, next to the JSON content type.
        header.put("Authorization", "Bearer " + accessToken);
        // The response is handled by AdActionCallback, which receives the dialog, the context and
        // the ad.
        APIClient.GetApi().SetMumActionAd(header, body).enqueue(new AdActionCallback(dfa, context, ad));
    }


}
