/*
 * Factory that Glide's RequestManagerRetriever calls to build request managers, so each manager it
 * returns is a GlideRequests built from the glide, lifecycle, tree node and context passed in.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvirio.android.muminun.Utility.GlideRequests;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequestsFactory implements RequestManagerRetriever.RequestManagerFactory {
    @NonNull
    public final RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        return (RequestManager) (new GlideRequests(glide, lifecycle, requestManagerTreeNode, context));
    }
}
