package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryWordReader extends BinaryRecord {

    public EntryWordReader(PositionalReader reader, FileHeader header, int entryIndex)
            throws IOException {
        // The entry's start plus a fixed 28 bytes: a dataOffset of 64, an entrySize of 40 and
        // index 2 give 64 + 80 + 28 = 172.
        long offset =
                header.dataOffset
                        + entryIndex * header.entrySize
                        + 28L;

        ByteBuffer buf = ByteBuffer.allocate(4);
        // The four-byte buffer follows the byte order the header records.
        buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.value = reader.readAt(buf, offset);
    }
}
