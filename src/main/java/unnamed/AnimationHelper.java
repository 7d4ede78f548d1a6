package unnamed;

import com.airbnb.lottie.LottieAnimationView;

/** Plays a Lottie animation from the app's assets. */
public final class AnimationHelper {
    private AnimationHelper() {}

    public static void startAnimation(LottieAnimationView view, String assetName) {
        view.setAnimation(assetName);
        view.playAnimation();
    }
}
