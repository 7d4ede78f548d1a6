package unnamed;

/** Why an update download failed. */
public enum ErrorCode {
    ERROR
}
