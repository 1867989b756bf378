/*
 * Hands out pooled objects, falling back to the subclass's create when the queue is empty, and
 * takes objects back for reuse.
 */
package com.bumptech.glide.load.engine.bitmap_recycle;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
  public final Queue<T> pool = Util.createQueue(20);

  public T obtain() {
    T pooled = pool.poll();
    return pooled == null ? create() : pooled;
  }

  public void recycle(T poolElement) {
    // An object recycled while 20 are already held is dropped instead of queued.
    if (pool.size() < 20) {
      pool.offer(poolElement);
    }
  }

  public abstract T create();
}
