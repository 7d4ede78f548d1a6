package unnamed;

/** A handler called with the cause when a cancellable continuation is cancelled. */
public abstract class JobCancellationHandler {
    /** Calls the handler with the cause (a {@link Throwable} or null). */
    public abstract Object invoke(Object cause);

    public abstract void onCancel(Throwable cause);
}
