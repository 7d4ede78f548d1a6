/*
 * Tests AbstractCoroutineJob by starting it with a receiver and a Function2 block, then checking
 * which hook the job calls: onSuccess or onCancelled. Recorder subclasses the job and keeps what
 * each hook received. Handler is a context element under CoroutineExceptionHandler.Key and keeps
 * the exception it is handed. The last test starts a child job in the parent's context and holds
 * on to the child's continuation, so the test can later resume it with a failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.ResultKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Test;

public class CoroutineJobTest {

    /**
     * Each field keeps its default (null or false) until the job calls a hook, so asserting that
     * value is null shows onSuccess was never reached.
     */
    static class Recorder<T> extends AbstractCoroutineJob<T> {
        Object value;
        Throwable cause;
        boolean handled;

        Recorder(CoroutineContext context) {
            super(context, true);
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
        }

        @Override
        public void onCancelled(Throwable cause, boolean handled) {
            this.cause = cause;
            this.handled = handled;
        }
    }

    static class Handler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        Throwable got;

        Handler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            got = exception;
        }
    }

    @Test
    public void blockRunsAndCompletesWithItsValue() {
        Recorder<Integer> job = new Recorder<>(EmptyCoroutineContext.INSTANCE);
        // The assertions read the result right after start returns, so the test relies on the
        // DEFAULT start running the block at once. "abc".length() gives 3, which the job delivers
        // to onSuccess.
        job.start(CoroutineStart.DEFAULT, "abc", (Function2<String, Object, Object>) (receiver, c) -> receiver.length());
        assertEquals(3, job.value);
        assertTrue(job.isCompleted());
    }

    @Test
    public void failingBlockIsCancelledAndGoesToTheHandler() {
        Handler handler = new Handler();
        Recorder<Integer> job = new Recorder<>(handler);
        IllegalStateException boom = new IllegalStateException("boom");
        // The block throws, so the job is expected to call onCancelled with this exception and
        // handled set to true, and to pass the same exception to the Handler in its context.
        job.start(CoroutineStart.DEFAULT, "abc", (Function2<String, Object, Object>) (receiver, c) -> {
            throw boom;
        });
        assertSame(boom, job.cause);
        assertTrue(job.handled);
        assertSame(boom, handler.got);
        assertNull(job.value);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void parentWaitsForItsChildAndFailsWithIt() {
        Handler handler = new Handler();
        Recorder<String> parent = new Recorder<>(handler);
        Recorder<String> child = new Recorder<>(parent.getCoroutineContext());
        // A one-element array lets the inner lambda pass the child's continuation out to the test
        // body, because a lambda can only capture effectively final locals.
        Continuation<Object>[] suspended = new Continuation[1];
        parent.start(CoroutineStart.DEFAULT, "p", (Function2<String, Object, Object>) (receiver, c) -> {
            child.start(CoroutineStart.DEFAULT, "c", (Function2<String, Object, Object>) (r, k) -> {
                suspended[0] = (Continuation<Object>) k;
                // Returning COROUTINE_SUSPENDED marks the child as suspended. The child stays
                // active, so the parent still has no value and no cause, even though its own block
                // has already returned.
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            });
            return "parent done";
        });
        assertNull(parent.value);
        assertNull(parent.cause);

        IllegalStateException boom = new IllegalStateException("child");
        // Resuming with a failure ends the child with this exception. The failure then cancels the
        // parent with the same cause and reaches the handler in the parent's context. The parent's
        // "parent done" is never delivered.
        suspended[0].resumeWith(ResultKt.createFailure(boom));
        assertSame(boom, child.cause);
        assertTrue(child.handled);
        assertSame(boom, parent.cause);
        assertSame(boom, handler.got);
        assertNull(parent.value);
    }
}
