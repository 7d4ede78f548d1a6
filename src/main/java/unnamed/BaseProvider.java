package unnamed;

/** A declaration. */
public interface BaseProvider {
}
