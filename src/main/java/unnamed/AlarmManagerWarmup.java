package unnamed;

/**
 * Shared stateless Runnable. Running it does nothing.
 */
public final class AlarmManagerWarmup implements Runnable {
    public static final AlarmManagerWarmup INSTANCE = new AlarmManagerWarmup();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
