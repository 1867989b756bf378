/*
 * Runs a blocking loop over the held ActiveResources: each pass waits for the next entry from its
 * field d, casts it to ActiveResources.b and hands it back through its method b, until the
 * object's f flag is set.
 */
package unnamed;

import com.bumptech.glide.load.engine.ActiveResources;

public class ActiveResourcesCleaner implements Runnable {
    public final ActiveResources resources;

    public ActiveResourcesCleaner(final ActiveResources resources) {
        this.resources = resources;
    }

    @Override
    public void run() {
        ActiveResources activeResources = this.resources;
        // Drain the reference queue until the resources are shut down
        while (!activeResources.f) {
            try {
                ActiveResources.b ref = (ActiveResources.b) activeResources.d.remove();
                activeResources.b(ref);
            } catch (InterruptedException e) {
                // Restores the interrupt status instead of discarding it; the loop does not exit
                // here and stops only through the flag check.
                Thread.currentThread().interrupt();
            }
        }
    }
}
