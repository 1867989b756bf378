/*
 * Shows a single-column list of hadith for the category named by the intent's "Type" extra,
 * fetched from the remote API. Fetching uses two network calls: doSearch posts a JSON login with
 * fixed credentials and hands the reply to TokenCallback together with the type and keyword, and
 * requestHadith sends a GetHadith request with a bearer token and passes the reply to
 * SubHadithCallback. onCreate starts the first search with an empty keyword, and the search button
 * and the field's editor action get listeners bound to this activity.
 */
package com.lorvirio.android.muminun.Common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CloseClickListener4;
import unnamed.SearchEditorActionListener;
import unnamed.StringUtils;
import unnamed.SubHadithCallback;
import unnamed.SubHadithSearchClickListener;
import unnamed.TokenCallback;

public class SubHadithActivity extends BaseActivity {


    // Declaring class variables
    public LoadingRequest loadingRequest;
    public ImageView closeButton;
    public ImageView searchButton;
    public EditText searchField;
    public RecyclerView recyclerView;
    public DBUtili database;
    /**
     * Category sent with every hadith request; it is read from the "Type" extra and stays null
     * when the activity starts without extras.
     */
    public String type;

    public List<HadithDTOs> hadiths = new ArrayList<>();

    // Requests the hadith list with the given access token
    public static void requestHadith(SubHadithActivity activity, String token, String type, String searchKeyword) {
        // Headers are rebuilt on each call, and the token goes into Authorization as a bearer
        // value.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + token);
        APIClient.GetApi().GetHadith(headers, type, searchKeyword).enqueue(new SubHadithCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initializing session data
        SessionApp session = new SessionApp(this);
        // Initializing loading request data
        loadingRequest = new LoadingRequest(this);

        // Setting content view
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_sub_hadith);

        // Opening database
        database = DBUtili.getInstance(MyApplication.getInstance());
        database.openDB();

        // Retrieving extras from intent
        Bundle intentExtras = getIntent().getExtras();

        // Checking if intent extras is not null
        if (intentExtras != null) {
            // Retrieving type from intent extras
            type = intentExtras.getString("Type");

            // Initializing UI components and setting listeners
            closeButton = findViewById(R.id.Close);
            // All view setup sits inside the extras check, so an intent without extras leaves
            // these fields null and starts no search.
            searchButton = findViewById(R.id.SearchImg);
            searchField = findViewById(R.id.SearchEdx);

            // Setting up recycler view
            recyclerView = findViewById(R.id.recycler_view);
            // A grid with a span count of 1 lays the items out in a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(SubHadithActivity.this, 1));

            // Setting up banner and full ads
            LinearLayout adContainer = findViewById(R.id.banner_container);
            AdManager adManager = new AdManager(SubHadithActivity.this);
            adManager.BuildBannerComponentAdsAllPages(adContainer);
            // A second AdManager instance handles the fullscreen ad, tagged with the hadith book
            // position.
            adManager = new AdManager(SubHadithActivity.this);
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.HadethBook);

            // Setting click listeners for buttons and editor action listener for search field
            closeButton.setOnClickListener(new CloseClickListener4(SubHadithActivity.this));
            searchButton.setOnClickListener(new SubHadithSearchClickListener(SubHadithActivity.this));
            searchField.setOnEditorActionListener(new SearchEditorActionListener(SubHadithActivity.this));

            // Calling do search method with empty query string
            doSearch("");
        }
    }


    @Override
    public void onBackPressed() {

        // Back opens HadithActivity with the close-book ad position as the BackAds extra, then
        // finishes this screen before the default back handling runs.
        Intent intent = new Intent(this, HadithActivity.class);
        intent.putExtra("BackAds", Constance.FullscreenPosition.HadethCloseBook);

        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    public void doSearch(String searchKeyword) {

        String type = this.type;
        // The returned object is the login body that receives the credentials below.
        JSONObject jsonRequest = StringUtils.showProgressAndCreateJson(loadingRequest);

        try {
            jsonRequest.put("UserName", Constance.ParamA);
            jsonRequest.put("Password", Constance.ParamB);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The body is the serialized JSON, sent as UTF-8 application/json.
        RequestBody key = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest.toString());
        HashMap<String, String> requestContent = StringUtils.createSingletonMap("Content-Type", "application/json");

        // The keyword and the type copied above travel with TokenCallback, which receives the
        // login reply; requestHadith is the static call that fetches hadith once a token is
        // available.
        APIClient.GetApi().login(requestContent, key).enqueue(new TokenCallback(this, type, searchKeyword));
    }
}
