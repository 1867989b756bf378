/*
 * Scores codecs by name for ranking, through one shared instance.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;

public final class CodecScoreProvider implements MediaCodecUtil.ScoreProvider {

    public static final CodecScoreProvider INSTANCE = new CodecScoreProvider();

    @Override
    public final int getScore(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        int i = MediaCodecUtil.a;
        String str = mediaCodecInfo.name;
        // A name starting with "OMX.google" or "c2.android" scores 1. "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 below SDK 26 and 0 from 26 on. All other names score 0.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }
}
