/*
 * Shared iteration-finished callback for a listener set. It ignores both the listener and the
 * flags it receives, and one instance serves every use.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IterationFinishedNoOpEvent implements ListenerSet.IterationFinishedEvent {
    public static final IterationFinishedNoOpEvent INSTANCE = new IterationFinishedNoOpEvent();

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
    }
}
