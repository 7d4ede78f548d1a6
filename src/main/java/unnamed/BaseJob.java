package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * A job's states: new or active; completing, while it waits for its children; then its final state
 * (a value, or a {@link CancelState} when it failed). A failure goes to the parent job, or, with no
 * parent, to {@link #handleJobException}; a child's failure makes the parent fail with it.
 */
public abstract class BaseJob extends AbstractCoroutineContextElement {
    private static final Object NEW = "New";
    private static final Object ACTIVE = "Active";

    private Object state;
    private boolean waiting;
    private Object pending;
    private Throwable childFailure;
    private BaseJob parent;
    private final List<BaseJob> children = new ArrayList<>();

    public BaseJob(boolean active) {
        super(JobHandle.key);
        state = active ? ACTIVE : NEW;
    }

    public synchronized boolean isActive() {
        return state == ACTIVE;
    }

    public synchronized boolean isCompleted() {
        return state != NEW && state != ACTIVE;
    }

    /** Starts a job made inactive; false when it was started already. */
    public boolean start() {
        synchronized (this) {
            if (state != NEW) {
                return false;
            }
            state = ACTIVE;
        }
        startInternal();
        return true;
    }

    /** Completes the job with the given state, or returns {@link Markers#COMPLETING_WAITING_CHILDREN} while children still run. */
    public Object makeCompleting(Object proposedState) {
        Object finalState;
        synchronized (this) {
            finalState = decide(proposedState);
        }
        if (finalState != Markers.COMPLETING_WAITING_CHILDREN) {
            finish(finalState);
        }
        return finalState;
    }

    private Object decide(Object proposedState) {
        if (childFailure != null && !(proposedState instanceof CancelState)) {
            proposedState = new CancelState(childFailure);
        }
        for (BaseJob child : children) {
            if (!child.isCompleted()) {
                waiting = true;
                pending = proposedState;
                return Markers.COMPLETING_WAITING_CHILDREN;
            }
        }
        waiting = false;
        pending = null;
        state = proposedState;
        return proposedState;
    }

    private void finish(Object finalState) {
        if (finalState instanceof CancelState) {
            CancelState failed = (CancelState) finalState;
            if (!(failed.cause instanceof CancellationException)) {
                if (parent != null) {
                    parent.childFailed(failed.cause);
                } else {
                    handleJobException(failed.cause);
                }
                failed.makeHandled();
            }
        }
        onCompleted(finalState);
        if (parent != null) {
            parent.childCompleted();
        }
    }

    private synchronized void childFailed(Throwable cause) {
        if (childFailure == null) {
            childFailure = cause;
        }
    }

    private void childCompleted() {
        Object finalState;
        synchronized (this) {
            if (!waiting) {
                return;
            }
            finalState = decide(pending);
        }
        if (finalState != Markers.COMPLETING_WAITING_CHILDREN) {
            finish(finalState);
            completeResume(finalState);
        }
    }

    /** Makes this job a child of the given one (none when null): the parent waits for it and fails with it. */
    public void attachParent(JobHandle parentJob) {
        if (parentJob instanceof BaseJob) {
            parent = (BaseJob) parentJob;
            synchronized (parent) {
                parent.children.add(this);
            }
        }
    }

    /** Called once with the final state. */
    protected void onCompleted(Object state) {
    }

    /** Called when a job made inactive is started. */
    protected void startInternal() {
    }

    /** Called with a failure no parent takes. */
    protected void handleJobException(Throwable exception) {
    }

    /** Called after the job reached its final state, to hand it on. */
    protected void completeResume(Object state) {
    }

    public String displayName() {
        return ClassNames.simpleName(this);
    }

    /** The message of the job's cancellation. */
    public String describe() {
        return "Job was cancelled";
    }

    @Override
    public synchronized String toString() {
        return displayName() + "{" + (waiting ? "Completing" : state) + "}";
    }
}
