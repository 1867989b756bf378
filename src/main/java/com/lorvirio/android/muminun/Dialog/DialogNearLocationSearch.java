/*
 * Presents a full-screen list of locations in a single-column RecyclerView, one row per location
 * labelled with its English city and country. When the view is created, LocationSearchTask returns
 * the current locations list from its background step and, on the main thread, wraps it in a new
 * LocationSearchAdapter. Each row gets a LocationItemClickListener built from the adapter and that
 * row's item, and the adapter keeps a reference back to the dialog. InterfaceCommunicator is the
 * callback type for handing a chosen TestDTOs to NearMosqueActivity, set through
 * onAttach(NearMosqueActivity). Dismissal cancels the task.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Common.NearMosqueActivity;
import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.LocationSearchCloseClickListener;
import unnamed.LocationSearchIconClickListener;
import unnamed.LocationSearchTextWatcher;
import unnamed.LocationSearchEditorActionListener;
import unnamed.LocationItemClickListener;
import unnamed.StringUtils;

public class DialogNearLocationSearch extends DialogFragment {

    public View rootView;

    public ImageView closeIcon, searchIcon;

    public EditText searchInput;

    public RecyclerView recyclerView;

    /**
     * Starts empty, and nothing in this class adds to it, so the list shows whatever another
     * caller has put here by the time the task runs.
     */
    public List<TestDTOs> locations = new ArrayList<>();

    /**
     * Kept so that onDismiss can cancel it.
     */
    public AsyncTask<String, List<TestDTOs>, List<TestDTOs>> searchTask;

    public InterfaceCommunicator interfaceCommunicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    public interface InterfaceCommunicator {
        void sendRequestCode(TestDTOs selectedLocation);
    }

    /**
     * This overload takes NearMosqueActivity and does not override the framework's onAttach, so
     * the framework never calls it and the caller has to. The cast throws ClassCastException if
     * that activity does not implement InterfaceCommunicator.
     */
    public void onAttach(NearMosqueActivity activity) {
        interfaceCommunicator = (InterfaceCommunicator) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_location, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        SessionApp sessionApp = new SessionApp(getActivity());
        LoadingRequest loadingRequest = new LoadingRequest(getActivity());
        GPSTracker gpsTracker = new GPSTracker(getActivity());
        searchIcon = (ImageView) rootView.findViewById(R.id.SearchImg);
        searchInput = (EditText) rootView.findViewById(R.id.SearchEdx);
        closeIcon = (ImageView) rootView.findViewById(R.id.Close);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Executed with no arguments; the task ignores its parameters anyway.
        searchTask = new LocationSearchTask().execute();


        closeIcon.setOnClickListener(new LocationSearchCloseClickListener(this));

        // Set click listeners for the search options
        searchIcon.setOnClickListener(new LocationSearchIconClickListener(this));

        // Add a text change listener to perform live search
        searchInput.addTextChangedListener(new LocationSearchTextWatcher(this));

        searchInput.setOnEditorActionListener(new LocationSearchEditorActionListener(this));

        return rootView;
    }

    public class LocationSearchTask extends AsyncTask<String, List<TestDTOs>, List<TestDTOs>> {

        /**
         * Returns the same list object, unfiltered and uncopied, so the adapter and the dialog
         * share it.
         */
        @Override
        public List<TestDTOs> doInBackground(String... strings) {
            // The results are the already loaded location list
            List<TestDTOs> searchResult = locations;

            return searchResult;
        }

        @Override
        public void onPostExecute(List<TestDTOs> setting_service) {
            // Update the UI with the search results
            LocationSearchAdapter adapter = new LocationSearchAdapter(getActivity(), setting_service);
            recyclerView.setAdapter(adapter);
        }
    }

    public class LocationSearchAdapter extends RecyclerView.Adapter {

        public List<TestDTOs> items;
        /**
         * Reference to the enclosing dialog, reachable from the adapter.
         */
        public DialogNearLocationSearch dialog = DialogNearLocationSearch.this;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView favoriteIcon;
            public TextView titleText;

            public LinearLayout masterLayout;

            public MyViewHolder(View view) {
                super(view);
                favoriteIcon = (ImageView) view.findViewById(R.id.Favorite);
                titleText = (TextView) view.findViewById(R.id.Title);
                masterLayout = (LinearLayout) view.findViewById(R.id.master);
                // Rows reuse the item_azkar layout, and its favorite icon is hidden for every
                // location.
                favoriteIcon.setVisibility(View.GONE);
            }
        }

        public LocationSearchAdapter(Context context, List<TestDTOs> setting_service) {
            this.items = setting_service;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = StringUtils.inflateView(parent, R.layout.item_azkar, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            TestDTOs item = items.get(position);

            // A city of Cairo and a country of Egypt shows as "Cairo, Egypt"; a null field prints
            // as "null".
            viewHolder.titleText.setText(item.getCityEn() + ", " + item.getCountryEn());

            // A new listener is made on each bind, so a recycled row always carries the item for
            // its current position.
            viewHolder.masterLayout.setOnClickListener(new LocationItemClickListener(this, item));




        }

        @Override
        public int getItemCount() {
            // The list from the task is used as given, so a null list would make this throw
            // NullPointerException.
            return items.size();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (searchTask != null) {
            // cancel(true) may interrupt a running background step, and a cancelled AsyncTask
            // calls onCancelled instead of onPostExecute, so no adapter is set after dismissal.
            searchTask.cancel(true);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // Window sizing is applied here, once the dialog exists: MATCH_PARENT for both dimensions
        // and a background colour value of 0, through the StringUtils helpers.
        super.onStart();
        Dialog setting_service = getDialog();
        if (setting_service != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(setting_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

}
