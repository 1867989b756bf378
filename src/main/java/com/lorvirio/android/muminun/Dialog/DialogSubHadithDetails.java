/*
 * Shows one hadith as a full-screen dialog. onCreateView puts the Arabic or English name in the
 * title and the hadith text in the body, applies the stored hadith font size, builds banner and
 * full-screen ads through AdManager, and wires the close, share, copy, zoom and video buttons. The
 * hadith arrives through the one-argument constructor and is kept across recreation as JSON,
 * written in onSaveInstanceState and read back in onCreate before the view is built. onStart
 * stretches the window to the screen, and onDismiss requests another full-screen ad at the close
 * position.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.Objects;

import unnamed.VideoLinkClickListener;

@SuppressLint("ValidFragment")
public class DialogSubHadithDetails extends DialogFragment {

    public View rootView;
    /**
     * onCreateView reads this without a null check. The dialog must therefore be opened with an
     * entry, or restored from a saved state that held one.
     */
    public HadithDTOs hadithDto;
    public SessionApp session;
    public LoadingRequest loadingRequest;
    public TextView titleView;
    public TextView textView;
    public ImageView closeButton;
    public ImageView shareButton;
    public ImageView copyButton;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView youtubeButton;
    /**
     * The clipboard and clip are filled only when the copy button is tapped.
     */
    public android.content.ClipboardManager clipboard;
    public ClipData clip;

    public DialogSubHadithDetails() {
    }

    /**
     * The entry is held in a field and, as JSON, in the saved state, from which onCreate restores
     * it after the system recreates the dialog through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public DialogSubHadithDetails(HadithDTOs p_dto) {
        hadithDto = p_dto;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        if (savedInstanceState != null) {
            hadithDto = new Gson().fromJson(savedInstanceState.getString("hadithDto"), HadithDTOs.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("hadithDto", new Gson().toJson(hadithDto));
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_hadith_details, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        session = new SessionApp(getActivity());
        loadingRequest = new LoadingRequest(getActivity());
        titleView = rootView.findViewById(R.id.Title);
        closeButton = rootView.findViewById(R.id.Close);
        shareButton = rootView.findViewById(R.id.Share);
        copyButton = rootView.findViewById(R.id.Copy);
        // Copy starts hidden, so its listener below fires only once something shows the button.
        copyButton.setVisibility(View.GONE);
        textView = rootView.findViewById(R.id.Text);
        zoomInButton = rootView.findViewById(R.id.ZoomIn);
        zoomOutButton = rootView.findViewById(R.id.ZoomOut);
        youtubeButton = rootView.findViewById(R.id.GoYoutube);

        // The Arabic name is used only for language "ar" with a name that is not blank after
        // trimming. Every other case, including a blank Arabic name, shows the English name.
        // getName_ar() must not return null here.
        if (session.getLang().equalsIgnoreCase("ar") && hadithDto.getName_ar().trim().length() > 0)
            titleView.setText(hadithDto.getName_ar());
        else
            titleView.setText(hadithDto.getName_en());

        textView.setText(hadithDto.getHadithText());

        // Uses the separate hadith font setting: a stored value above 1 replaces the layout size
        // after conversion from pixels to sp.
        if (session.getFontHadieth() > 1)
            textView.setTextSize(pixelsToSp(session.getFontHadieth(), getActivity()));

        AdManager fullAdManager = new AdManager(getActivity());
        // The full-screen ad for the item position is requested as the view is built; its
        // close-position counterpart follows in onDismiss.
        fullAdManager.BuildFullComponentAds(Constance.FullscreenPosition.HadethBookItem);
        LinearLayout bannerContainerLayout = rootView.findViewById(R.id.banner_container);
        AdManager bannerAdManager = new AdManager(getActivity());
        bannerAdManager.BuildBannerComponentAdsSomePages(bannerContainerLayout, Constance.BannerPositionB.HadethDetails);
        LinearLayout customeBannerContainerLayout = rootView.findViewById(R.id.custom_container);
        AdManager customeBannerAdManager = new AdManager(getActivity());
        customeBannerAdManager.BuildBannerComponentAdsAllPages(customeBannerContainerLayout);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share and copy both use the entry's share-specific text, not the text shown in
                // the view.
                LoadingRequest.shareTet(hadithDto.getHadithTextForShare(), getActivity());
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries plain text under a fixed label. A ClipdataThanks dialog then
                // confirms the copy and closes on an outside touch.
                clip = ClipData.newPlainText("label", hadithDto.getHadithTextForShare());
                clipboard.setPrimaryClip(clip);

                ClipdataThanks scd = new ClipdataThanks(getActivity());
                scd.show();
                scd.setCanceledOnTouchOutside(true);
            }
        });

        zoomInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The larger and smaller dimension resources replace the stored hadith size
                // outright, so repeated taps on the same button change nothing.
                session.setFontHadieth(getResources().getDimension(R.dimen._16ssp));
                textView.setTextSize(pixelsToSp(session.getFontHadieth(), getActivity()));
            }
        });

        zoomOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                session.setFontHadieth(getResources().getDimension(R.dimen._13ssp));
                textView.setTextSize(pixelsToSp(session.getFontHadieth(), getActivity()));
            }
        });

        // Video taps are handed to VideoLinkClickListener, which receives this fragment.
        youtubeButton.setOnClickListener(new VideoLinkClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdManager fullAdManager = new AdManager(getActivity());
        fullAdManager.BuildFullComponentAds(Constance.FullscreenPosition.HadethCloseBookItem);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
    }

    /**
     * Divides pixels by scaledDensity, the same conversion the reading dialog uses.
     */
    public float pixelsToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
