/*
 * Shows one reading item as a full-screen dialog. onCreateView fills the title and description in
 * the session's language, falling back to Arabic, and sizes the description from the font size
 * stored in SessionApp. It also wires the close, share, zoom and video buttons and builds banner
 * and full-screen ads. The item arrives through the one-argument constructor and survives
 * recreation as JSON: onSaveInstanceState writes it and onCreate, which runs before onCreateView,
 * reads it back. onStart then stretches the window to fill the screen, and dismissing the dialog
 * requests one more full-screen ad.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.VideoActivity;
import com.lorvirio.android.muminun.DTO.ReadDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Objects;

public class DialogReadDetails extends DialogFragment {
    public View rootView;
    /**
     * Item being shown. It is null when the dialog was opened through the empty constructor with
     * no saved state, and then onCreateView leaves the title, description and image as the layout
     * has them.
     */
    public ReadDTOs readDto;

    public TextView titleView, descView;
    public ImageView closeButton, imageView, shareButton, zoomInButton, zoomOutButton;
    public ImageView youtubeButton;
    /**
     * Supplies the selected language code and the stored reading font size in pixels, which the
     * zoom buttons overwrite.
     */
    public SessionApp session;


    public DialogReadDetails() {
    }

    /**
     * The item is kept in a field and, as JSON, in the saved state, from which onCreate restores it
     * after the framework recreates the fragment through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public DialogReadDetails(ReadDTOs p_dto) {
        readDto = p_dto;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LoadingRequest(getActivity());
        // The style has to be set in onCreate, before the dialog is built, or the full-screen
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        if (savedInstanceState != null) {
            // A saved "null" or a missing key gives a null item, which the null check in
            // onCreateView tolerates.
            readDto = new Gson().fromJson(savedInstanceState.getString("readDto"), ReadDTOs.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson stores the item by value, so a restored dialog holds a new object, not the one
        // passed to the constructor.
        outState.putString("readDto", new Gson().toJson(readDto));
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resd_details, container, true);
        // The title feature has to be requested before the dialog's content view is set, and
        // DialogFragment sets it only after onCreateView returns. The window is assumed non-null;
        // a missing one throws here.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        session = new SessionApp(getActivity());

        closeButton = rootView.findViewById(R.id.Close);
        titleView = rootView.findViewById(R.id.Title);
        imageView = rootView.findViewById(R.id.image);
        descView = rootView.findViewById(R.id.Desc);
        shareButton = rootView.findViewById(R.id.Share);

        zoomInButton = rootView.findViewById(R.id.ZoomIn);
        zoomOutButton = rootView.findViewById(R.id.ZoomOut);
        youtubeButton = rootView.findViewById(R.id.GoYoutube);

        if (readDto != null) {
            // The image is shown only for a non-null, non-empty URL, and Glide loads it
            // asynchronously. Otherwise the view is removed from the layout.
            if (readDto.getUrlImg() != null && !readDto.getUrlImg().equals("")) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(readDto.getUrlImg()).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }

            // Each branch needs both a matching language and a non-null title in that language; if
            // either fails, the chain falls through to the Arabic title. For example, language
            // "fr" with no French title matches no later test, since the code equals only one of
            // them, and getTitleAr() is shown.
            if (session.getLang().equalsIgnoreCase("fr") && readDto.getTitleFr() != null) {
                titleView.setText(readDto.getTitleFr());
            } else if (session.getLang().equalsIgnoreCase("de") && readDto.getTitleDe() != null) {
                titleView.setText(readDto.getTitleDe());
            } else if (session.getLang().equalsIgnoreCase("es") && readDto.getTitleEs() != null) {
                titleView.setText(readDto.getTitleEs());
            } else if (session.getLang().equalsIgnoreCase("in") && readDto.getTitleIn() != null) {
                titleView.setText(readDto.getTitleIn());
            } else if (session.getLang().equalsIgnoreCase("ms") && readDto.getTitleMs() != null) {
                titleView.setText(readDto.getTitleMs());
            } else if (session.getLang().equalsIgnoreCase("tr") && readDto.getTitleTr() != null) {
                titleView.setText(readDto.getTitleTr());
            } else if (session.getLang().equalsIgnoreCase("ar") && readDto.getTitleAr() != null) {
                titleView.setText(readDto.getTitleAr());
            } else if (session.getLang().equalsIgnoreCase("zh") && readDto.getTitleZh() != null) {
                titleView.setText(readDto.getTitleZh());
            } else if (session.getLang().equalsIgnoreCase("en") && readDto.getTitleEn() != null) {
                titleView.setText(readDto.getTitleEn());
            } else if (session.getLang().equalsIgnoreCase("bn") && readDto.getTitleBn() != null) {
                titleView.setText(readDto.getTitleBn());
            } else if (session.getLang().equalsIgnoreCase("hi") && readDto.getTitleHi() != null) {
                titleView.setText(readDto.getTitleHi());
            } else if (session.getLang().equalsIgnoreCase("ur") && readDto.getTitleUr() != null) {
                titleView.setText(readDto.getTitleUr());
            } else {
                titleView.setText(readDto.getTitleAr());
            }

            // The description is chosen independently of the title, so a French title can sit
            // above an Arabic description when only the French description is null.
            if (session.getLang().equalsIgnoreCase("fr") && readDto.getDescFr() != null) {
                descView.setText(readDto.getDescFr());
            } else if (session.getLang().equalsIgnoreCase("de") && readDto.getDescDe() != null) {
                descView.setText(readDto.getDescDe());
            } else if (session.getLang().equalsIgnoreCase("es") && readDto.getDescEs() != null) {
                descView.setText(readDto.getDescEs());
            } else if (session.getLang().equalsIgnoreCase("in") && readDto.getDescIn() != null) {
                descView.setText(readDto.getDescIn());
            } else if (session.getLang().equalsIgnoreCase("ms") && readDto.getDescMs() != null) {
                descView.setText(readDto.getDescMs());
            } else if (session.getLang().equalsIgnoreCase("tr") && readDto.getDescTr() != null) {
                descView.setText(readDto.getDescTr());
            } else if (session.getLang().equalsIgnoreCase("ar") && readDto.getDescAr() != null) {
                descView.setText(readDto.getDescAr());
            } else if (session.getLang().equalsIgnoreCase("zh") && readDto.getDescZh() != null) {
                descView.setText(readDto.getDescZh());
            } else if (session.getLang().equalsIgnoreCase("en") && readDto.getDescEn() != null) {
                descView.setText(readDto.getDescEn());
            } else if (session.getLang().equalsIgnoreCase("bn") && readDto.getDescBn() != null) {
                descView.setText(readDto.getDescBn());
            } else if (session.getLang().equalsIgnoreCase("hi") && readDto.getDescHi() != null) {
                descView.setText(readDto.getDescHi());
            } else if (session.getLang().equalsIgnoreCase("ur") && readDto.getDescUr() != null) {
                descView.setText(readDto.getDescUr());
            } else {
                descView.setText(readDto.getDescAr());
            }
            // Turn literal "\n" sequences from the data into real line breaks
            descView.setText(descView.getText().toString().replace("\\n", System.lineSeparator()));
            // Only a stored size above 1 replaces the layout's text size. The value is kept in
            // pixels and converted to sp because setTextSize(float) reads its argument as sp.
            if (session.getFontRead() > 1) {
                descView.setTextSize(pixelsToSp(session.getFontRead(), getActivity()));
            }

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fixed share string resource, not the item's own text.
                LoadingRequest.shareTet(getString(R.string.share), getActivity());
            }
        });

        zoomInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both zoom buttons set an absolute size from a dimension resource rather than
                // stepping it, so repeated taps change nothing. getDimension returns pixels, which
                // matches the unit the session stores.
                session.setFontRead(getResources().getDimension(R.dimen._21ssp));
                descView.setTextSize(pixelsToSp(session.getFontRead(), getActivity()));
            }
        });

        zoomOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the smaller dimension, and the next dialog opened picks it up through the
                // getFontRead check above.
                session.setFontRead(getResources().getDimension(R.dimen._16ssp));
                descView.setTextSize(pixelsToSp(session.getFontRead(), getActivity()));
            }
        });

        // The ReadDetails position keys the banner and the ReadItem position keys the full-screen
        // ad; the second container gets the all-pages banner.
        LinearLayout bannerContainerLayout = rootView.findViewById(R.id.banner_container);
        AdManager bannerAdManager = new AdManager(getActivity());
        bannerAdManager.BuildBannerComponentAdsSomePages(bannerContainerLayout, Constance.BannerPositionB.ReadDetails);
        AdManager fullAdManager = new AdManager(getActivity());
        fullAdManager.BuildFullComponentAds(Constance.FullscreenPosition.ReadItem);

        LinearLayout customeBannerContainerLayout = rootView.findViewById(R.id.custom_container);
        AdManager customeBannerAdManager = new AdManager(getActivity());
        customeBannerAdManager.BuildBannerComponentAdsAllPages(customeBannerContainerLayout);
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingRequest loadingRequest = new LoadingRequest(getActivity());
                // Opens VideoActivity, without extras, only when a network is available. Otherwise
                // a popup shows the no-connection message.
                if (loadingRequest.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    startActivity(intent);
                } else
                    loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from the close button or from cancelling. It requests
        // the close-position full-screen ad before the base class completes the dismissal.
        AdManager fullAdManager = new AdManager(getActivity());
        fullAdManager.BuildFullComponentAds(Constance.FullscreenPosition.ReadCloseDetails);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is used without a dialog. Otherwise the window is
        // stretched to match its parent in both directions and given a transparent background, so
        // the layout supplies the visible frame.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
    }

    /**
     * Divides by the display's scaledDensity, which includes the user's font scale. For example,
     * 42 px at a scaledDensity of 2.0 gives 21 sp.
     */
    public float pixelsToSp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

}
