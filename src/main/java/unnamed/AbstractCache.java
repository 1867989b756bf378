package unnamed;

/**
 * Base class of ConcurrentObjectCache, which uses none of its members.
 */
public abstract class AbstractCache {
}
