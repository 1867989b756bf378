/*
 * On click, resets the stored count to zero and moves the selected phrase one step back, wrapping
 * from the first to the last. It then persists that index. If voice playback is running, it is
 * paused, the player reference dropped and the icon reset to play, then the icon is clicked
 * programmatically.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.lorvirio.android.muminun.Dialog.DialogMasbaha;
import com.lorvirio.android.muminun.R;

public class MasbahaResetClickListener2 implements View.OnClickListener {

    public final DialogMasbaha masbaha;

    public MasbahaResetClickListener2(DialogMasbaha masbaha) {
        this.masbaha = masbaha;
    }

    @Override
    public void onClick(View view) {
        masbaha.session.setCountMesbaha(0);
        masbaha.countButton.setText(masbaha.session.getCountMesbaha()+"");

        // True for any non-empty list; an empty list leaves the selection untouched.
        if (masbaha.tasbehaTexts.size()-1>=0) {
            // With 5 texts, index 0 (or a negative index) wraps to 4; any other index such as 3
            // becomes 2.
            if (masbaha.selectedIndex <= 0) {
                masbaha.selectedIndex = masbaha.tasbehaTexts.size() - 1;
                masbaha.nameText.setText(masbaha.tasbehaTexts.get(masbaha.selectedIndex));
                masbaha.session.setMesbahaText(masbaha.selectedIndex);
            } else {
                masbaha.selectedIndex = masbaha.selectedIndex - 1;
                masbaha.nameText.setText(masbaha.tasbehaTexts.get(masbaha.selectedIndex));
                masbaha.session.setMesbahaText(masbaha.selectedIndex);
            }
        }
        MediaPlayer player = masbaha.voicePlayer;
        if (player!=null&&player.isPlaying()){
            masbaha.voicePlayer.pause();
            masbaha.voicePlayer = null;
            masbaha.playVoiceIcon.setImageResource(R.drawable.ic_play_arrow);
            masbaha.countButton.setEnabled(true);
            // Runs the icon's own click handling with voicePlayer already null and counting
            // re-enabled.
            masbaha.playVoiceIcon.performClick();
        }
    }
}
