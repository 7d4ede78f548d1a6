package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;

/** Loads images through Glide. */
public final class ImageLoader {
    private ImageLoader() {}

    public static Request with(View view) {
        return new Request(Glide.with(view));
    }

    public static Request with(ImageView view) {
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
        private RequestBuilder<Drawable> builder;

        Request(RequestManager manager) {
            this.manager = manager;
        }

        public Request load(String url) {
            builder = manager.load(url);
            return this;
        }

        public Request load(int resId) {
            builder = manager.load(resId);
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }

        public void into(ImageTarget<Drawable> target) {
            builder.into(new CustomTarget<Drawable>() {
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
