/*
 * Shows a full-screen dialog with a vertical list of audio items, in one of two modes picked by
 * `type`. In mode 1 the rows are titled from sura names, and in any other mode from library
 * titles. Once the dialog is attached, onCreateView enqueues a login request and passes its
 * result, together with this dialog, to a callback object. loadLibrary and loadQuraaItems take a
 * bearer token, fetch a JSON array into `libraries`, and put a SubSoundAdapter on the static
 * `recycler_view`. Both rely on onCreateView having set `loadingRequest` and `recycler_view`
 * first. The adapter reads the dialog's `type` and `playingIndex` on every bind.
 */
package com.lorvirio.android.muminun.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.LibraryDTOs;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AudioListTokenCallback;
import unnamed.LibraryListTypeToken;
import unnamed.PlayClickListener;
import unnamed.StringUtils;
import unnamed.CloseClickListener6;
import unnamed.LoginQuranCallback;

/**
 * Dialog listing audio items in two modes chosen by type. The fields set through the four-argument
 * constructor are kept in the saved state, from which onCreate restores them after the system
 * recreates the dialog through the empty constructor.
 */
@SuppressLint("ValidFragment")
public class DialogAudioList extends DialogFragment {

    public ImageView closeButton,backButton;
    public TextView titleView;
    /**
     * Each loader replaces this list as a whole. The adapter copies it and inserts ad slots, so
     * adapter positions do not match indexes in this list once an ad slot has been inserted.
     */
    public List<LibraryDTOs> libraries=new ArrayList<>();
    public int sectionId;
    /**
     * A value of 1 selects sura-name titles, the sectionId-based login callback and the
     * Quran-listen ad positions. Every other value takes the library branches, but onCreateView
     * sets a title only for 1 and 2.
     */
    public int type=1;
    public String title;
    public String subtitle;
    public LinearLayout bannerContainer,customContainer;
    /**
     * Compared against adapter positions, which count ad slots; -1 matches no row, so every row
     * then shows the play icon.
     */
    public int playingIndex=-1;
    public int selectedIndex=-1;

    /**
     * Created in onCreateView; the loaders, onResume and onDismiss all call it, so they depend on
     * onCreateView having run.
     */
    public LoadingRequest loadingRequest;
    public View rootView;
    /**
     * Being static, this field is shared by every instance of the dialog, and the loaders put
     * their adapter on whichever view the latest onCreateView stored.
     */
    public static RecyclerView recycler_view;


    /**
     * Opens a DialogPlayer built from the given details through this fragment's fragment manager,
     * under the tag "Dialog".
     */
    public  void DialogPlayerPoPup(int soundId,String title,String link,String image,String sheekhName,String fullName,boolean showFavorite)
    {
        DialogPlayer topUpCategory= new DialogPlayer(soundId,title,link,image,sheekhName,fullName,showFavorite);
        topUpCategory.show(getFragmentManager(),"Dialog");
    }



    /**
     * Keeps its own item list in which a null entry marks an ad slot; getItemViewType maps null to
     * 3 and items to 2, and the bind and create methods branch on those numbers.
     */
    public class SubSoundAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<LibraryDTOs> items;
        public SessionApp session;
        public AdManager adManager;
        public DialogAudioList dialog = DialogAudioList.this;


        public SubSoundAdapter(Context context, List<LibraryDTOs> items) {
            this.context = context;
            // The adapter fills a new list instead of keeping the caller's, so later changes to
            // the passed list do not reach the adapter.
            this.items=new ArrayList<>();

                // an ad slot (null) after every 9 items
                for (int i=0;i<items.size();i++){
                    // Worked example with 20 items: a null goes in before item 9 and before item
                    // 18, giving 22 entries: items 0 to 8, ad, 9 to 17, ad, 18 and 19. Nine or
                    // fewer items give no ad slot, and no list ends with one.
                    if (i%9==0){
                        if (i>0 ){
                            this.items.add(null);
                        }
                    }
                    this.items.add(items.get(i));

                }


            // The session is read on each bind to pick the title language; the ad manager builds
            // the banners for ad slots.
            session=new SessionApp(context);
            adManager=new AdManager(context);
        }


        /**
         * Common base type, so onBindViewHolder can cast any holder before checking its view type.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }


        /**
         * Row holder for a real item, with the play button, favorite button and title used in
         * binding.
         */
        public class CustomViewHolder extends MyViewHolder{
            public ImageView playButton,favoriteButton;
            public TextView titleView;

            public CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                favoriteButton=itemView.findViewById(R.id.Favorite);
                titleView=itemView.findViewById(R.id.Title);
                LinearLayout master=itemView.findViewById(R.id.master);
                playButton=itemView.findViewById(R.id.PLay);
            }
        }

        /**
         * Holds the container into which an ad slot's banner is built.
         */
        public class AdViewHolder extends MyViewHolder{

            public LinearLayout container;


            public AdViewHolder(@NonNull View itemView) {
                super(itemView);
                container=itemView.findViewById(R.id.master);



            }
        }



        @Override
        public int getItemViewType(int position) {


            // Only the null entries inserted by the constructor yield type 3.
            if(items.get(position)==null){

                return 3;
            }

            return 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MyViewHolder holder;

            // Type 3 inflates the ad row layout; any other type inflates the audio row layout.
            if (viewType==3){

                //inflate your layout and pass it to view holder

                View v = StringUtils.inflateView(parent, R.layout.item_ad_recycler, parent, false);
                holder = new AdViewHolder(v);
            }  else{
                //inflate your layout and pass it to view holder
                View v = StringUtils.inflateView(parent, R.layout.item_sub_audio, parent, false);
                holder = new CustomViewHolder(v);
            }
            return holder;

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            MyViewHolder myViewHolder=(MyViewHolder)holder;

            // Ad slots carry no item, so this branch only fills the banner container.
            if (myViewHolder.getItemViewType()==3){

                AdViewHolder viewHolder= (AdViewHolder) myViewHolder;

                // The banner is built only when LoadingRequest.hasViewChild(container) is false.
                // When a recycled holder's container already has a child, it is left as it is.
                if (!LoadingRequest.hasViewChild(viewHolder.container)) {
                    // The banner position depends on the dialog mode: type 1 uses SurQuranListen,
                    // every other type uses VoiceLibrary.
                    if (type==1) {
                        adManager.BuildBannerComponentAdsSomePages(viewHolder.container, Constance.BannerPositionB.SurQuranListen);
                    }else {
                        adManager.BuildBannerComponentAdsSomePages(viewHolder.container, Constance.BannerPositionB.VoiceLibrary);
                    }
                }

            }else {
                CustomViewHolder viewHolder = (CustomViewHolder) myViewHolder;
                LibraryDTOs libraryDTOs = items.get(position);

                // The chain uses the sura name for the session language only when that name is
                // non-null and non-empty; otherwise it falls to the English name. Example:
                // language "fr" with an empty French name skips every branch and shows
                // getSuraNameEn. A language not listed does the same.
                if (type == 1) {

                    if (session.getLang().equalsIgnoreCase("en")
                            && libraryDTOs.getSuraNameEn() != null && libraryDTOs.getSuraNameEn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameEn());
                    } else if (session.getLang().equalsIgnoreCase("fr")
                            && libraryDTOs.getSuraNameFr() != null && libraryDTOs.getSuraNameFr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameFr());
                    } else if (session.getLang().equalsIgnoreCase("in")
                            && libraryDTOs.getSuraNameIn() != null && libraryDTOs.getSuraNameIn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameIn());
                    } else if (session.getLang().equalsIgnoreCase("tr")
                            && libraryDTOs.getSuraNameTr() != null && libraryDTOs.getSuraNameTr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameTr());
                    } else if (session.getLang().equalsIgnoreCase("ar") && libraryDTOs.getSuraNameAr() != null
                            && libraryDTOs.getSuraNameAr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameAr());
                    } else if (session.getLang().equalsIgnoreCase("es")
                            && libraryDTOs.getSuraNameEs() != null && libraryDTOs.getSuraNameEs().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameEs());
                    } else if (session.getLang().equalsIgnoreCase("de")
                            && libraryDTOs.getSuraNameDe() != null && libraryDTOs.getSuraNameDe().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameDe());
                    } else if (session.getLang().equalsIgnoreCase("zh")
                            && libraryDTOs.getSuraNameZh() != null && libraryDTOs.getSuraNameZh().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameZh());
                    } else if (session.getLang().equalsIgnoreCase("bn")
                            && libraryDTOs.getSuraNameBn() != null && libraryDTOs.getSuraNameBn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameBn());
                    } else if (session.getLang().equalsIgnoreCase("hi")
                            && libraryDTOs.getSuraNameHi() != null && libraryDTOs.getSuraNameHi().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameHi());
                    } else if (session.getLang().equalsIgnoreCase("ur")
                            && libraryDTOs.getSuraNameUr() != null && libraryDTOs.getSuraNameUr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameUr());
                    } else {
                        viewHolder.titleView.setText(libraryDTOs.getSuraNameEn());
                    }


                } else {

                    // Same rule as the sura-name chain but on the title fields: the matching
                    // non-empty localized title, else the English title.
                    if (session.getLang().equalsIgnoreCase("en")
                            && libraryDTOs.getTitleEn() != null && libraryDTOs.getTitleEn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleEn());
                    } else if (session.getLang().equalsIgnoreCase("fr")
                            && libraryDTOs.getTitleFr() != null && libraryDTOs.getTitleFr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleFr());
                    } else if (session.getLang().equalsIgnoreCase("in")
                            && libraryDTOs.getTitleIn() != null && libraryDTOs.getTitleIn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleIn());
                    } else if (session.getLang().equalsIgnoreCase("tr")
                            && libraryDTOs.getTitleTr() != null && libraryDTOs.getTitleTr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleTr());
                    } else if (session.getLang().equalsIgnoreCase("ar") && libraryDTOs.getTitleAr() != null
                            && libraryDTOs.getTitleAr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleAr());
                    } else if (session.getLang().equalsIgnoreCase("es")
                            && libraryDTOs.getTitleEs() != null && libraryDTOs.getTitleEs().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleEs());
                    } else if (session.getLang().equalsIgnoreCase("de")
                            && libraryDTOs.getTitleDe() != null && libraryDTOs.getTitleDe().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleDe());
                    } else if (session.getLang().equalsIgnoreCase("zh")
                            && libraryDTOs.getTitleZh() != null && libraryDTOs.getTitleZh().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleZh());
                    } else if (session.getLang().equalsIgnoreCase("bn")
                            && libraryDTOs.getTitleBn() != null && libraryDTOs.getTitleBn().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleBn());
                    } else if (session.getLang().equalsIgnoreCase("hi")
                            && libraryDTOs.getTitleHi() != null && libraryDTOs.getTitleHi().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleHi());
                    } else if (session.getLang().equalsIgnoreCase("ur")
                            && libraryDTOs.getTitleUr() != null && libraryDTOs.getTitleUr().length() > 0) {
                        viewHolder.titleView.setText(libraryDTOs.getTitleUr());
                    } else {
                        viewHolder.titleView.setText(libraryDTOs.getTitleEn());
                    }

                }


                // The favorite button is hidden on every row in both modes.
                viewHolder.favoriteButton.setVisibility(View.GONE);

                // Position counts ad slots. Example: with one ad before item 9, that item is at
                // position 10, so playingIndex must be 10 to show its pause icon.
                if (playingIndex == position) {
                    viewHolder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                } else {
                    viewHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }

                // The listener receives the adapter, the holder, the bind-time position and the
                // item for this row.
                viewHolder.playButton.setOnClickListener(new PlayClickListener(this, viewHolder, position, libraryDTOs));


            }



        }
    }






    /**
     * The request sends a JSON content type and a bearer token built from the argument. On a 200
     * reply the JSON array is parsed into `libraries`, the adapter is installed and progress is
     * hidden. The error paths show the no_connection message instead.
     */
    public void loadLibrary(String token) {

        HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
        headers.put("Authorization", "Bearer "+token);


        Call<ResponseBody> call = APIClient.GetApi().GetLibrary(headers);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that comes after the dialog has closed is dropped: a detached dialog has
                // no resources or activity to show it with.
                if (!isAdded()) {
                    return;
                }

                // When StringUtils.logResponseSuccess returns false, control goes to the
                // error-body branch further down.
                if (StringUtils.logResponseSuccess(response,new StringBuilder(),"1","API" ))
                {

                    if (response.code() == 200) {
                        try {
                            String json = response.body().string();
                            Gson gson = new Gson();
                            JSONArray jsonArray = new JSONArray(json);
                            // An empty array leaves `libraries` unchanged, but the adapter is
                            // still installed from it. On a first load that is the initial empty
                            // list, which gives an empty list on screen with progress hidden.
                            if (jsonArray.length() > 0) {
                                List<LibraryDTOs> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<LibraryDTOs>>() {
                                }.getType());
                                libraries = list;
                            }
                            // The activity serves as the adapter's context; this line is reached
                            // only while the dialog is added.
                            recycler_view.setAdapter(new SubSoundAdapter(getActivity(), libraries));
                            loadingRequest.hideProgress();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingRequest.hideProgress();
                        }
                    }else {
                        try {
                            // A missing error body is replaced by "{}" so the JSON parse below
                            // still succeeds. The user sees the no_connection string whatever the
                            // body holds.
                            String erroResponse = response.errorBody() != null ? response.errorBody().string() : "{}";
                            Log.e("API", erroResponse+"2");
                            JSONObject mainOject = new JSONObject(erroResponse);
                            Gson gson = new Gson();
                            OtherBody otherBody=gson.fromJson(mainOject.toString(),OtherBody.class);
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();

                        } catch (IOException e) {
                            e.printStackTrace();
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();
                        }
                    }
                }else{

                    try {
                        // A body that is not a JSON object ends in the JSONException handler,
                        // which shows the same message and hides progress.
                        String erroResponse = response.errorBody().string();
                        Log.e("API", erroResponse+"3");
                        JSONObject mainOject = new JSONObject(erroResponse);
                        Gson gson = new Gson();
                        OtherBody otherBody=gson.fromJson(mainOject.toString(),OtherBody.class);
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();

                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();
                    }




                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }

                // Network failures are logged with the tag "4" and reported with the same
                // no_connection message as HTTP errors.
                StringUtils.logThrowable(t,new StringBuilder(),"4","API");
                loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                loadingRequest.hideProgress();



            }
        });
    }


    /**
     * Works like loadLibrary, but parses the list in an AsyncTask and then marks the entries that
     * have no basmalah before building the adapter. An empty array starts no task, so the adapter
     * stays unset and the progress indicator keeps its current state.
     */
    public void loadQuraaItems(String token,int AppLibraryId) {

        HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
        headers.put("Authorization", "Bearer "+token);


        Call<ResponseBody> call = APIClient.GetApi().GetQuraaItems(headers,AppLibraryId);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isAdded()) {
                    return;
                }

                if (StringUtils.logResponseSuccess(response,new StringBuilder(),"1","API" ))
                {

                    if (response.code() == 200) {
                        try {
                            String json = response.body().string();
                            JSONArray jsonArray = new JSONArray(json);
                            if (jsonArray.length() > 0) {
                                // onPreExecute shows progress on the main thread, doInBackground
                                // parses off it, and onPostExecute installs the adapter back on
                                // the main thread.
                                new AsyncTask<String, String, List<LibraryDTOs>>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        loadingRequest.showProgress();
                                    }

                                    @Override
                                    protected List<LibraryDTOs> doInBackground(String... strings) {
                                        Gson gson = new Gson();
                                        // LibraryListTypeToken supplies the generic list type that
                                        // Gson needs to build LibraryDTOs elements rather than
                                        // plain maps.
                                        List<LibraryDTOs> list = gson.fromJson(jsonArray.toString(), new LibraryListTypeToken(this).getType());
                                        libraries = list;

                                        // Surah At-Tawbah has no basmalah
                                        for (LibraryDTOs dtO:libraries){
                                            // Items whose Arabic name matches this value get the
                                            // flag set; all other items keep whatever value
                                            // parsing gave them.
                                            if (dtO.getSuraNameAr().equals("التوبة")){
                                                dtO.setHasNoBasmalah(true);
                                            }
                                        }


                                        return libraries;
                                    }

                                    @Override
                                    protected void onPostExecute(List<LibraryDTOs> libraryDTOS) {
                                        // The dialog can be closed while parsing runs, so the
                                        // result is dropped if the fragment is no longer added.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        // The adapter is built from the `libraries` field, which
                                        // doInBackground set to the same list it returned.
                                        recycler_view.setAdapter(new SubSoundAdapter(getActivity(), libraries));
                                        loadingRequest.hideProgress();
                                    }

                                    ;
                                }.execute();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadingRequest.hideProgress();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingRequest.hideProgress();
                        }
                    }else {
                        try {
                            String erroResponse = response.errorBody() != null ? response.errorBody().string() : "{}";
                            // Same error handling as in loadLibrary: every non-200 reply ends with
                            // the no_connection message and progress hidden.
                            Log.e("API", erroResponse+"2");
                            JSONObject mainOject = new JSONObject(erroResponse);
                            Gson gson = new Gson();
                            OtherBody otherBody=gson.fromJson(mainOject.toString(),OtherBody.class);
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();

                        } catch (IOException e) {
                            e.printStackTrace();
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                            loadingRequest.hideProgress();
                        }
                    }
                }else{

                    try {
                        String erroResponse = response.errorBody().string();
                        Log.e("API", erroResponse+"3");
                        JSONObject mainOject = new JSONObject(erroResponse);
                        Gson gson = new Gson();
                        OtherBody otherBody=gson.fromJson(mainOject.toString(),OtherBody.class);
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();

                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                        loadingRequest.hideProgress();
                    }




                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }

                // Failures are logged and reported exactly as in loadLibrary.
                StringUtils.logThrowable(t,new StringBuilder(),"4","API");
                loadingRequest.MessPoPup(getResources().getString(R.string.no_connection));
                loadingRequest.hideProgress();



            }
        });
    }



    /**
     * When this constructor is used, the fields keep their defaults (type 1, sectionId 0, null
     * titles) until onCreate copies them from a saved bundle.
     */
    public DialogAudioList() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style must be set here, before onCreateDialog builds the dialog, for it
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
        // On first creation the bundle is null, so the values given to the four-argument
        // constructor stay in place.
        if (savedInstanceState != null) {
            sectionId = savedInstanceState.getInt("sectionId");
            type = savedInstanceState.getInt("type");
            title = savedInstanceState.getString("title");
            subtitle = savedInstanceState.getString("subtitle");
        }



        }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here must match the ones onCreate reads back.
        outState.putInt("sectionId", sectionId);
        outState.putInt("type", type);
        outState.putString("title", title);
        outState.putString("subtitle", subtitle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both modes share the activity_quran layout; the mode only changes which views are shown
        // and what data is loaded.
        rootView =inflater.inflate(R.layout.activity_quran, container, false);

        // The window feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        SessionApp   session=new SessionApp(getActivity());
        loadingRequest = new LoadingRequest(getActivity());

        // Without an activity, the view is returned as inflated, with no listeners, no ads and no
        // request, and the view fields stay unset.
        if (getActivity()!=null) {



            closeButton=(ImageView)rootView.findViewById(R.id.Close);
            titleView=(TextView)rootView.findViewById(R.id.Title);
            recycler_view=(RecyclerView) rootView.findViewById(R.id.recycler_view);
            backButton=(ImageView)rootView.findViewById(R.id.Back);
            bannerContainer=rootView.findViewById(R.id.banner_container);
            customContainer=rootView.findViewById(R.id.custom_container);

            // The back button is hidden in both modes; only the close button dismisses the dialog.
            backButton.setVisibility(View.GONE);

            recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            // Mode 1 shows the caller's title and hides the custom ad container. Mode 2 shows a
            // fixed string. Any other type keeps the layout's own title text.
            if (type==1) {
                titleView.setText(title);
                customContainer.setVisibility(View.GONE);
            }else if (type==2) {
                titleView.setText(getResources().getString(R.string.audio_library));
            }




            // The custom and banner ads are requested in every mode, including mode 1, where the
            // custom container has just been hidden.
            new AdManager(getActivity()).BuildComponentCustomAds(getActivity(), customContainer, Constance.AD_TYPE_FATAWA);
            new AdManager(getActivity()).BuildBannerComponentAdsAllPages(bannerContainer);



            closeButton.setOnClickListener(new CloseClickListener6(this));


            if (type==1) {
                // The field is copied into a local and handed to the login callback.
                int sectionId= this.sectionId;

                // The login body holds the two Constance credentials under UserName and Password.
                // If a put throws, the exception is printed and the body is sent with whatever
                // keys were added.
                JSONObject postdata = new JSONObject();
                try {
                    postdata.put("UserName", Constance.ParamA);
                    postdata.put("Password", Constance.ParamB);
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), (postdata.toString()));


                HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");

                Call<ResponseBody> call = APIClient.GetApi().login(headers, body);
                // The login reply goes to LoginQuranCallback, which receives this dialog and the
                // section id.
                call.enqueue(new LoginQuranCallback(this,sectionId));


                AdManager ad=new AdManager(getActivity());
                // Opening a mode 1 list also requests the ListenQuranShekh fullscreen ad.
                ad.BuildFullComponentAds(Constance.FullscreenPosition.ListenQuranShekh);
            }else {

                JSONObject postdata = new JSONObject();
                try {
                    postdata.put("UserName", Constance.ParamA);
                    postdata.put("Password", Constance.ParamB);
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), (postdata.toString()));


                HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");

                Call<ResponseBody> call = APIClient.GetApi().login(headers, body);
                // The library-mode login builds the same body but passes the reply to
                // AudioListTokenCallback with this dialog only, since no section id is needed.
                call.enqueue(new AudioListTokenCallback(this));

                AdManager ad=new AdManager(getActivity());
                // Opening the library list requests the HomeVoiceLibrary fullscreen ad.
                ad.BuildFullComponentAds(Constance.FullscreenPosition.HomeVoiceLibrary);



            }



        }


        return rootView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closing the dialog requests a fullscreen ad whose position depends on the mode,
        // mirroring the opening ads in onCreateView.
        if (type==1){
            AdManager ad=new AdManager(getActivity());
            ad.BuildFullComponentAds(Constance.FullscreenPosition.ListenQuranCloseSurList);

        } else{
            AdManager ad=new AdManager(getActivity());
            ad.BuildFullComponentAds(Constance.FullscreenPosition.VoiceLibraryCloseList);
        }


        // Progress is hidden before dismissal completes so that an indicator still shown by a
        // pending load does not stay on screen after the dialog is gone.
        loadingRequest.hideProgress();
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The progress indicator is shown on a resume while the list is still loading. Only the
        // loader callbacks and onDismiss hide it.
        if (recycler_view == null || recycler_view.getAdapter() == null) {
            loadingRequest.showProgress();
        }

    }
    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left untouched.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to match its parent in both directions and given a
            // transparent background, so the inflated layout fills the screen.
            StringUtils.setWindowBackgroundColor(Color.TRANSPARENT, StringUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Fields are assigned directly; the class-level note explains how they outlive recreation.
     */
    public  DialogAudioList(int sectionId,int type,String title,String subtitle)
    {
        super();
        // The mode, section and titles set here are read in onCreateView and saved by
        // onSaveInstanceState.
        this.sectionId=sectionId;
        this.type=type;
        this.title=title;
        this.subtitle=subtitle;
    }
}
