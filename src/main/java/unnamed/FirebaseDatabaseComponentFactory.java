/*
 * Component factory that builds a FirebaseDatabaseComponent from the container. The FirebaseApp is
 * fetched directly, while the auth and App Check token providers are taken as Deferred handles
 * rather than resolved values. One shared instance is exposed as instance.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.inject.Deferred;

public final class FirebaseDatabaseComponentFactory implements ComponentFactory {
   public static final FirebaseDatabaseComponentFactory instance = new FirebaseDatabaseComponentFactory();

   @Override
   public final Object create(ComponentContainer container) {
      FirebaseApp app = container.get(FirebaseApp.class);
      Deferred<InternalAuthProvider> authProvider = container.getDeferred(InternalAuthProvider.class);
      Deferred<InternalAppCheckTokenProvider> appCheckProvider = container.getDeferred(InternalAppCheckTokenProvider.class);
      return new FirebaseDatabaseComponent(app, authProvider, appCheckProvider);
   }
}
