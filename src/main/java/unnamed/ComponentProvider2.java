/*
 * Provider that returns the registrar it was built with on every get(), with no lazy creation and
 * no caching step.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

public final class ComponentProvider2  implements Provider {
    public final ComponentRegistrar registrar;

    public ComponentProvider2(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        // The registrar held at construction is returned.
        return registrar;
    }
}
