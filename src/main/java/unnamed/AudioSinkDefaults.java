/*
 * Default bodies for optional AudioSink methods, each taking the sink as its first argument. Every
 * one returns at once, so a sink that relies on them ignores release, offset, player id and
 * preferred-device calls.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkDefaults {
    public static void $default$release(AudioSink sink) {
    }

    public static void $default$setOutputStreamOffsetUs(AudioSink sink, long outputStreamOffsetUs) {
    }

    public static void $default$setPlayerId(@Nullable AudioSink sink, PlayerId playerId) {
    }

    @RequiresApi(23)
    public static void $default$setPreferredDevice(@Nullable AudioSink sink, AudioDeviceInfo audioDeviceInfo) {
    }
}
