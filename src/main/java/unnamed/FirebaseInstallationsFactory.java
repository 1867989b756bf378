/*
 * Shared factory that builds FirebaseInstallations from the component container, pulling the app,
 * a heartbeat controller provider, the background executor service and the blocking executor.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class FirebaseInstallationsFactory implements ComponentFactory {
    public static final FirebaseInstallationsFactory instance = new FirebaseInstallationsFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The blocking executor is wrapped in a sequential executor, so tasks sent to it run one
        // at a time in order; the heartbeat controller is passed as a provider rather than an
        // instance.
        return new FirebaseInstallations(componentContainer.get(FirebaseApp.class), componentContainer.getProvider(HeartBeatController.class), componentContainer.get(Qualified.qualified(Background.class, ExecutorService.class)), FirebaseExecutors.newSequentialExecutor(componentContainer.get(Qualified.qualified(Blocking.class, Executor.class))));
    }
}
