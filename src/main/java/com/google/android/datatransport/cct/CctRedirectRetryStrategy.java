/*
 * Decides the next request after an HTTP response for the transport backend: when the response
 * carries a redirect URL, the strategy logs it and returns the request rebuilt with that URL.
 * Otherwise it returns null.
 */
package com.google.android.datatransport.cct;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

import java.net.URL;

/** Supplies an {@link HttpRequest} redirect based on an {@link HttpResponse}. */
public final class CctRedirectRetryStrategy
    implements RetryStrategy {
  /**
   * One shared instance is enough because the strategy keeps no fields.
   */
  public static final CctRedirectRetryStrategy INSTANCE = new CctRedirectRetryStrategy();

  @Override
  public final Object shouldRetry(Object obj, Object obj2) {
    CctTransportBackend.HttpRequest httpRequest = (CctTransportBackend.HttpRequest) obj;
    CctTransportBackend.HttpResponse httpResponse = (CctTransportBackend.HttpResponse) obj2;
    CctTransportBackend.HttpRequest httpRequest2 = null;
    // Only the redirect URL decides the outcome, and the response status is not read here.
    URL url = httpResponse.redirectUrl;
    if (url != null) {
      Logging.d("CctTransportBackend", "Following redirect to: %s", url);
      httpRequest2 = httpRequest.withUrl(httpResponse.redirectUrl);
    }
    // Stays null when the response had no redirect URL.
    return httpRequest2;
  }
}
