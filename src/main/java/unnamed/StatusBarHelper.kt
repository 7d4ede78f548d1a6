package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

object StatusBarHelper {

    /** Dark status-bar icons when [light] is true. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        BarUtils.setStatusBarLightMode(activity, light)
    }
}
