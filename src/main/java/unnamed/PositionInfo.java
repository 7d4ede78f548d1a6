package unnamed;

/** A player event's PositionInfo (the page's listener takes it as a parameter only). */
public class PositionInfo {
}
