package com.lorvirio.android.muminun.DTO;

/**
 * Gson model of the backend's error body. The callers parse the body into it and read nothing
 * back, so it declares no fields and Gson skips every key.
 */
public class OtherBody {
}
