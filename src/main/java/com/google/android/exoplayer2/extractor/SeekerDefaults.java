/*
 * Holds the default onSeekFinished body for a TimestampSeeker. The body is empty, so a seeker that
 * does not override it does nothing when a seek finishes.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Default body of TimestampSeeker.onSeekFinished.
 */
public final class SeekerDefaults {
    public static void $default$onSeekFinished(BinarySearchSeeker.TimestampSeeker _this) {
    }
}
