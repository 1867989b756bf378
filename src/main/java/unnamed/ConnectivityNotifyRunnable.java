/*
 * Runnable that delivers one connectivity result: run passes the boolean captured at construction
 * to onConnectivityChanged on the listener's b field, so it reports the value from creation time.
 */
package unnamed;

import com.bumptech.glide.manager.SingletonConnectivityReceiver;

public class ConnectivityNotifyRunnable implements Runnable {
  public final SingletonConnectivityReceiver.d listener;
  public final boolean connected;

  public ConnectivityNotifyRunnable(SingletonConnectivityReceiver.d listener, boolean connected) {
    this.listener = listener;
    this.connected = connected;
  }

  @Override
  public void run() {
    this.listener.b.onConnectivityChanged(this.connected);
  }
}
