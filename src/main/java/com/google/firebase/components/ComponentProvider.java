/*
 * Lazy provider for one component: each get call runs the component's factory with a new
 * RestrictedComponentContainer built from the component and the runtime, so nothing is created
 * until get is called.
 */
package com.google.firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final ComponentRuntime runtime;
    public final Component component;

    public ComponentProvider(ComponentRuntime componentRuntime, Component component) {
        this.runtime = componentRuntime;
        this.component = component;
    }

    @Override
    public final Object get() {
        return component.getFactory().create(new RestrictedComponentContainer(component, runtime));
    }
}
