/*
 * Serves an in-memory ByteBuffer to the platform media framework as a random-access source. Each
 * read repositions the buffer, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public void close() {
    }

    public ByteBufferMediaDataSource(VideoDecoder.d initializer, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public int readAt(long j, byte[] bArr, int i, int i2) {
        // With limit 100, reading 20 bytes at offset 90 copies and returns 10; reading at offset
        // 100 returns -1, the end-of-data result.
        if (j >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) j);
        int min = Math.min(i2, this.buffer.remaining());
        this.buffer.get(bArr, i, min);
        return min;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }
}
