/*
 * Turns a failed token task into an error on the token completion listener. Only the exception's
 * message, which may be null, is passed on; the exception object is not forwarded.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;

public final class TokenFailureListener implements OnFailureListener {
    public final TokenProvider.GetTokenCompletionListener completionListener;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        this.completionListener.onError(exc.getMessage());
    }

    public TokenFailureListener(TokenProvider.GetTokenCompletionListener completionListener) {
        this.completionListener = completionListener;
    }
}
