/*
 * Lets the database connection layer fetch tokens through the core TokenProvider. Each getToken
 * call forwards the boolean flag unchanged and wraps the callback, together with the scheduled
 * executor, in a new Context$1.
 */
package unnamed;

import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context$1;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.ScheduledExecutorService;

public final class TokenProviderAdapter implements ConnectionTokenProvider {
    public final TokenProvider tokenProvider;
    public final ScheduledExecutorService executor;

    public TokenProviderAdapter(TokenProvider tokenProvider, ScheduledExecutorService scheduledExecutorService) {
        this.tokenProvider = tokenProvider;
        this.executor = scheduledExecutorService;
    }

    @Override // com.google.firebase.database.connection.ConnectionTokenProvider
    public final void getToken(boolean z, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        tokenProvider.getToken(z, new Context$1(executor, getTokenCallback));
    }
}
