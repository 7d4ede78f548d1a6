package unnamed;

/** The visibility of a declaration. */
public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
