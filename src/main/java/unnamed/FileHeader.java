package unnamed;

/** A binary file's header: where its table starts, the size of one entry, the byte order. */
public class FileHeader {
    public long dataOffset;
    public int entrySize;
    public boolean bigEndian;
}
