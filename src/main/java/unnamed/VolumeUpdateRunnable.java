/*
 * Runnable that calls updateVolumeAndNotifyIfChanged on the captured StreamVolumeManager each time
 * it runs, so the update can be posted as a task.
 */
package unnamed;

import com.google.android.exoplayer2.StreamVolumeManager;

public final class VolumeUpdateRunnable implements Runnable {
  public final StreamVolumeManager manager;

  public VolumeUpdateRunnable(StreamVolumeManager streamVolumeManager) {
    this.manager = streamVolumeManager;
  }

  @Override
  public final void run() {
    StreamVolumeManager streamVolumeManager = manager;
    streamVolumeManager.updateVolumeAndNotifyIfChanged();
  }
}
