/*
 * Shows the Quran as one continuous vertical list and keeps the reading position and a bookmark in
 * SessionApp. onCreate restores the font size and night mode and wires the toolbar buttons. It
 * then builds the page list on a background thread and installs QuranReadAdapter on the UI thread,
 * scrolled to the stored page. Two scroll listeners rely on pageOnScreen: one refreshes the
 * bookmark icon as the list moves, the other saves the last page once scrolling stops. Dialog
 * picks arrive through sendRequestCode and sendSearchRequestCode, which jump the list; juz, sura
 * and page picks also build a full-screen ad chosen by NavigateMode.
 */
package com.lorvirio.android.muminun.Common;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.Adaptes.QuranReadAdapter;
import com.lorvirio.android.muminun.DTO.QuranDTOs;
import com.lorvirio.android.muminun.Dialog.DialogBtightness;
import com.lorvirio.android.muminun.Dialog.DialogQuranReadList;
import com.lorvirio.android.muminun.Dialog.DialogQuranSearchReadList;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.QuranNavigateClickListener;

/**
 * Continuous vertical reader backed by a RecyclerView. Positions, last page and bookmark are all
 * 0-based here; the paged reader stores its bookmark 1-based in the same Session value.
 */
public class QuranVerticalActivity extends BaseActivity implements DialogQuranReadList.InterfaceCommunicator, DialogQuranSearchReadList.InterfaceCommunicator {

    public ImageView bookMarkPage ;
    public LinearLayout laySize1, laySize2, laySize3, topPar, bottomNav;
    public RelativeLayout backQuran;

    /**
     * Null until the load thread's UI callback assigns it; the size buttons refresh it through
     * notifyDataSetChanged.
     */
    public QuranReadAdapter adapter;

    public LoadingRequest loadingRequest ;
    public SessionApp Session ;

    /**
     * Its smooth scrolls are timed by scrollSpeed; pageOnScreen and both jump methods also read or
     * set positions through it.
     */
    public SpeedyLinearLayoutManager layoutManager;

    /**
     * Public and static, so every instance shares this field and each onCreate reassigns it.
     */
    public static RecyclerView recycler_view;

    /**
     * True means the next toggleActionBar call will show the bars, because setChromeVisible stores
     * the opposite of what it just applied.
     */
    public boolean actionBarVisible = true;
    /**
     * 0 until a juz (1), sura (2) or page (3) button is tapped. sendRequestCode uses it to choose
     * the ad placement. It is not reset after use, so later picks reuse the last mode.
     */
    public int NavigateMode = 0;
    public static final int MSG_HIDE_ACTIONBAR = 1;

    public LinearLayout goToMarkLayout, saveMarkLayout, brightnessLayout, searchLayout, ajzaLayout, suraNameLayout, pagesLayout;
    public LinearLayout nightModeLayout, speed1Layout, speed2Layout, speed3Layout, speed4Layout, speed5Layout, speed6Layout;

    /**
     * Opens the list dialog in the given mode and registers this activity through onAttach2.
     * Unlike QuranActivity's version, setCancelable is not called here.
     */
    public void DialogDialogQuranReadList(int requestCode) {


        DialogQuranReadList newFragment = new DialogQuranReadList(requestCode);
        FragmentManager ft = getFragmentManager();
        newFragment.onAttach2(this);

        newFragment.show(ft, "Dialog");
    }

    /**
     * Used as milliseconds per inch for smooth scrolls: calculateSpeedPerPixel divides it by the
     * screen density, so larger values scroll more slowly. Because it is static, a chosen speed
     * persists beyond this activity for as long as the process runs.
     */
    public static float scrollSpeed = 40f;

    @SuppressLint("SourceLockedOrientationActivity")
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Session = new SessionApp(this);
        loadingRequest = new LoadingRequest(this);

        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_vertical_quran);

        // A stored size below 2 counts as unset. The default is _25ssp, the value laySize2 stores,
        // so the middle button is highlighted on first run.
        if (Session.getFontQuran() < 2) {
            Session.setFontQuran(getResources().getDimension(R.dimen._25ssp));
        }

        recycler_view = findViewById(R.id.recycler_view);
        bookMarkPage = findViewById(R.id.BookMarkPage);
        topPar = findViewById(R.id.TopPar);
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
        nightModeLayout = findViewById(R.id.LayNightMode);
        backQuran = findViewById(R.id.backQuran);


        speed1Layout = findViewById(R.id.Speed1);
        speed2Layout = findViewById(R.id.Speed2);
        speed3Layout = findViewById(R.id.Speed3);
        speed4Layout = findViewById(R.id.Speed4);
        speed5Layout = findViewById(R.id.Speed5);
        speed6Layout = findViewById(R.id.Speed6);


        recycler_view = findViewById(R.id.recycler_view);

        // Lays pages out from top to bottom, not reversed.
        layoutManager = new QuranVerticalActivity.SpeedyLinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recycler_view.setLayoutManager(layoutManager);
        //region ===== RecyclerView scroll =================================================================================
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the icon appears as soon as the bookmarked page
                // becomes the page being read.
                updateBookmarkIcon(pageOnScreen());
            }
        });

        // setOnScrollListener keeps a single listener separate from those added with
        // addOnScrollListener, so this listener and the one above both receive events.
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Saves only once scrolling settles, so a fling writes the position once
                    // rather than on every step.
                    Session.setLastPage(pageOnScreen());
                }
            }
        });
        //endregion ===== RecyclerView scroll =================================================================================


        updateBookmarkIcon(Session.getLastPage());

        // Highlights the button whose dimension equals the stored size. A size none of the three
        // store, such as the _17ssp default of QuranActivity, leaves all three unhighlighted.
        if (Session.getFontQuran() == getResources().getDimension(R.dimen._20ssp)) {
            laySize1.setBackgroundColor(getResources().getColor(R.color.transtrabi));
            laySize2.setBackground(null);
            laySize3.setBackground(null);
        } else if (Session.getFontQuran() == getResources().getDimension(R.dimen._25ssp)) {
            laySize1.setBackground(null);
            laySize2.setBackgroundColor(getResources().getColor(R.color.transtrabi));
            laySize3.setBackground(null);
        } else if (Session.getFontQuran() == getResources().getDimension(R.dimen._36ssp)) {
            laySize1.setBackground(null);
            laySize2.setBackground(null);
            laySize3.setBackgroundColor(getResources().getColor(R.color.transtrabi));
        }


        // Restores the night mode highlight and the matching reader background from the stored
        // setting.
        if (Session.getQuranNightMode()) {
            nightModeLayout.setBackgroundColor(getResources().getColor(R.color.transtrabi));
            backQuran.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            nightModeLayout.setBackground(null);
            backQuran.setBackgroundColor(getResources().getColor(R.color.back_quran));
        }


        goToMarkLayout.setOnClickListener(new QuranNavigateClickListener(this));

        ajzaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the dialog opens, so sendRequestCode knows which ad placement to
                // build for the pick.
                NavigateMode = 1;
                DialogDialogQuranReadList(1);

            }
        });

        suraNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateMode = 2;
                DialogDialogQuranReadList(2);
            }
        });

        pagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateMode = 3;
                DialogDialogQuranReadList(3);
            }
        });

        saveMarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nowPage = pageOnScreen();
                // This skips saving when the position is -1, i.e. no page is laid out.
                if (nowPage + 1 > 0) {
                    // Example, with 0-based positions: with a bookmark at position 4, a tap while
                    // position 4 is being read turns it off but keeps 4 stored; a tap at position
                    // 9 moves the bookmark there.
                    if (Session.getIsBookMark()) {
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

        nightModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored mode, then repaints the button highlight and the reader
                // background to match.
                if (Session.getQuranNightMode()) {
                    Session.setQuranNightMode(false);
                    nightModeLayout.setBackground(null);
                    backQuran.setBackgroundColor(getResources().getColor(R.color.back_quran));
                } else {
                    Session.setQuranNightMode(true);
                    nightModeLayout.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                    backQuran.setBackgroundColor(getResources().getColor(R.color.black));
                }
            }
        });

        laySize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the size in pixels, highlights this button, clears the other two, and
                // rebinds every row through notifyDataSetChanged so the adapter can apply it.
                Session.setFontQuran(getResources().getDimension(R.dimen._20ssp));
                laySize1.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                laySize2.setBackground(null);
                laySize3.setBackground(null);
                adapter.notifyDataSetChanged();
            }
        });
        laySize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.setFontQuran(getResources().getDimension(R.dimen._25ssp));
                laySize1.setBackground(null);
                laySize2.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                laySize3.setBackground(null);
                adapter.notifyDataSetChanged();
            }
        });
        laySize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.setFontQuran(getResources().getDimension(R.dimen._36ssp));
                laySize1.setBackground(null);
                laySize2.setBackground(null);
                laySize3.setBackgroundColor(getResources().getColor(R.color.transtrabi));
                adapter.notifyDataSetChanged();
            }
        });


        speed1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example at 480 dpi: scrollSpeed 1 gives about 0.002 ms per pixel and 160 gives
                // about 0.33 ms per pixel, so speed1 is the fastest and speed6 the slowest.
                QuranVerticalActivity.scrollSpeed = 1f;
            }
        });
        speed2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranVerticalActivity.scrollSpeed = 10f;
            }
        });
        speed3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranVerticalActivity.scrollSpeed = 20f;
            }
        });
        speed4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranVerticalActivity.scrollSpeed = 40f;
            }
        });
        speed5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranVerticalActivity.scrollSpeed = 80f;
            }
        });
        speed6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranVerticalActivity.scrollSpeed = 160f;
            }
        });


        // The spinner stays up until the UI callback below hides it.
        loadingRequest.showProgress();


        // region ===== Load Pages Thread  =================================================================================

        Executor executor = Executors.newSingleThreadExecutor();
        // Builds the page list on a new single-thread executor, so onCreate returns without
        // waiting for it.
        executor.execute(new Runnable() {
            @Override
            public void run() {

                List<QuranDTOs> pages = new ArrayList<>();

                // views may only be touched on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new QuranReadAdapter(QuranVerticalActivity.this, pages);
                        recycler_view.setAdapter(adapter);
                        // Jumps straight to the stored 0-based page, without a smooth scroll.
                        recycler_view.scrollToPosition(Session.getLastPage());

                        loadingRequest.hideProgress();
                    }
                });
            }
        });

        //endregion ===== Load Pages Thread  =================================================================================

        toggleActionBarVisibility(true);

        // region ===== Ads =================================================================================

        AdManager adManager = new AdManager( QuranVerticalActivity.this );
        // Builds the full-screen ad for the HomeQuran placement each time this screen is created.
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.HomeQuran);

        // endregion ===== Ads =================================================================================
    }

    @SuppressWarnings("deprecation")
    public void toggleActionBar() {
        if (actionBarVisible) {
            setChromeVisible(true);
        } else {
            setChromeVisible(false);
        }
    }

    /**
     * Delivers the delayed hide message through a WeakReference, so a pending message does not
     * keep a finished activity alive. If the activity has already been collected, the message is
     * dropped.
     */
    public static class VerticalActionBarHandler extends Handler {

        public final WeakReference<QuranVerticalActivity> activityRef;

        public VerticalActionBarHandler(QuranVerticalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            QuranVerticalActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_HIDE_ACTIONBAR:
                        // The argument is ignored: the call flips the bars, so it hides them only
                        // when they are shown.
                        activity.toggleActionBarVisibility(false);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }


    /**
     * The 0-based page being read: the first one wholly on screen, else, when a page is taller
     * than the screen, the one across the middle of the list.
     */
    public int pageOnScreen() {
        // Returns −1 when no page fits wholly on screen, for example when a page is taller than
        // the list.
        int page = layoutManager.findFirstCompletelyVisibleItemPosition();
        View middle = recycler_view.findChildViewUnder(0, recycler_view.getHeight() / 2f);
        // Example: if page 7 is taller than the screen, the first lookup returns −1, the child
        // under the middle of the list is page 7, and 7 is returned. With nothing laid out, both
        // lookups fail and −1 is returned.
        return page < 0 && middle != null ? recycler_view.getChildAdapterPosition(middle) : page;
    }

    /**
     * Shows the icon only when the bookmark is on and its stored 0-based page equals the given
     * page.
     */
    public void updateBookmarkIcon(int page) {
        boolean show = Session.getIsBookMark() && Session.getBookedLastPage() == page;
        if (show) {
            bookMarkPage.setVisibility(ImageView.VISIBLE);
        } else {
            bookMarkPage.setVisibility(ImageView.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses the spinner if the activity ends while pages are still loading.
        loadingRequest.hideProgress();
        super.onDestroy();
    }

    /**
     * A LinearLayoutManager whose smoothScrollToPosition creates a new scroller for each call.
     * Each scroller is timed by the static scrollSpeed, so a newly chosen speed applies to the
     * next smooth scroll.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {


        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @SuppressWarnings("unused")
        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @SuppressWarnings("unused")
        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Example: scrollSpeed 40 at 480 dpi gives about 0.083 ms per pixel, so 1,200
                    // pixels take about 100 ms.
                    return scrollSpeed / (float) displayMetrics.densityDpi;
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }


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
     * Declared below its use but set when the activity is constructed, so it exists before any
     * focus event arrives.
     */
    public final VerticalActionBarHandler handler = new VerticalActionBarHandler(this);

    public void toggleActionBarVisibility(boolean ignored) {
        toggleActionBar();
    }

    /**
     * Sets LAYOUT_STABLE on the list, plus LOW_PROFILE while hidden, and stores the inverse flag
     * for the next toggle. Only the bottom bar is ever shown; the top bar is set to GONE in both
     * branches.
     */
    public final void setChromeVisible(boolean visible) {

        int baseFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        // dims the system bars while the chrome is hidden
        int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        recycler_view.setSystemUiVisibility((visible) ? baseFlags : (baseFlags | hideFlags));
        actionBarVisible = !visible;

        if (!visible) {
            bottomNav.setVisibility(LinearLayout.GONE);
            topPar.setVisibility(LinearLayout.GONE);
        } else {
            bottomNav.setVisibility(LinearLayout.VISIBLE);
            topPar.setVisibility(LinearLayout.GONE);
        }

    }

    @Override
    public void sendRequestCode(int requestCode) {

        if (requestCode >= 0) {

            layoutManager.scrollToPositionWithOffset(requestCode - 1, 5);

            // Saved here directly rather than left to the scroll listener.
            Session.setLastPage(requestCode - 1);


            // Modes 1, 2 and 3 pick the juz, sura or page ad placement; mode 0, before any list
            // button has been used, builds no ad.
            if (NavigateMode == 1) {
                AdManager adManager = new AdManager(QuranVerticalActivity.this);
                adManager.BuildFullComponentAds(Constance.FullscreenPosition.QuranNavigateJuz);
            } else if (NavigateMode == 2) {
                AdManager adManager = new AdManager(QuranVerticalActivity.this);
                adManager.BuildFullComponentAds(Constance.FullscreenPosition.QuranNavigateSur);
            } else if (NavigateMode == 3) {
                AdManager adManager = new AdManager(QuranVerticalActivity.this);
                adManager.BuildFullComponentAds(Constance.FullscreenPosition.QuranNavigatePages);
            }
        }
    }

    /**
     * Opens the search dialog and registers this activity through onAttach2; results come back
     * through sendSearchRequestCode.
     */
    public void DialogDialogQuranSearchReadList() {
        DialogQuranSearchReadList newFragment = new DialogQuranSearchReadList();
        FragmentManager ft = getFragmentManager();
        newFragment.onAttach2(this);

        newFragment.show(ft, "Dialog");
    }

    @Override
    public void sendSearchRequestCode(int requestCode) {

        // Same jump and save as sendRequestCode, but without building an ad.
        if (requestCode >= 0) {

            layoutManager.scrollToPositionWithOffset(requestCode - 1, 5);

            Session.setLastPage(requestCode - 1);

        }


    }

}
