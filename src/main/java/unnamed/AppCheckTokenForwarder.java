/*
 * Forwards each App Check token change to a database token-change listener. It does not call the
 * listener directly: it hands the listener and the new result to an AppCheckTokenChangedTask and
 * runs that task on the given executor.
 */
package unnamed;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ExecutorService;

public final class AppCheckTokenForwarder implements AppCheckTokenListener {
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener tokenListener;

    public AppCheckTokenForwarder(ExecutorService executor, TokenProvider.TokenChangeListener tokenListener) {
        this.executor = executor;
        this.tokenListener = tokenListener;
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult result) {
        TokenProvider.TokenChangeListener tokenListener = this.tokenListener;
        // A new task is built for every change, so each token result is delivered separately, in
        // the order the executor runs them.
        executor.execute(new AppCheckTokenChangedTask(tokenListener, result));
    }
}
