/*
 * Disk cache writer that captures an encoder, its data and options, and when handed a file lets
 * the encoder write the data there, returning the encoder's success flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class EncoderDiskWriter<DataType> implements DiskCache.Writer {
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public EncoderDiskWriter(Encoder<DataType> encoder, DataType data, Options options2) {
        this.encoder = encoder;
        this.data = data;
        this.options = options2;
    }

    @Override
    public boolean write(@NonNull File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
