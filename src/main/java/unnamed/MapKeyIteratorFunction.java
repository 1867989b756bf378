/*
 * Shared function that maps a Map to an iterator over its key set; an input that is not a Map
 * throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Map;

public final class MapKeyIteratorFunction implements Function {
    public static final MapKeyIteratorFunction INSTANCE = new MapKeyIteratorFunction();

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((Map) obj).keySet().iterator();
    }
}
