/*
 * Drives the azkar detail dialog as its pager moves: when a scroll settles on a page other than
 * the bound one, onPageScrolled clears the counters, shows or hides the audio controls, refreshes
 * the labels and progress bar, and installs fresh click listeners on the share, copy, play,
 * play-all and count buttons, each closed over the new position. The audio player, the play-all
 * flag and both counters live on the dialog and are also read and changed by CounterClickListener
 * and CounterResetTask. CounterResetTask moves the pager forward, which calls back into this
 * listener.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAzkarDetails;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

import java.util.List;

/**
 * Page listener for the azkar dialog. Its only state is the page it last bound: once a scroll
 * settles on another page, it rebinds every control of the shared dialog to that page's zekr.
 */
public class AzkarPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Dialog whose views and fields every listener installed here reads and writes.
     */
    public final DialogAzkarDetails details;
    /**
     * Raw list indexed by pager position; each element is cast to AzkarSqlliteDTOs on use, so any
     * other element type throws ClassCastException.
     */
    public final List azkarList;

    public AzkarPageListener(DialogAzkarDetails details, List azkarList) {
        this.details = details;
        this.azkarList = azkarList;
    }

    /** The page the controls are bound to, -1 before the first. */
    public int boundPosition = -1;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Frames of a scroll in progress, and a drag that settles back on the bound page, keep the
        // count and the audio as they are.
        if (positionOffset != 0 || position == boundPosition) {
            return;
        }
        boundPosition = position;
        // Settling on another page resets the repeat counter and stops any playing audio.
        details.counter = 0;

        // Only a player that is playing is torn down; a player that exists but is not playing
        // keeps its reference.
        if (details.audioPlayer != null && details.audioPlayer.isPlaying()) {
            details.audioPlayer.stop();
            details.audioPlayer.release();
            details.audioPlayer = null;
            details.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        }
        //check if audio available
        if (((AzkarSqlliteDTOs) azkarList.get(position)).getLink() != null && ((AzkarSqlliteDTOs) azkarList.get(position)).getLink().trim().length() > 0) {
            details.playButton.setVisibility(View.VISIBLE);
            details.playAllLayout.setVisibility(View.VISIBLE);
        } else {
            details.playButton.setVisibility(View.GONE);
            details.playAllLayout.setVisibility(View.GONE);

        }
        // In play-all mode the new page's audio starts through a simulated play click 500 ms
        // later, posted on the looper of the calling thread.
        if (details.started && positionOffset == 0) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    details.playButton.performClick();
                }
            }, 500);

        }
        // Listeners are replaced on every rebind so that their closures use the newly bound
        // position; the shared text is the share string resource, not the zekr.
        details.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingRequest.shareTet(details.getString(R.string.share), details.getActivity());
            }
        });
        details.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Arabic text is copied by default; the English text is copied instead when
                // the session language is "en" in any letter case and that text is not blank.
                String azkarToCopy = ((AzkarSqlliteDTOs) azkarList.get(position)).getZekrar();
                if (details.session.getLang().equalsIgnoreCase("en") && ((AzkarSqlliteDTOs) azkarList.get(position)).getZekren().trim().length() > 0) {
                    azkarToCopy = ((AzkarSqlliteDTOs) azkarList.get(position)).getZekren();

                }
                details.clipboard = (ClipboardManager) details.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                details.clipData = ClipData.newPlainText("text", azkarToCopy);
                details.clipboard.setPrimaryClip(details.clipData);

                details.loadingRequest.MessToast(details.getString(R.string.text_copied));
            }
        });
        details.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles playback: with no player it shows progress and the pause icon
                // and then prepares audio for this page's link and repeat count; with a playing
                // player it stops, releases and clears it; with a player that exists but is not
                // playing it does nothing. Without a network connection it only shows a message.
                details.counter = 0;

                if (details.loadingRequest.isNetworkAvailable(details.getActivity())) {
                    if (details.audioPlayer != null) {
                        if (details.audioPlayer.isPlaying()) {
                            details.audioPlayer.stop();
                            details.audioPlayer.release();
                            details.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            details.audioPlayer = null;
                        }
                    } else {
                        details.loadingRequest.showProgress();
                        details.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                        // Integer.parseInt throws NumberFormatException if the count string is not
                        // a plain integer.
                        DialogAzkarDetails.prepareAudio(details, details.getActivity(), Uri.parse(((AzkarSqlliteDTOs) azkarList.get(position)).getLink()), Integer.parseInt(((AzkarSqlliteDTOs) azkarList.get(position)).getCount()), position);
                    }
                } else {
                    details.loadingRequest.MessPoPup(details.getResources().getString(R.string.no_connection));
                }
            }
        });
        details.playAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any existing player is released here, playing or not, before the flag flips.
                if (details.audioPlayer != null) {
                    details.audioPlayer.stop();
                    details.audioPlayer.release();
                    details.audioPlayer = null;
                }

                // Toggles play-all mode and swaps the icons to match.
                if (!details.started) {
                    details.started = true;
                    details.playAllImage.setImageResource(R.drawable.ic_baseline_pause_24);
                } else {
                    details.started = false;
                    details.playAllImage.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    details.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    details.audioPlayer = null;
                }

                // For any non-negative position, both starting and stopping play-all return the
                // pager to the first zekr and refresh the adapter.
                if (position >= 0) {
                    DialogAzkarDetails.pager.setCurrentItem(0);
                    DialogAzkarDetails.pager.getAdapter().notifyDataSetChanged();
                }

                // When play-all starts, the delayed click plays whichever page is bound by then,
                // using the same 500 ms delay as the rebind path.
                if (details.started) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            details.playButton.performClick();
                        }
                    }, 500);

                }
            }
        });

        // Count taps restart at zero on each newly bound page.
        details.clickCount = 0;
        //current zekr and its repeat count
        AzkarSqlliteDTOs azkarSqlliteDTOs = (AzkarSqlliteDTOs) azkarList.get(position);
        int count = Integer.parseInt(azkarSqlliteDTOs.getCount());

        // The progress bar runs from 0 to the repeat count, so a count of 0 gives a max of 0.
        details.progressBar.setMax(count);
        details.thikrNumberText.setText((position + 1) + "/" + azkarList.size());
        // A count of 0 is shown as 1, which matches the one-tap target used by
        // CounterClickListener and CounterResetTask; at position 2 of 10 the page label reads
        // "3/10".
        details.countText.setText((count == 0 ? 1 : azkarSqlliteDTOs.getCount()) + "");
        details.countButton.setText(details.clickCount + "");
        details.countButton.setOnClickListener(new CounterClickListener(this, count, position));
        // The tap area is hidden only when the list holds a single zekr with count 0.
        if (count == 0 && azkarList.size() == 1) {
            details.bottomLayout.setVisibility(View.GONE);
        } else {
            details.bottomLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Nothing is bound on selection; binding waits for onPageScrolled with a zero offset.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
