/*
 * Shows a full-screen location search whose results are listed as "city, country" rows in a
 * one-column RecyclerView. onCreateView opens the shared database through DBUtili and binds the
 * search field, buttons and list. It then hands this fragment to a LocationSearchLoadTask on a
 * background executor. The close button, search button, text changes and keyboard action are each
 * handled by a listener that also receives this fragment. Rows are built by the inner
 * LocationSearchAdapter, which gives each row a LocationItemClick with its TestDTOs entry, and a
 * chosen entry can reach the host through InterfaceCommunicator once onAttach has stored it.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.LocationItemClick;
import unnamed.LocationSearchCloseListener;
import unnamed.LocationSearchClickListener;
import unnamed.LocationSearchEditorActionListener;
import unnamed.LocationSearchLoadTask;
import unnamed.LocationSearchTextWatcher;
import unnamed.StringUtils;

public class DialogLocationSearch extends DialogFragment {


    /**
     * Singleton obtained with the application context, so it holds no reference to this fragment's
     * activity; it is opened in onCreateView before the load task starts.
     */
    public  com.lorvirio.android.muminun.Utility.DBUtili dbUtil;

    public View rootView;

    public LoadingRequest loadingRequest;

    public ImageView searchButton;
    public ImageView closeButton;
    public EditText searchEditText;
    public String searchText;

    public RecyclerView recyclerView;

    /**
     * Initialised empty, so size checks on this field never meet null.
     */
    public List<TestDTOs> locations = new ArrayList<>();

    /**
     * Callback the host implements to receive the selected TestDTOs entry.
     */
    public interface InterfaceCommunicator {
        void sendRequestCode(TestDTOs data);
    }

    public InterfaceCommunicator interfaceCommunicator;


    public DialogLocationSearch () {

    }

    /**
     * This is an overload taking SelectLocationActivity, not the framework's onAttach(Activity),
     * so it runs only when called explicitly; until then interfaceCommunicator stays null. The
     * cast throws ClassCastException if the activity does not implement InterfaceCommunicator.
     */
    public void onAttach(SelectLocationActivity activity) {

        interfaceCommunicator = (InterfaceCommunicator) activity;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_location, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        SessionApp sessionApp = new SessionApp(getActivity());
        loadingRequest = new LoadingRequest(getActivity());

        dbUtil = com.lorvirio.android.muminun.Utility.DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();

        searchButton = (ImageView) rootView.findViewById(R.id.SearchImg);
        searchEditText = (EditText) rootView.findViewById(R.id.SearchEdx);
        closeButton = (ImageView) rootView.findViewById(R.id.Close);

        // setup recyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Every field above is assigned before the task starts, so the task, which receives this
        // fragment, sees them set; its work runs off the main thread.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new LocationSearchLoadTask(this));

        closeButton.setOnClickListener(new LocationSearchCloseListener(this));

        searchButton.setOnClickListener(new LocationSearchClickListener(this));

        searchEditText.addTextChangedListener(new LocationSearchTextWatcher(this));

        searchEditText.setOnEditorActionListener(new LocationSearchEditorActionListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Skips window sizing when the fragment is not shown as a dialog.
        if (dialog != null) {
            StringUtils.setWindowBackgroundColor(0, StringUtils.setDialogLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        }

    }




    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    /**
     * Binds each TestDTOs entry to an item_azkar row. It keeps the list reference it is given, so
     * later changes to that list show once the adapter is notified.
     */
    public class LocationSearchAdapter extends RecyclerView.Adapter {

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public LinearLayout masterLayout;
            public ImageView favoriteIcon;


            public MyViewHolder(View view) {
                super(view);

                favoriteIcon = (ImageView) view.findViewById(R.id.Favorite);
                titleView = (TextView) view.findViewById(R.id.Title);
                masterLayout = (LinearLayout) view.findViewById(R.id.master);

                // The favourite icon from the shared row layout is hidden for search results; if
                // R.id.Favorite is missing from the layout, this line throws NullPointerException.
                favoriteIcon.setVisibility(View.GONE);
            }
        }

        public List<TestDTOs> locations;
        /**
         * Exposes the enclosing fragment to code that holds only the adapter, such as the
         * LocationItemClick created for each row.
         */
        public DialogLocationSearch dialog = DialogLocationSearch.this;

        public LocationSearchAdapter(Context context, List<TestDTOs> location) {

            this.locations =  location;
        }

        @Override
        public int getItemCount() {
            // Throws NullPointerException if the adapter was built with a null list.
            return locations.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast always holds because onCreateViewHolder creates only MyViewHolder
            // instances.
            final MyViewHolder _holder  = (MyViewHolder) holder;

            final TestDTOs location = locations.get(position);

            // For a city "Cairo" in country "Egypt" the row reads "Cairo, Egypt". A null name
            // prints as "null" through string concatenation.
            _holder.titleView.setText(location.getCityEn() + ", " + location.getCountryEn());

            // A new listener is set on every bind, so a recycled row always carries the entry for
            // its current position.
            _holder.masterLayout.setOnClickListener(new LocationItemClick(this, location));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type gets this same layout.
            View itemView = StringUtils.inflateView(parent, R.layout.item_azkar, parent,false);

            return new LocationSearchAdapter.MyViewHolder(itemView);
        }

    }

}
