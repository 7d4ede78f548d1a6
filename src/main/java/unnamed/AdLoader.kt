package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

/** A feed ("flow") ad for a finish page: loaded into [container], shown when the page asks. */
class AdLoader(activity: Activity, container: ViewGroup, positionId: String) {

    private var onLoaded: (() -> Any?)? = null

    private val handler = XYAdHandler(activity, XYAdRequest(positionId),
        AdContainerBinder().apply { bind(container) },
        object : AdEventListener() {
            override fun onAdLoaded() {
                onLoaded?.invoke()
            }
        })

    /** Requests the ad; [callback] runs once it is loaded. */
    fun load(callback: () -> Any?) {
        onLoaded = callback
        handler.load()
    }

    fun show(activity: Activity) {
        handler.show(activity)
    }

    fun release() {
        onLoaded = null
        handler.欚襵纒聰纒纒纒矘()
    }
}
