package unnamed

import android.content.Context
import com.blankj.utilcode.util.AppUtils

/** The app's state for analytics. */
object AppEnvironment {
    /** Whether the app is in the foreground. */
    fun isActive(context: Context): Boolean = AppUtils.isAppForeground()
}
