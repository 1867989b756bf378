/*
 * Caches one Glide RequestManager per Lifecycle, building it on first request through the supplied
 * factory and dropping it from the map when that lifecycle is destroyed. Each manager gets a tree
 * node that, when asked for descendants, walks the fragment manager's fragments and their child
 * fragments recursively and collects the cached managers of their lifecycles. Map access relies on
 * main-thread assertions rather than locking.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleLifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleRequestManagerRetriever {
    @NonNull
    public final RequestManagerRetriever.RequestManagerFactory requestManagerFactory;
    /**
     * Keyed by Lifecycle; entries are added in getRequestManager and removed by the onDestroy
     * listener.
     */
    public final Map<Lifecycle, RequestManager> requestManagers = new HashMap();

    public final class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
        public final FragmentManager fragmentManager;

        public FragmentRequestManagerTreeNode(FragmentManager fragmentManager2) {
            this.fragmentManager = fragmentManager2;
        }

        @Override
        @NonNull
        public Set<RequestManager> getDescendants() {
            HashSet hashSet = new HashSet();
            collectRequestManagers(this.fragmentManager, hashSet);
            return hashSet;
        }

        public final void collectRequestManagers(FragmentManager fragmentManager2, Set<RequestManager> set) {
            List<Fragment> fragments = fragmentManager2.getFragments();
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = (Fragment) fragments.get(i);
                // Children are visited before the fragment's own lifecycle is looked up, so nested
                // fragments at any depth are included.
                collectRequestManagers(fragment.getChildFragmentManager(), set);
                Lifecycle lifecycle = fragment.getLifecycle();
                Util.assertMainThread();
                RequestManager requestManager = LifecycleRequestManagerRetriever.this.requestManagers.get(lifecycle);
                // Fragments whose lifecycle has no cached manager are skipped.
                if (requestManager != null) {
                    set.add(requestManager);
                }
            }
        }
    }

    public RequestManager getRequestManager(Context context, Glide glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean isParentVisible) {
        Util.assertMainThread();
        Util.assertMainThread();
        RequestManager requestManager = (RequestManager) this.requestManagers.get(lifecycle);
        if (requestManager == null) {
            final Lifecycle lifecycle2 = lifecycle;
            LifecycleLifecycle lifecycleLifecycle = new LifecycleLifecycle(lifecycle);
            requestManager = this.requestManagerFactory.build(glide, lifecycleLifecycle, new FragmentRequestManagerTreeNode(fragmentManager), context);
            // Cached under the given lifecycle; later calls with the same lifecycle return this
            // manager unchanged, even if isParentVisible differs.
            this.requestManagers.put(lifecycle2, requestManager);
            // Only onDestroy acts: it evicts the entry so the map does not keep a destroyed
            // lifecycle and its manager.
            lifecycleLifecycle.addListener(new LifecycleListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onDestroy() {
                    LifecycleRequestManagerRetriever.this.requestManagers.remove(lifecycle2);
                }
            });
            // Only a newly built manager is started here; an already cached one is returned
            // without calling onStart.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    public LifecycleRequestManagerRetriever(@NonNull RequestManagerRetriever.RequestManagerFactory factory) {
        this.requestManagerFactory = factory;
    }
}
