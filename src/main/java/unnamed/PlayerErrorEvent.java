/*
 * Shared ListenerSet event that reports an unexpected playback error, wrapping an
 * ExoTimeoutException, to each Player.Listener.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerErrorEvent implements ListenerSet.Event {
    public static final PlayerErrorEvent INSTANCE = new PlayerErrorEvent();

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // A new exception is built on every invocation, so no two listeners receive the same
        // instance.
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }
}
