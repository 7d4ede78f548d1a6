package unnamed;

/** The transition of an image that has loaded (none is animated here). */
public interface Transition<R> {
}
