/*
 * Holds static methods with empty bodies, one for each Player.Listener callback name and
 * signature. Each takes the listener first and then that callback's arguments, and none reads
 * them, so every call does nothing. Deprecated forms sit beside their newer ones: onCues with a
 * List or a CueGroup, onPositionDiscontinuity with one int or with two PositionInfo values,
 * onLoadingChanged beside onIsLoadingChanged, and onPlayerStateChanged beside the separate
 * play-when-ready and playback-state methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class PlayerListenerDefaults2 {
    public static void $default$onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void $default$onAudioSessionIdChanged(Player.Listener listener, int i) {
    }

    public static void $default$onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    public static void $default$onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * Takes a raw List with no element type, and the list is never touched.
     */
    @Deprecated
    public static void $default$onCues(Player.Listener listener, List list) {
    }

    public static void $default$onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void $default$onDeviceVolumeChanged(Player.Listener listener, int i, boolean z) {
    }

    /**
     * onEvents gets the Player and its grouped Events, and since the body is empty nothing here
     * reacts to a batch of changes.
     */
    public static void $default$onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void $default$onIsLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void $default$onIsPlayingChanged(Player.Listener listener, boolean z) {
    }

    /**
     * Deprecated twin of onIsLoadingChanged with the same boolean argument; both are empty.
     */
    @Deprecated
    public static void $default$onLoadingChanged(Player.Listener listener, boolean z) {
    }

    public static void $default$onMaxSeekToPreviousPositionChanged(Player.Listener listener, long j) {
    }

    public static void $default$onMediaItemTransition(@Nullable Player.Listener listener, MediaItem mediaItem, int i) {
    }

    public static void $default$onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void $default$onMetadata(Player.Listener listener, Metadata metadata) {
    }

    /**
     * Both the boolean and the int reason are ignored.
     */
    public static void $default$onPlayWhenReadyChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void $default$onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void $default$onPlaybackStateChanged(Player.Listener listener, int i) {
    }

    public static void $default$onPlaybackSuppressionReasonChanged(Player.Listener listener, int i) {
    }

    /**
     * onPlayerError and onPlayerErrorChanged are both empty, so an error passed to either is
     * dropped here.
     */
    public static void $default$onPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void $default$onPlayerErrorChanged(@Nullable Player.Listener listener, PlaybackException playbackException) {
    }

    /**
     * This deprecated form takes the play-when-ready flag and the state int together, values that
     * onPlayWhenReadyChanged and onPlaybackStateChanged take separately.
     */
    @Deprecated
    public static void $default$onPlayerStateChanged(Player.Listener listener, boolean z, int i) {
    }

    public static void $default$onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * The single-int deprecated form; the two-PositionInfo overload below is also empty.
     */
    @Deprecated
    public static void $default$onPositionDiscontinuity(Player.Listener listener, int i) {
    }

    public static void $default$onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    public static void $default$onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void $default$onRepeatModeChanged(Player.Listener listener, int i) {
    }

    public static void $default$onSeekBackIncrementChanged(Player.Listener listener, long j) {
    }

    public static void $default$onSeekForwardIncrementChanged(Player.Listener listener, long j) {
    }

    public static void $default$onShuffleModeEnabledChanged(Player.Listener listener, boolean z) {
    }

    public static void $default$onSkipSilenceEnabledChanged(Player.Listener listener, boolean z) {
    }

    /**
     * Takes two ints for the surface size, and neither is read.
     */
    public static void $default$onSurfaceSizeChanged(Player.Listener listener, int i, int i2) {
    }

    public static void $default$onTimelineChanged(Player.Listener listener, Timeline timeline, int i) {
    }

    public static void $default$onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void $default$onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void $default$onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * The float volume is ignored like every other argument.
     */
    public static void $default$onVolumeChanged(Player.Listener listener, float f) {
    }
}
