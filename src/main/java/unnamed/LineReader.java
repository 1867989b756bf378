/*
 * Reads US-ASCII text lines from an input stream through an 8 KB buffer, where pos and end mark
 * the unread bytes. readLine first scans the buffer for a newline; if the line runs past the
 * buffer, it copies the pieces into a growing byte stream and refills the buffer with fillBuffer.
 * A line ends at LF, and one trailing CR is dropped. End of stream raises EOFException, so a final
 * line with no LF is never returned. close and readLine both lock on the stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;
    public final InputStream inputStream;

    /**
     * Only US_ASCII is accepted: any other charset throws IllegalArgumentException, and a null
     * charset throws NullPointerException.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset != null) {
            if (!charset.equals(StandardCharsets.US_ASCII)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.inputStream = in;
                this.charset = charset;
                this.buf = new byte[8192];
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Overwrites the whole buffer and resets pos to 0; a read of -1 throws EOFException and leaves
     * pos and end untouched.
     */
    public final void fillBuffer() throws IOException {
        int len = this.inputStream.read(this.buf, 0, this.buf.length);
        if(len == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.end = len;
        }
    }

    public String readLine() throws IOException {
        synchronized(this.inputStream) {
            if(this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                // pos at or past end means every buffered byte was used, for example just after a
                // line whose LF was the last buffered byte.
                if(this.pos >= this.end) {
                    this.fillBuffer();
                }

                int lineEnd;
                for(lineEnd = this.pos; lineEnd != this.end; ++lineEnd) {
                    if(this.buf[lineEnd] == 10) {
                        int lineEnd1 = lineEnd;
                        // Example: for the bytes "ab\r\n" with pos 0, the LF is at index 3, the CR
                        // at index 2 is dropped, "ab" is returned, and pos becomes 4.
                        if(lineEnd != this.pos && this.buf[lineEnd - 1] == 13) {
                            lineEnd1 = lineEnd - 1;
                        }

                        String str = new String(this.buf, this.pos, lineEnd1 - this.pos, this.charset.name());
                        this.pos = lineEnd + 1;
                        return str;
                    }
                }

                // No LF is in the buffer, so the partial line is gathered here, with 80 bytes of
                // starting headroom. toString strips one trailing CR because the CR and its LF can
                // arrive in different reads.
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                    @Override
                    public String toString() {
                        int length = this.count;
                        if(this.count > 0 && this.buf[this.count - 1] == 13) {
                            length = this.count - 1;
                        }

                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while(true) {
                    out.write(this.buf, this.pos, this.end - this.pos);
                    // end is set to -1 first, so that if fillBuffer throws EOFException, the next
                    // readLine sees pos past end and refills instead of rereading bytes already
                    // copied.
                    this.end = -1;
                    this.fillBuffer();

                    for(lineEnd = this.pos; lineEnd != this.end; ++lineEnd) {
                        if(this.buf[lineEnd] == 10) {
                            // When the LF is the first byte of the new read, nothing more is
                            // written, and any CR left at the end of the earlier chunk is removed
                            // by toString.
                            if(lineEnd != this.pos) {
                                out.write(this.buf, this.pos, lineEnd - this.pos);
                            }

                            this.pos = lineEnd + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        // A second close finds buf null and does nothing; any readLine after close throws
        // IOException.
        synchronized(this.inputStream) {
            if(this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }

        }
    }
}
