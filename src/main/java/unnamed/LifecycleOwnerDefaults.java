/*
 * Static helper whose $default$getLifecycle returns whatever lifecycle the given
 * LifecycleRegistryOwner reports.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleOwnerDefaults {
   @NonNull
   public static Lifecycle $default$getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
      return lifecycleRegistryOwner.getLifecycle();
   }
}
