/*
 * Static helper that answers elementSet by delegating straight to the given bridge.
 */
package com.google.common.collect;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

public final class SortedMultisetDefaults {
    public static Set $default$elementSet(SortedMultisetBridge bridge) {
        return bridge.elementSet();
    }
}
