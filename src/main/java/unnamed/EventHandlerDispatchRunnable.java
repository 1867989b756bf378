/*
 * Runnable that delivers one event to the handler stored as the key of a map entry; the entry's
 * value is never read.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public final class EventHandlerDispatchRunnable implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public EventHandlerDispatchRunnable(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public final void run() {
        ((EventHandler) this.entry.getKey()).handle(this.event);
    }
}
