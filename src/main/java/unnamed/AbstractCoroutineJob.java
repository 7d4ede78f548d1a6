/*
 * Ties a coroutine body to a job. The job adds itself to the parent context, and start links it to
 * the parent job before launching the block. Each result from resumeWith goes through
 * makeCompleting, and a final state reaches onCompleted, which calls either onCancelled or
 * onSuccess. Subclasses override onStart, afterResume and these two hooks.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public abstract class AbstractCoroutineJob<T> extends BaseJob implements JobHandle, Continuation<T>, CoroutineScope {

    @JvmField
    @NotNull
    public final CoroutineContext parentContext;

    @NotNull
    public final CoroutineContext combinedContext;


    public AbstractCoroutineJob(@NotNull CoroutineContext parentContext, boolean active) {
        super(active);
        this.parentContext = parentContext;

        // This context is built once, so getContext and getCoroutineContext both return the same
        // object: the parent's elements plus this job.
        this.combinedContext = parentContext.plus(this);
    }

    @Override
    public final @NotNull CoroutineContext getContext() {
        return combinedContext;
    }

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.combinedContext;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void resumeWith(@NotNull Object convertedResult){
        // The raw result is turned into an internal state first. While children are still running,
        // makeCompleting returns the waiting marker, and afterResume is not called from here.
        Object state = makeCompleting(StateFactory.toState(convertedResult, null, 1, null));
        if (state == Markers.COMPLETING_WAITING_CHILDREN){
            return;
        }
        afterResume(state);
    }

    @NotNull
    @Override
    public String displayName() {
        String name = ContextNames.getName(combinedContext);
        // For example, with the context name worker the result is "worker": followed by the base
        // display name. With no name, the base name is returned unchanged.
        return name == null ? super.displayName() : "\"" + name + "\":" + super.displayName(); 
    }

    @Override
    public final void onCompleted(@Nullable Object state) {
        // Any state other than a CancelState is passed to onSuccess through an unchecked cast to
        // T, so a null state also reaches onSuccess.
        if (state instanceof CancelState) {
            CancelState cancelState = (CancelState) state;
            onCancelled(cancelState.cause, cancelState.isHandled());
        } else {
            onSuccess((T)state);
        }
    }
    

    @Override
    public final void startInternal() {
        onStart();
    }
    

    @Override
    public final void handleJobException(@NotNull Throwable exception) {
        // The exception is reported through the combined context, so the handler lookup also sees
        // this job.
        ErrorHandler.handle(combinedContext, exception);
    }

    /**
     * Called only when makeCompleting did not return the waiting marker. By default it passes the
     * state to completeResume.
     */
    public void afterResume(@Nullable Object state){
        completeResume(state);
    }
    
    public void onStart() {

    }

    public void onSuccess(T value) {
    }


    public void onCancelled(@NotNull Throwable cause, boolean handled) {
    }

    
    @NotNull
    @Override
    public String describe(){
        return ClassNames.simpleName(this) + " was cancelled";
    }
    
    /**
     * initParentJob runs first, so the parent link exists before any code in the block runs. The
     * start mode then decides whether the block runs now, is dispatched or waits, with this job as
     * its continuation.
     */
    public final <R> void start(@NotNull CoroutineStart start, R receiver, @NotNull Function2<? super R, ? super Continuation<? super T>, ?> block) {
        initParentJob();
        start.invoke(block, receiver, this);
    }

    public final void initParentJob() {
        // attachParent receives null when the parent context holds no job element.
        attachParent(parentContext.get(JobHandle.key));
    }

    

}
