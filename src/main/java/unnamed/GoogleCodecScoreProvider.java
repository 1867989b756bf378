/*
 * Scores media codecs for MediaCodecUtil ordering. A codec whose name starts with "OMX.google"
 * scores 1 and every other codec scores 0.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class GoogleCodecScoreProvider implements MediaCodecUtil.ScoreProvider {

    public static final GoogleCodecScoreProvider INSTANCE = new GoogleCodecScoreProvider();

    @Override
    public final int getScore(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        int i = MediaCodecUtil.a;
        // The check is a case-sensitive prefix test. "OMX.google.aac.decoder" scores 1, and
        // "OMX.qcom.video.decoder.avc" scores 0.
        return mediaCodecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
}
