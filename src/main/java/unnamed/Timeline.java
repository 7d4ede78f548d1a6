package unnamed;

/** A player event's Timeline (the page's listener takes it as a parameter only). */
public class Timeline {
}
