package unnamed;

/** A read-only instant in time. */
public interface TimeSource {
}
