/*
 * Converts a successful Firebase GetTokenResult into a plain token string for the database
 * TokenProvider's completion listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

public final class TokenSuccessListener implements OnSuccessListener {

    public final TokenProvider.GetTokenCompletionListener listener;

    public TokenSuccessListener(TokenProvider.GetTokenCompletionListener getTokenCompletionListener) {
        this.listener = getTokenCompletionListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        final TokenProvider.GetTokenCompletionListener getTokenCompletionListener = this.listener;
        // The token string is passed on as returned, even if null, and success is reported
        // whatever its value.
        String token = ((GetTokenResult) obj).getToken();
        getTokenCompletionListener.onSuccess(token);
    }
}
