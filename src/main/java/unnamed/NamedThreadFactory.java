package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int sdkInt = Util.SDK_INT;
        // Every thread gets the same threadName and takes its daemon status and priority from the
        // calling thread.
        return new Thread(runnable, threadName);
    }

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }
}
