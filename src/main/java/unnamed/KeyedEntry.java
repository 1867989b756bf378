package unnamed;

/**
 * The value type of KeyedResourceMaps' maps, which hold and read nothing of it.
 */
public final class KeyedEntry<R> {
}
