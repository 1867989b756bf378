/*
 * Shows the surah list in a full-screen dialog and keeps a host of type InterfaceCommunicator for
 * sending request codes. The host passes itself in through onAttach or onAttach2 before showing
 * the dialog. onCreateView opens the database, sets up a vertical list and starts QuranListLoader
 * on a background thread. onResume shows a progress indicator that onDismiss hides. The inner
 * quranAdapter spreads ad slots among the surah rows and binds each row with its localized name,
 * numbers and revelation type, plus a SurahClickListener.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Common.QuranActivity;
import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.QuranListLoader;
import unnamed.QuranReadListDismissListener;
import unnamed.StringUtils;
import unnamed.SurahClickListener;

/**
 * Lint's ValidFragment check is suppressed because of the int constructor. When the framework
 * recreates the fragment it uses the no-argument constructor, so initialPage falls back to 1.
 */
@SuppressLint("ValidFragment")
public class DialogQuranReadList extends DialogFragment {
    /**
     * This field is static, so it points at the list of the most recently created view across all
     * instances, and code can reach it without a dialog reference.
     */
    public static RecyclerView recycler_view;
    public TextView Title;
    //backing view
    public View rootView;
    public ImageView Close;
    /**
     * Defaults to 1 and is only replaced through the int constructor.
     */
    public int initialPage = 1;
    public DBUtili dbUtili;
    public LoadingRequest loadingRequest;
    /**
     * Reset to false in each onCreateView and set by the first onResume after that. The progress
     * indicator therefore appears once per created view, not on every resume.
     */
    private boolean progressShown;
    // ================= ================= support request code from fragment
    public InterfaceCommunicator interfaceCommunicator;

    /**
     * This is an overload, not the lifecycle onAttach(Context), so the host must call it (or
     * onAttach2) itself. The assignment compiles because QuranActivity implements
     * InterfaceCommunicator.
     */
    public void onAttach(QuranActivity quranActivity) {
        interfaceCommunicator = quranActivity;
    }

    /**
     * Same as onAttach, for a QuranVerticalActivity host.
     */
    public void onAttach2(QuranVerticalActivity quranVerticalActivity) {
        interfaceCommunicator = quranVerticalActivity;
    }

    public DialogQuranReadList() {

    }

    public DialogQuranReadList(int initialPage) {
        this.initialPage = initialPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        // A recreated list is attached to no host by its caller; both hosts take its requests.
        if (savedInstanceState != null) {
            interfaceCommunicator = (InterfaceCommunicator) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // creating the dialog object
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // return it
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_quran, container, false /* not attach to root */);
        // removing title bars (Borders)
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        //  App Language
        SessionApp sessionApp = new SessionApp(getActivity());
        // Created per view. onResume and onDismiss both use it, so they depend on onCreateView
        // having run first.
        loadingRequest = new LoadingRequest(getActivity());
        progressShown = false;
        // data base connections
        dbUtili = DBUtili.getInstance(MyApplication.getInstance());
        // Opens the shared DBUtili instance, obtained with the application context, before the
        // background loader is started.
        dbUtili.openDB();
        // Views and the loader are set up only while the fragment has an activity; otherwise the
        // inflated view is returned bare.
        if (getActivity() != null) {
            //  define fields
            Close = (ImageView) rootView.findViewById(R.id.Close);
            Title = (TextView) rootView.findViewById(R.id.Title);
            // init
            recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            // Vertical and not reversed, so surah rows run from top to bottom.
            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            Title.setText("");
            // The close icon gets a QuranReadListDismissListener that holds this dialog.
            Close.setOnClickListener(new QuranReadListDismissListener(DialogQuranReadList.this));
            // load the surah list in the background
            Executors.newSingleThreadExecutor().execute(new QuranListLoader(DialogQuranReadList.this));

        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to MATCH_PARENT in both directions and passes the result to
            // setWindowBackgroundColor with a transparent colour.
            StringUtils.setWindowBackgroundColor(Color.TRANSPARENT, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //show progress bar once per created view, while the list loads
        if (!progressShown) {
            progressShown = true;
            loadingRequest.showProgress();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // hideProgress runs before super.onDismiss, so the indicator is removed however the dialog
        // is closed.
        loadingRequest.hideProgress();
        super.onDismiss(dialog);
    }

    /**
     * A non-static inner class, so each adapter belongs to one dialog. Its dialog field exposes
     * that dialog to listeners such as SurahClickListener, which receive the adapter.
     */
    public class quranAdapter extends RecyclerView.Adapter {
        public List<QuranDTOs> items;
        public Context context;
        public SessionApp session;
        /**
         * Taken from the constructor's id; a value of 3 hides the page number on every surah row.
         */
        public int layoutMode = 0;
        public AdManager adManager;
        public DialogQuranReadList dialog = DialogQuranReadList.this;

        public quranAdapter(Context context, int id, List<QuranDTOs> items) {
            this.context = context;
            this.layoutMode = id;
            // Builds a new list so the null ad markers can be inserted without changing the
            // caller's list.
            this.items = new ArrayList<>();
            // a null entry marks an ad slot before every sixth surah
            for (int i = 0; i < items.size(); i++) {
                // Example: 14 surahs give 16 entries, with a null at position 6 before surah index
                // 6 and at position 13 before surah index 12. Index 0 never gets one, and an empty
                // input leaves the list empty.
                if (i % 6 == 0 && i > 0) {
                    this.items.add(null);
                    this.items.add(items.get(i));
                } else {
                    this.items.add(items.get(i));
                }
            }
            session = new SessionApp(context);
            adManager = new AdManager(context);
        }

        /**
         * The int passed in is the view type from getItemViewType, not a position. A value of 3
         * builds an ad holder from item_ad_recycler; any other value builds a surah row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            RecyclerView.ViewHolder vh;
            View v = null;
            if (position == 3) {
                v = StringUtils.inflateView(viewGroup, R.layout.item_ad_recycler, viewGroup, false);
                vh = new AdViewHolder(v);
            } else {
                v = StringUtils.inflateView(viewGroup, R.layout.item_row_sorah, viewGroup, false);
                vh = new CustomViewHolder(v);
            }
            return vh;
        }

        @Override
        public int getItemCount() {

            return items.size();
        }

        /**
         * Null entries, the ad markers from the constructor, map to type 3; every surah maps to 2.
         */
        @Override
        public int getItemViewType(int position) {
            if (items.get(position) == null) {
                return 3;
            } else {
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            // Both holder kinds extend MyViewHolder, so this cast works for either type.
            final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            try {
                if (items.size() > 0) {
                    if (myViewHolder.getItemViewType() == 3) {
                        AdViewHolder adViewHolder = (AdViewHolder) myViewHolder;
                        // A recycled ad holder may already carry a banner. A new one, at the
                        // SurQuranListen position, is built only when hasViewChild reports false
                        // for its container.
                        if (!LoadingRequest.hasViewChild(adViewHolder.adContainer)) {
                            adManager.BuildBannerComponentAdsSomePages(adViewHolder.adContainer, Constance.BannerPositionB.SurQuranListen);
                        }
                    } else {
                        final CustomViewHolder customViewHolder = (CustomViewHolder) myViewHolder;
                        final QuranDTOs quranDTOs = items.get(position);
                        // Numbers are formatted with the locale of the app language from
                        // SessionApp, the same value that picks the Arabic or English surah name
                        // below.
                        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(session.getLang()));
                        customViewHolder.titleText.setText(session.getLang().equalsIgnoreCase("ar") ? quranDTOs.name : quranDTOs.englishName);
                        // The page shown is the page of the surah's first ayah. An empty ayahs
                        // list throws here, and the catch below only prints the trace, leaving the
                        // row partly bound.
                        customViewHolder.pageNumberText.setText("" + numberFormat.format(quranDTOs.ayahs.get(0).page));
                        customViewHolder.suraNumberText.setText("" + numberFormat.format(quranDTOs.id));
                        // A revelationType of "meccan", in any letter case, gives the makkiyah
                        // string; any other value gives madaniyyah.
                        customViewHolder.metadataText.setText(quranDTOs.revelationType.equalsIgnoreCase("meccan") ? context.getString(R.string.makkiyah)
                                : context.getString(R.string.madaniyyah));
                        if (layoutMode == 3) {
                            customViewHolder.pageNumberText.setVisibility(View.GONE);
                        }
                        // The listener gets both this adapter and the surah, so it can reach the
                        // dialog through the adapter's dialog field.
                        customViewHolder.masterLayout.setOnClickListener(new SurahClickListener(this,quranDTOs));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * A common base type, so onBindViewHolder can cast any holder before checking its type.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(final View context) {
                super(context);

            }
        }

        public class CustomViewHolder extends MyViewHolder {
            public TextView suraNumberText, titleText, pageNumberText, metadataText;
            public LinearLayout masterLayout;

            public CustomViewHolder(final View context) {
                super(context);

                this.suraNumberText = (TextView) context.findViewById(R.id.suraNumber);
                this.titleText = (TextView) context.findViewById(R.id.title);
                this.masterLayout = (LinearLayout) context.findViewById(R.id.master);
                this.metadataText = (TextView) context.findViewById(R.id.metadata);
                this.pageNumberText = (TextView) context.findViewById(R.id.pageNumber);
            }
        }

        public class AdViewHolder extends MyViewHolder {
            public LinearLayout adContainer;

            public AdViewHolder(final View context) {
                super(context);

                // In item_ad_recycler the ad container is the view with id master.
                adContainer = (LinearLayout) context.findViewById(R.id.master);
            }
        }
    }

    // InterfaceCommunicator
    public interface InterfaceCommunicator {
        /**
         * Both QuranActivity and QuranVerticalActivity implement this, as the assignments in
         * onAttach and onAttach2 show.
         */
        void sendRequestCode(int code);
    }
}
