package unnamed

import com.airbnb.lottie.LottieAnimationView

/** Plays Lottie animations from the app's assets. */
object AnimationHelper {

    @JvmStatic
    fun startAnimation(view: LottieAnimationView, assetName: String) {
        view.setAnimation(assetName)
        view.playAnimation()
    }
}
