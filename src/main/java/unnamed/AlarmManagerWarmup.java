package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Shared stateless Runnable. Running it only touches the receiver class.
 */
public final class AlarmManagerWarmup implements Runnable {
    public static final AlarmManagerWarmup INSTANCE = new AlarmManagerWarmup();

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads the receiver's static field; the value is not used.
        int value = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
