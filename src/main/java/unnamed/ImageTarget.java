package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

/** Receives an image that {@link ImageLoader} loaded. */
public abstract class ImageTarget<T> {
    public abstract void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition);
}
