package unnamed;

/** A view callback (passed along, not called). */
public interface ViewCallback {
}
