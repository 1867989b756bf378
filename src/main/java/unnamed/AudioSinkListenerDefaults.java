/*
 * Static methods with empty bodies for the AudioSink.Listener callbacks. Each takes the listener
 * as its first argument, followed by that callback's own arguments, and calling it has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkListenerDefaults {
    public static void $default$onAudioCapabilitiesChanged(AudioSink.Listener listener) {
    }

    public static void $default$onAudioSinkError(AudioSink.Listener listener, Exception exc) {
    }

    public static void $default$onOffloadBufferEmptying(AudioSink.Listener listener) {
    }

    public static void $default$onOffloadBufferFull(AudioSink.Listener listener) {
    }

    public static void $default$onPositionAdvancing(AudioSink.Listener listener, long positionUs) {
    }
}
