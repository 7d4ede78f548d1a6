/*
 * Wraps Glide in a small builder. A with overload picks Glide's RequestManager, load stores any
 * model Glide accepts, size stores a square pixel size, and an into call starts the load. Nothing
 * is fetched before into, and the Request keeps its model and size as plain fields, so it can be
 * used for several into calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Loads images (resource ids, URLs, files) into views with Glide. */
public final class ImageLoader {
    private ImageLoader() {}

    /**
     * Glide.with ties the loads to the lifecycle that Glide finds for this view, context or
     * activity.
     */
    public static Request with(View view) {
        return new Request(Glide.with(view));
    }

    public static Request with(Context context) {
        return new Request(Glide.with(context));
    }

    public static Request with(Activity activity) {
        return new Request(Glide.with(activity));
    }

    public static final class Request {
        private final RequestManager manager;
        private Object model;
        /**
         * Stays 0 until size is called, and only values above 0 change the load.
         */
        private int size;

        Request(RequestManager manager) {
            this.manager = manager;
        }

        public Request load(Object model) {
            this.model = model;
            return this;
        }

        /** Loads at size x size pixels. */
        public Request size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Returns the same request and does nothing else, since loading starts only in into.
         */
        public Request build() {
            return this;
        }

        public void into(ImageView view) {
            RequestBuilder<?> builder = manager.load(model);
            // A size of 120 becomes override(120, 120). Zero or a negative size leaves Glide's own
            // sizing for the view.
            if (size > 0) {
                builder = builder.override(size, size);
            }
            builder.into(view);
        }

        /** Loads a drawable and hands it to the target. */
        public void into(ImageTarget<Drawable> target) {
            // A CustomTarget made with no size asks Glide for the image at its original size, so
            // size is not applied on this path. The transition is passed on as null, and a cleared
            // load is ignored.
            manager.load(model).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    target.onResourceReady(resource, null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
