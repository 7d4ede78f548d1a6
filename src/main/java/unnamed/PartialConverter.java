package unnamed;

/** A converter of objects to partials. */
public interface PartialConverter {
}
