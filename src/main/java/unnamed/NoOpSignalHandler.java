/*
 * SignalHandler whose handle method ignores every signal, with one shared INSTANCE.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class NoOpSignalHandler implements SignalHandler {
    public static final NoOpSignalHandler INSTANCE = new NoOpSignalHandler();
    public void handle(Signal signal) {}
}
