/*
 * Component factory that ignores its container and returns whatever the shared lite executor
 * supplier in ExecutorsRegistrar yields on each create call.
 */
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements ComponentFactory {
    /**
     * Shared instance, since the factory keeps no state.
     */
    public static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return ExecutorsRegistrar.LITE_EXECUTOR.get();
    }
}
