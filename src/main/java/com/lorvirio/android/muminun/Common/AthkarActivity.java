/*
 * Athkar list screen: onCreate opens the shared database helper, reads an optional category Id
 * from the launching intent, binds the search box and list, builds the ads, then shows progress
 * and loads the list off the main thread through AzkarLoadTask2 given this activity. doSearch
 * queries the database with the typed term and current language, keeps only items that carry a
 * category text for that language, and replaces the list adapter with the result. Views, the
 * database helper, the session and the progress helper are public fields shared with the listener
 * and task objects that receive this activity. onDestroy hides the progress indicator shown during
 * loading.
 */
package com.lorvirio.android.muminun.Common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Adaptes.MainAthkarAdapter;
import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.AzkarLoadTask2;
import unnamed.BackClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener2;
import unnamed.StringUtils;

public class AthkarActivity extends BaseActivity {

    //region General Variable
    public List<String> categoryNames = new ArrayList<>();
    /**
     * Per-category item lists, parallel to categoryNames by index.
     */
    public List<List<AzkarDTOs>> categoryAzkar = new ArrayList<>();
    /**
     * Category passed in as the "Id" extra; stays 0 when the intent carries no extras.
     */
    public int categoryId = 0;
    //endregion
    /////////////////////////////////////////////////////////////////
    //region Controls

    //region View Components
    public LinearLayout custom_container, banner_container;
    public EditText searchEdit;
    public ImageView searchButton, closeButton;
    public RecyclerView recyclerView;
    //endregion
    //endregion

    ///////////////////////////////////////////////////////////////
    //region Objects
    public DBUtili dbUtil;
    public SessionApp session;
    public LoadingRequest loadingHelper;
    //endregion
    public void doSearch(String searchTerm) {
        // Results are collected fresh on each search, so every call fully replaces what the list
        // shows.
        ArrayList<AzkarSqlliteDTOs> filteredList = new ArrayList<>();
        List<AzkarSqlliteDTOs> allItems =
                dbUtil.GetAzkarMain(searchTerm, session.getLang());
        for (int i = 0; i < allItems.size(); i++) {
            AzkarSqlliteDTOs item = allItems.get(i);
            // Skips an item already kept, as judged by the DTO's equals, so duplicate rows from
            // the query appear once.
            if (!filteredList.contains(item)) {
                // Only the branch for the current language code applies, and it keeps the item
                // when that language's category text is non-blank; for example with "ar" an item
                // whose Arabic category is only spaces is dropped. Any language not listed here
                // keeps nothing.
                if (session.getLang().equalsIgnoreCase("es") && item.getCategoryes().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("de") && StringUtils.getCategoryLength(item) > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("fr") && StringUtils.getCategoryLength(item) > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("in") && item.getCategoryid().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("tr") && StringUtils.getCategoryLength(item) > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("ar") && item.getCategoryar().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("zh") && item.getCategoryzh() != null && item.getCategoryzh().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("en") && StringUtils.getCategoryLength(item) > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("ms") && item.getCategoryido() != null && item.getCategoryido().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("bn") && item.getCategorybn() != null && item.getCategorybn().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("hi") && item.getCategoryhi() != null && item.getCategoryhi().trim().length() > 0) {
                    filteredList.add(item);
                } else if (session.getLang().equalsIgnoreCase("ur") && item.getCategoryur() != null && item.getCategoryur().trim().length() > 1) {
                    filteredList.add(item);
                }
            }
        }

        // A new adapter is built for every search with the filtered list and the current
        // categoryId.
        RecyclerView.Adapter recyclerViewAdapter = new MainAthkarAdapter(AthkarActivity.this, filteredList, categoryId);
        recyclerView.setAdapter(recyclerViewAdapter);

    }


    @Override
    public void onBackPressed() {
        // Returns by starting HomeActivity with the AthkarCloseList value in the "BackAds" extra
        // and finishing this screen.
        Intent homeIntent = new Intent(AthkarActivity.this, HomeActivity.class);
        homeIntent.putExtra("BackAds", Constance.FullscreenPosition.AthkarCloseList);
        logAndStartActivity(this, homeIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the session and the progress helper before the superclass call, replacing the
        // instances made in onCreate.
        session = new SessionApp(this);
        loadingHelper = new LoadingRequest(this);
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            case Configuration.ORIENTATION_PORTRAIT:

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadingHelper is kept in a field because the progress shown below is hidden again in
        // onDestroy.
        session = new SessionApp(this);
        loadingHelper = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity's window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_athkar);

        //////////////////////////////////////////////////////
        //region Open DataBase
        dbUtil = DBUtili.getInstance(MyApplication.getInstance());
        dbUtil.openDB();
        //endregion

        Bundle bunde = getIntent().getExtras();
        // getExtras is null when the intent has no extras at all.
        if (bunde != null) {
            categoryId = bunde.getInt("Id");
        }

        closeButton = findViewById(R.id.Close);
        searchButton = findViewById(R.id.SearchImg);
        searchEdit = findViewById(R.id.SearchEdx);
        recyclerView = findViewById(R.id.recycler_view);
        banner_container = findViewById(R.id.banner_container);
        custom_container = findViewById(R.id.custom_container);
        // A grid with a span of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Custom ads use the Fatawa ad type in their own container, alongside the page banner and
        // a full-screen ad at the HomeAthkar position.
        new AdManager(this).BuildComponentCustomAds(this, custom_container, Constance.AD_TYPE_FATAWA);
        new AdManager(this).BuildBannerComponentAdsAllPages(banner_container);
        // Build force fullscreen ads
        new AdManager(this).BuildFullComponentAds(Constance.FullscreenPosition.HomeAthkar);

        //////////////////////////////////////////////////////
        //region Async Load DataBase into list
        loadingHelper.showProgress();
        // Progress is shown first, then the load runs on a newly created single-thread executor so
        // the database read stays off the main thread.
        Executors.newSingleThreadExecutor().execute(new AzkarLoadTask2(this));
        //endregion

        /////////////////////////////////////////////////////////
        // Attach Click Event
        closeButton.setOnClickListener(new BackClickListener(this));
        // Search can start from the button or from the keyboard action on the text field.
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener2(this));

        // Attach Click Event
        /////////////////////////////////////////////////////////

    }

    @Override
    public void onDestroy() {
        // Hides the indicator so it is not left showing if the screen closes while the background
        // load is still running.
        loadingHelper.hideProgress();
        super.onDestroy();
    }

    /**
     * Logs the call and starts the activity when an intent is given.
     */
    public static void logAndStartActivity(Activity activity, Intent intent) {
        // Logs first and then returns without starting anything when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
