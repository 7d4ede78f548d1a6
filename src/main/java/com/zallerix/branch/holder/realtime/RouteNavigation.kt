/*
 * Acts as a no-argument callback: invoking the object records an analytics event, then opens an
 * ARouter route carrying one string extra, with every value taken from Keys.resolve.
 */
package com.zallerix.branch.holder.realtime

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AnalyticsTracker
import unnamed.Keys

object RouteNavigation: () -> Unit {
    override fun invoke() {
        navigate()
    }


    fun  navigate() {
        AnalyticsTracker.record(
                Keys.resolve(""),
                Keys.resolve(""),
                Keys.resolve(""),
                Keys.resolve(""),
                Keys.resolve(""),
        )
        ARouter.getInstance().build(Keys.resolve("")).withString(Keys.resolve(""), Keys.resolve("")).navigation()
    }
}
