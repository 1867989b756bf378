package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds a shared concurrent map of objects by key.
 */
public final class ConcurrentObjectCache extends AbstractCache {
	/**
	 * Static, so one map is shared process-wide; concurrencyLevel is only a sizing hint.
	 */
	public static final ConcurrentMap<String, Object> cache = new ConcurrentHashMap<>(
			/* initialCapacity */ 16, /* loadFactor */0.75f,
			/* concurrencyLevel */ 2);
}
