package unnamed;

/** A converter of objects to instants. */
public interface InstantConverter {
}
