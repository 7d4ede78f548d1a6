package unnamed;

/** A calendar system. */
public interface Chronology {
}
