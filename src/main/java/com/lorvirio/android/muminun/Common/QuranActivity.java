/*
 * Shows the Quran page by page in a horizontally mirrored ViewPager, and keeps the reading
 * position and one bookmark in SessionApp. onCreate wires the toolbar buttons and then starts
 * LoadPagesTask, whose onPostExecute installs the pager adapter and jumps to the stored item.
 * Pager items are 0-based but the bookmark is stored 1-based, so item 0 is bookmark page 1. The
 * juz, sura, page and search dialogs report a 1-based page back through sendRequestCode or
 * sendSearchRequestCode, which turn it into an item. When the window gains focus, a delayed
 * message to ActionBarHandler flips the top and bottom bars through toggleActionBar and
 * setChromeVisible.
 */
package com.lorvirio.android.muminun.Common;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lorvirio.android.muminun.Adaptes.QuranPageCustomPagerAdapter;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.Dialog.DialogBtightness;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;
import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the InterfaceCommunicator of both list dialogs, so each picker can hand the chosen
 * page back to this activity.
 */
public class QuranActivity extends BaseActivity implements DialogQuranReadList.InterfaceCommunicator, DialogQuranSearchReadList.InterfaceCommunicator {

    public LinearLayout goToMarkLayout, saveMarkLayout, brightnessLayout, searchLayout, ajzaLayout, suraNameLayout, laySize1, laySize2, laySize3, pagesLayout, topPar, bottomNav;
    public ImageView bookMarkPage;
    /**
     * Holds the font size in pixels, the last 0-based pager item, and the 1-based bookmark page
     * with its on/off flag.
     */
    public SessionApp Session ;
    public LoadingRequest loadingRequest ;

    /**
     * Public and static, so every instance shares this field and each onCreate reassigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static ViewPager pager;

    /**
     * True means the next toggleActionBar call will show the bars, because setChromeVisible stores
     * the opposite of what it just applied. It starts true, so the toggle in onCreate shows the
     * bars and leaves the flag false.
     */
    public boolean actionBarVisible = true;
    /**
     * The only message ActionBarHandler acts on; any other message goes to Handler's default
     * handling.
     */
    public static final int MSG_HIDE_ACTIONBAR = 1;

    /**
     * Kept so that onDestroy can cancel the page load.
     */
    public AsyncTask<String, List<QuranDTOs>, List<QuranDTOs>> loadTask;

    /**
     * Delivers the delayed hide message through a WeakReference, so a pending message does not
     * keep a finished activity alive. If the activity has already been collected, the message is
     * dropped.
     */
    public static class ActionBarHandler extends Handler {

        public final WeakReference<QuranActivity> activityRef;

        public ActionBarHandler(QuranActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            QuranActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_HIDE_ACTIONBAR:
                        // The argument is ignored: the call flips the bars, so it hides them only
                        // when they are currently shown.
                        activity.toggleActionBarVisibility(false);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }

    /* -----------------------------------------------------------------------------
     *  GENERAL
     * ----------------------------------------------------------------------------- */

    public final ActionBarHandler handler = new ActionBarHandler(this);

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("onWindowFocusChanged", hasFocus + "  KK");
        if (hasFocus) {
            // Each focus gain schedules one flip 500 ms later. Losing focus removes a pending flip
            // before it fires.
            handler.sendEmptyMessageDelayed(MSG_HIDE_ACTIONBAR, 500);
        } else {
            handler.removeMessages(MSG_HIDE_ACTIONBAR);
        }
    }

    /**
     * The parameter is unused; every call flips the bars exactly once.
     */
    public void toggleActionBarVisibility(boolean ignored) {
        toggleActionBar();
    }

    /* -----------------------------------------------------------------------------
     *  LIFECYCLE + SYSTEM UI
     * ----------------------------------------------------------------------------- */

    @Override
    public void onDestroy() {
        // Dismisses the spinner in case the activity ends mid-load, then cancels the task so its
        // onPostExecute does not run on the destroyed activity.
        loadingRequest.hideProgress();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Shows or hides the top and bottom bars and sets the pager's system UI flags to match:
     * LAYOUT_STABLE always, plus LOW_PROFILE while the bars are hidden.
     */
    public final void setChromeVisible(boolean visible) {

        int baseFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        // dims the system bars while the chrome is hidden
        int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        pager.setSystemUiVisibility((visible) ? baseFlags : (baseFlags | hideFlags));
        // Stores the opposite, so the next toggleActionBar reverses this call.
        actionBarVisible = !visible;

        if (!visible) {
            bottomNav.setVisibility(LinearLayout.GONE);
            topPar.setVisibility(LinearLayout.GONE);
        } else {
            bottomNav.setVisibility(LinearLayout.VISIBLE);
            topPar.setVisibility(LinearLayout.VISIBLE);
        }

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Session = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quran);

        // A stored size below 2 counts as unset. The default then becomes the _17ssp dimension in
        // pixels, the same value the first size button stores.
        if (Session.getFontQuran() < 2) {
            Session.setFontQuran(getResources().getDimension(R.dimen._17ssp));
        }

        pager = findViewById(R.id.pager);
        bookMarkPage = findViewById(R.id.BookMarkPage);
        topPar =findViewById(R.id.TopPar);
        bottomNav = findViewById(R.id.BottomNav);
        goToMarkLayout = findViewById(R.id.GoToMark);
        ajzaLayout = findViewById(R.id.Ajza);
        suraNameLayout = findViewById(R.id.SuraName);
        pagesLayout = findViewById(R.id.Pages);
        saveMarkLayout = findViewById(R.id.SaveMark);
        TextView JuzName = findViewById(R.id.JuzName);
        TextView PageNum = findViewById(R.id.PageNum);
        TextView NameSura = findViewById(R.id.NameSura);
        brightnessLayout = findViewById(R.id.Brightness);
        searchLayout = findViewById(R.id.Search);


        laySize1 = findViewById(R.id.LaySize1);
        laySize2 = findViewById(R.id.LaySize2);
        laySize3 = findViewById(R.id.LaySize3);

        //region ===== Pager =================================================================================
        pager.setRotationY(180);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {

                // The last page is stored as the 0-based item that onPostExecute and
                // sendRequestCode use, while the bookmark is compared 1-based: item 0 is page 1.
                Session.setLastPage(position);

                position++;

                // Example: selecting item 4 stores last page 4 and makes position 5; the icon
                // shows only if the bookmark is on and set to page 5.
                if (Session.getIsBookMark() && Session.getBookedLastPage() == position) {
                    bookMarkPage.setVisibility(ImageView.VISIBLE);
                } else {
                    bookMarkPage.setVisibility(ImageView.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //endregion ===== Pager =================================================================================


        goToMarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored bookmark is 1-based, which is what sendRequestCode expects. The
                // on/off flag is not checked, and clearing a bookmark keeps its page, so this
                // still jumps to the last bookmarked page.
                sendRequestCode(Session.getBookedLastPage());
            }
        });

        ajzaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 1, 2 and 3 open the list dialog for the juz, sura and page buttons.
                DialogDialogQuranReadList(1);
            }
        });

        suraNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDialogQuranReadList(2);
            }
        });

        pagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDialogQuranReadList(3);
            }
        });

        saveMarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pager.getCurrentItem() + 1 > 0) {
                    int nowPage = pager.getCurrentItem() + 1;
                    // Tapping on the bookmarked page turns the bookmark off but keeps its page
                    // number; on any other page the bookmark is set or moved there. Example: with
                    // a bookmark on page 5, a tap on page 5 turns it off, and a tap on page 7
                    // moves it to 7.
                    if ( Session.getIsBookMark() ) {
                        if (Session.getBookedLastPage() == nowPage) {
                            Session.setIsBookMark(false);
                            Session.setBookedLastPage(nowPage);
                            bookMarkPage.setVisibility(ImageView.GONE);
                        } else {
                            Session.setIsBookMark(true);
                            Session.setBookedLastPage(nowPage);
                            bookMarkPage.setVisibility(ImageView.VISIBLE);
                        }
                    } else {
                        Session.setIsBookMark(true);
                        Session.setBookedLastPage(nowPage);
                        bookMarkPage.setVisibility(ImageView.VISIBLE);
                    }
                }
            }
        });

        brightnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogBtightness().show(getFragmentManager(), "Dialog");
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDialogQuranSearchReadList();
            }
        });

        laySize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each size button stores its dimension in pixels, highlights itself, clears the
                // other two, and asks the pager adapter to refresh with the new size.
                Session.setFontQuran(getResources().getDimension(R.dimen._17ssp));
                laySize1.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                laySize2.setBackground(null);
                laySize3.setBackground(null);
                pager.getAdapter().notifyDataSetChanged();
            }
        });
        laySize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.setFontQuran(getResources().getDimension(R.dimen._20ssp));
                laySize1.setBackground(null);
                laySize2.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                laySize3.setBackground(null);
                pager.getAdapter().notifyDataSetChanged();
            }
        });
        laySize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.setFontQuran(getResources().getDimension(R.dimen._25ssp));
                laySize1.setBackground(null);
                laySize2.setBackground(null);
                laySize3.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                pager.getAdapter().notifyDataSetChanged();
            }
        });


        // The spinner stays up until onPostExecute or onDestroy hides it.
        loadingRequest.showProgress();
        loadTask = new LoadPagesTask().execute();

        // This first toggle shows the bars, because actionBarVisible starts true.
        toggleActionBarVisibility(true);

    }

    /**
     * A true flag shows the bars and a false flag hides them; setChromeVisible then inverts the
     * flag for the next call.
     */
    @SuppressWarnings("deprecation")
    public void toggleActionBar() {
        if (actionBarVisible) {
            setChromeVisible(true);
        }else{
            setChromeVisible(false);
        }
    }

    /**
     * An inner class, so it refers to the activity while it runs; onDestroy cancels it for that
     * reason. Its result reaches the pager in onPostExecute, on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadPagesTask extends  AsyncTask<String, List<QuranDTOs>, List<QuranDTOs>>{
        /**
         * The system calls this to perform work in a worker thread and
         * delivers it the parameters given to AsyncTask.execute()
         */
        @Override
        public List<QuranDTOs> doInBackground(String... strings) {
            List<QuranDTOs> list = new ArrayList<>();
            List<QuranDTOs> pages = new ArrayList<>();

                            return list;
                        }

        /**
         * changes the UI
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(List<QuranDTOs> list) {

            // Hides the spinner before the adapter is installed.
            loadingRequest.hideProgress();
            QuranPageCustomPagerAdapter adapter = new QuranPageCustomPagerAdapter( QuranActivity.this, list);
            pager.setAdapter(adapter);
            // setCurrentItem fires onPageSelected whenever the item changes, which stores the item
            // again.
            pager.setCurrentItem(   Session.getLastPage());
        }
    }


    /**
     * Opens the list dialog in the given mode; back and outside taps cannot dismiss it. The chosen
     * page comes back through sendRequestCode.
     */
    public void DialogDialogQuranReadList(int requestCode) {

        DialogQuranReadList newFragment = new DialogQuranReadList(requestCode);
        FragmentManager ft = getFragmentManager();
        newFragment.onAttach( this );
        newFragment.setCancelable(false);

        newFragment.show(ft, "Dialog");
    }


    @Override
    public void sendRequestCode(int requestCode) {

            if (requestCode >= 0) {
                int nowPage = requestCode - 1;
                Session.setLastPage(nowPage);
                pager.setCurrentItem(nowPage);
            }
    }

    /**
     * Opens the search dialog, which back and outside taps cannot dismiss; a chosen result comes
     * back through sendSearchRequestCode.
     */
    public void DialogDialogQuranSearchReadList() {
        DialogQuranSearchReadList newFragment = new DialogQuranSearchReadList();
        FragmentManager ft = getFragmentManager();
        newFragment.onAttach( this );
        newFragment.setCancelable(false);
        newFragment.show(ft, "Dialog");
    }

    /**
     * Same conversion as sendRequestCode, for a page picked from the search results.
     */
    @Override
    public void sendSearchRequestCode(int requestCode) {

        if (requestCode >= 0) {
            int nowPage = requestCode - 1;
            Session.setLastPage(nowPage);
            pager.setCurrentItem(nowPage);
        }
    }

}
