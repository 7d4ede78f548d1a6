package unnamed;

/** The final state of a job that failed or was cancelled. */
public class CancelState {
    public final Throwable cause;
    private volatile boolean handled;

    public CancelState(Throwable cause) {
        this.cause = cause;
    }

    public boolean isHandled() {
        return handled;
    }

    public void makeHandled() {
        handled = true;
    }

    @Override
    public String toString() {
        return "CancelState[" + cause + "]";
    }
}
