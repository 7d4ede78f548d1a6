package unnamed;

/** A callback with one argument and a result. */
public interface BooleanCallback<P, R> {
    R invoke(P value);
}
