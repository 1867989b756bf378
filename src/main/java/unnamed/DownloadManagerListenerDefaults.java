/*
 * Static no-op bodies for the DownloadManager.Listener callbacks, each taking the listener as its
 * first argument. A listener that delegates to them ignores download changes and removals, pause
 * changes, idle and initialization, and requirement changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadManagerListenerDefaults {
    /**
     * Nothing happens here even when download is null or an exception is passed.
     */
    public static void $default$onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, @Nullable Download download, Exception exc) {
    }

    public static void $default$onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
    }

    public static void $default$onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }

    public static void $default$onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void $default$onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    /**
     * The requirements and the int value are accepted and ignored like every other argument in
     * this helper.
     */
    public static void $default$onRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int i) {
    }

    public static void $default$onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }
}
