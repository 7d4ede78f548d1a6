package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads words at given offsets of a file. */
public class PositionalReader {
    private final FileChannel channel;

    public PositionalReader(FileChannel channel) {
        this.channel = channel;
    }

    /** Reads a 4-byte word at the offset into the buffer and returns it unsigned, in the buffer's byte order. */
    public long readAt(ByteBuffer buf, long offset) throws IOException {
        buf.clear();
        buf.limit(4);
        long position = offset;
        while (buf.hasRemaining()) {
            int read = channel.read(buf, position);
            if (read < 0) {
                throw new java.io.EOFException();
            }
            position += read;
        }
        buf.flip();
        return buf.getInt() & 0xFFFFFFFFL;
    }
}
