/*
 * Guava Supplier that creates a HandlerThread named by AsynchronousMediaCodecAdapter's
 * queueing-thread label for the captured track type.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier {
    public final int trackType;

    public HandlerThreadSupplier(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final Object get() {
        int i = this.trackType;
        int i2 = AsynchronousMediaCodecAdapter.Factory.a;
        // The thread is returned unstarted; the caller must start() it before it uses the thread's
        // looper.
        return new HandlerThread(AsynchronousMediaCodecAdapter.createQueueingThreadLabel(i));
    }
}
