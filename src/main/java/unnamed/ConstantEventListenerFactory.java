/*
 * OkHttp event listener factory that returns the same listener instance for every call and ignores
 * the Call argument.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ConstantEventListenerFactory implements EventListener.Factory {
  public final EventListener delegate;

  public ConstantEventListenerFactory(EventListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final EventListener create(Call call) {
    return this.delegate;
  }
}
