package unnamed;

/** A player event's TrackSelectionArray (the page's listener takes it as a parameter only). */
public class TrackSelectionArray {
}
