package unnamed;

/** A record read from a binary file: the word it holds. */
public abstract class BinaryRecord {
    public long value;
}
