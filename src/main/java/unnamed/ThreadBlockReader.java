package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ThreadBlockReader extends BinaryRecord {

    public ThreadBlockReader(PositionalReader reader, FileHeader header, int threadIndex)
            throws IOException {
        long offset =
                header.dataOffset
                        + threadIndex * header.entrySize
                        + 28L;

        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.value = reader.readAt(buf, offset);
    }
}
