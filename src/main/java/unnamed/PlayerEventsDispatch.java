/*
 * Iteration-finished event that, after a ListenerSet batch, reports the collected flags to each
 * Player.Listener as one Player.Events bundle, paired with the player.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

public final class PlayerEventsDispatch implements ListenerSet.IterationFinishedEvent {
    public final SimpleBasePlayer player;

    public PlayerEventsDispatch(SimpleBasePlayer simpleBasePlayer) {
        this.player = simpleBasePlayer;
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // A null player throws NullPointerException here, before any listener receives onEvents.
        Objects.requireNonNull(this.player);
        ((Player.Listener) obj).onEvents(this.player, new Player.Events(flagSet));
    }
}
