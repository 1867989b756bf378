/*
 * Shows a full-screen search dialog with an edit field, a search icon and a list of ayahs.
 * onCreateView opens the database and wires up four inputs, each to a listener that holds this
 * dialog: the close icon, the search icon, text changes and the keyboard's editor action. It then
 * runs LoadSearchTask on a background thread. A progress indicator is shown on every resume and
 * hidden on dismiss. Results appear through quranSearchAdapter as one text row per ayah, each with
 * an AyahClickListener. Requests reach the host through InterfaceCommunicator, which is set by
 * onAttach, onAttach2 or, after recreation, from the activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Common.QuranActivity;
import com.lorvirio.android.muminun.Common.QuranVerticalActivity;
import com.lorvirio.android.muminun.DTO.ayahs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.AyahClickListener;
import unnamed.DismissOnClickListener;
import unnamed.LoadSearchTask;
import unnamed.QuranSearchClickListener;
import unnamed.QuranSearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.StringUtils;

@SuppressLint("ValidFragment")
public class DialogQuranSearchReadList extends DialogFragment {

    /**
     * Not assigned anywhere in this class. It is public, like the view fields, so the listeners
     * and LoadSearchTask can reach it through the dialog they are given.
     */
    public String searchQuery;
    //backing view
    public View rootView;
    public DBUtili dbUtili;
    public ImageView closeButton, searchButton;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public InterfaceCommunicator interfaceCommunicator;
    public LoadingRequest loadingRequest;

    // ================= ================= support request code from fragment
    // attach to an activity
    public void onAttach(QuranActivity quranActivity) {
        // An overload, not the lifecycle onAttach(Context). Until the host calls it or onAttach2,
        // interfaceCommunicator stays null, unless the dialog was recreated.
        interfaceCommunicator = quranActivity;
    }

    public void onAttach2(QuranVerticalActivity quranVerticalActivity) {
        interfaceCommunicator = quranVerticalActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must precede onCreateDialog, so it is set here.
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
        // Inflated without attaching, because the dialog window receives this view later. That
        // ordering is also what lets requestFeature below still take effect.
        rootView = inflater.inflate(R.layout.fragment_search_location, container, false /* not attach to root */);
        // removing title bars (Borders)
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        //  App Language
        SessionApp sessionApp = new SessionApp(getActivity());
        //  init
        loadingRequest = new LoadingRequest(getActivity());
        // data base connections
        dbUtili = DBUtili.getInstance(MyApplication.getInstance());
        // Opens the shared DBUtili instance before LoadSearchTask starts on its own thread.
        dbUtili.openDB();
        // Without an activity, no views are wired and no search data is loaded; the bare layout is
        // returned.
        if (getActivity() != null) {
            //  define fields
            searchButton = (ImageView) rootView.findViewById(R.id.SearchImg);
            searchEdit = (EditText) rootView.findViewById(R.id.SearchEdx);
            closeButton = (ImageView) rootView.findViewById(R.id.Close);
            // init
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            closeButton.setOnClickListener(new DismissOnClickListener(DialogQuranSearchReadList.this));
            // Searches can be triggered three ways, and each handler gets this dialog:
            // QuranSearchClickListener for the icon, SearchTextWatcher for typing and
            // QuranSearchEditorActionListener for the keyboard action.
            searchButton.setOnClickListener(new QuranSearchClickListener(this));
            searchEdit.addTextChangedListener(new SearchTextWatcher(this));
            searchEdit.setOnEditorActionListener(new QuranSearchEditorActionListener(this));
            // load the search data in the background
            Executors.newSingleThreadExecutor().execute(new LoadSearchTask(this));
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Same window sizing as the other dialogs: MATCH_PARENT both ways, with the result
            // passed to setWindowBackgroundColor with a transparent colour.
            StringUtils.setWindowBackgroundColor(Color.TRANSPARENT, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onResume() {
        // There is no once-only flag here, so the progress indicator is shown on each resume,
        // including a return from another screen; only onDismiss hides it.
        super.onResume();
        //show progress bar
        loadingRequest.showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hiding comes before super.onDismiss, so the indicator goes away however the dialog
        // closes.
        loadingRequest.hideProgress();
        super.onDismiss(dialog);
    }


    // InterfaceCommunicator
    public interface InterfaceCommunicator {
        /**
         * Both QuranActivity and QuranVerticalActivity implement this, since onAttach and
         * onAttach2 assign them to it.
         */
        void sendSearchRequestCode(int code);
    }

    public class quranSearchAdapter extends RecyclerView.Adapter {

        public List<ayahs> ayahList;
        public DialogQuranSearchReadList dialog = DialogQuranSearchReadList.this;

        public quranSearchAdapter(Context context, List<ayahs> items) {
            // Keeps the caller's list object itself rather than a copy, so the row count follows
            // that list.
            ayahList = items;
            SessionApp sessionApp = new SessionApp(context);
        }

        @Override
        public int getItemCount() {
            return ayahList.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            try {
                if (ayahList.size() > 0) {
                    // The ayah at this position supplies the row text; a null text shows as the
                    // word "null" through the string concatenation.
                    final ayahs monument = ayahList.get(i);
                    viewHolder.titleText.setText("" + monument.text);
                    // set on items click listener
                    viewHolder.masterLayout.setOnClickListener(new AyahClickListener(this,monument));
                }
            } catch (Exception e) {
                // Any binding failure is only printed, so a bad row stays partly bound instead of
                // stopping the list.
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // There is only one row type, so the int argument is ignored and every holder uses
            // item_search_word.
            View v = StringUtils.inflateView(viewGroup, R.layout.item_search_word, viewGroup, false);
            return new MyViewHolder(v);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public LinearLayout masterLayout;

            /**
             * Looks up the Title text and the master layout, which takes the click listener in
             * onBindViewHolder.
             */
            public MyViewHolder(final View context) {
                super(context);
                titleText = (TextView) context.findViewById(R.id.Title);
                masterLayout = (LinearLayout) context.findViewById(R.id.master);
            }
        }
    }
}
