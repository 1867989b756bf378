/*
 * Component factory that ignores the container it receives and returns whatever
 * ExecutorsRegistrar.BG_EXECUTOR.get() yields.
 */
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorFactory implements ComponentFactory {
    public static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();

    public final Object create(ComponentContainer componentContainer) {
        // No container lookup happens, so every call defers to the same shared holder.
        return ExecutorsRegistrar.BG_EXECUTOR.get();
    }
}
