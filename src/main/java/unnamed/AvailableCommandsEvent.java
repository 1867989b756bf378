/*
 * Carries an event time and a Player.Commands value to analytics listeners. Both are fixed at
 * construction, so every listener that is invoked receives the same pair.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AvailableCommandsEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final Player.Commands commands;

    public AvailableCommandsEvent(AnalyticsListener.EventTime eventTime, Player.Commands commands) {
        this.eventTime = eventTime;
        this.commands = commands;
    }

    /**
     * Each registered listener arrives as an Object and must be an AnalyticsListener, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAvailableCommandsChanged(this.eventTime, this.commands);
    }
}
