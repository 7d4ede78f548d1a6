package unnamed;

/** Base of the converters of objects to time values. */
public abstract class BaseConverter {
    /** The type of object this converter takes (null: no object at all). */
    public abstract Class<?> getValueType();

    @Override
    public String toString() {
        Class<?> type = getValueType();
        return "Converter[" + (type == null ? "null" : type.getName()) + "]";
    }
}
