/*
 * Runs the boost screen animation. Inflating the layout hides both app icons. startBoosting then
 * shows and starts the rocket Lottie view and schedules launchRocket for 2000 ms later. When
 * hosted by NewQuickenActivity, it reads the app list from that activity's QuickenModel. The list
 * size is shown as a count that animates down to zero, while two icon views repeatedly fade, scale
 * and rise. On each repeat they load the next app icon from appDatas, sharing appDatasIndex so
 * they take list entries in turn.
 */
package com.lorvaria.cleaner.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import com.lorvaria.cleaner.module.home.boost.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import java.util.ArrayList
import unnamed.AnimationHelper
import unnamed.DelayedExecutor
import unnamed.IconLoader
import unnamed.StringDecoder

class BoostingView : LinearLayout {

    /**
     * attachToRoot is true, so the layout's children become children of this LinearLayout. Both
     * icons start fully transparent, so neither shows before its delayed animation begins.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.view_boosting_layout, this, true)
        findViewById<ImageView>(R.id.iv_boost_app_icon).alpha = 0f
        findViewById<ImageView>(R.id.iv_boost_app_icon2).alpha = 0f
    }

    /**
     * Filled from QuickenModel in startBoosting and read by the icon repeat listeners.
     */
    var appDatas: ArrayList<BoostAppInfo>? = null
    /**
     * Next appDatas position to show. Both icon animations advance it, and nothing here resets it,
     * so a second startBoosting continues from where the first stopped.
     */
    var appDatasIndex = 0
    var mQuickModel: QuickenModel? = null

    /**
     * 将软件数量从给定值递减动画到0
     *
     * @param duration 动画时长
     * @param startValue 动画的第一个值
     */
    private fun animateValueToZero(duration: Long, startValue: Int) {
        // A zero count needs no animation, so the text keeps the value startBoosting already set.
        if (startValue == 0) return
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(startValue, 0)
        valueAnimator.duration = duration
        valueAnimator.startDelay = 200
        valueAnimator.start()
        valueAnimator.addUpdateListener {
            //取出当前动画的属性
            findViewById<TextView>(R.id.tv_software).text = it.animatedValue.toString()
        }
    }

    private fun animateAppIcon(iconImageView: ImageView, duration: Long, delay: Long, repeatCount: Int) {
        // With no repeats there is no cycle in which to swap icons, so nothing is animated.
        if (repeatCount <= 0) return
        val alpha = ObjectAnimator.ofFloat(iconImageView, StringDecoder.decode(""), 1f, 0f)
        alpha.repeatCount = repeatCount
        alpha.repeatMode = ValueAnimator.RESTART
        alpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // 每次循环，更换一个icon
                if (appDatas == null) return
                if (appDatas!!.isEmpty()) return
                // Once every entry has been shown, later repeats keep the current icon.
                if (appDatas!!.size <= appDatasIndex) return
                iconImageView?.apply {
                    setImageDrawable(IconLoader.loadIcon(context, appDatas!![appDatasIndex].packageName))
                    appDatasIndex += 1
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // The count row and description are revealed the first time either icon animation
                // starts.
                if (findViewById<LinearLayout>(R.id.ll_boost_software).visibility == GONE) {
                    findViewById<LinearLayout>(R.id.ll_boost_software).visibility = VISIBLE
                    findViewById<TextView>(R.id.tv_boost_desc).visibility = VISIBLE
                }
            }
        })
        val scaleX = ObjectAnimator.ofFloat(iconImageView, StringDecoder.decode(""), 1f, 1.1f, 0.8f)
        scaleX.repeatCount = repeatCount
        val scaleY = ObjectAnimator.ofFloat(iconImageView, StringDecoder.decode(""), 1f, 1.1f, 0.8f)
        scaleY.repeatCount = repeatCount
        val translationY = ObjectAnimator.ofFloat(iconImageView, StringDecoder.decode(""), 0f, -100f)
        translationY.repeatCount = repeatCount
        val animatorSet = AnimatorSet()
        // All four property animators play in parallel as one cycle.
        animatorSet
                .play(alpha)
                .with(scaleX)
                .with(scaleY)
                .with(translationY)
        // Setting the duration on the set applies it to each child animator.
        animatorSet.duration = duration
        animatorSet.startDelay = delay
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) = Unit
            override fun onAnimationStart(animation: Animator?) = Unit
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationEnd(animation: Animator?) {

            }
        })
    }

    fun startBoosting(callback: () -> Unit) {
        findViewById<SecurityLottieAnimationView>(R.id.lottie_view_rocket)?.visibility = VISIBLE
        findViewById<SecurityLottieAnimationView>(R.id.lottie_view_rocket)?.let {
            AnimationHelper.startAnimation(it, StringDecoder.decode(""))
        }
        findViewById<SecurityLottieAnimationView>(R.id.lottie_view_rocket)
            ?.setAnimationListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationStart(animation: Animator?) = Unit
                override fun onAnimationEnd(animation: Animator?) {
                }
            })
        // The rocket is launched after a fixed 2000 ms, independent of how long the icon
        // animations take.
        DelayedExecutor.postDelayed(Runnable { launchRocket(callback, this) }, 2000)
        if (context is NewQuickenActivity) {
            // Scoping the provider to the activity gives this view the same QuickenModel instance
            // the activity uses.
            mQuickModel = ViewModelProvider(context as NewQuickenActivity).get(QuickenModel::class.java)
            findViewById<TextView>(R.id.tv_software).apply {
                text = "${mQuickModel?.getBoostAppList()?.value?.size ?: 0}款"
            }
        }
        // Outside NewQuickenActivity, mQuickModel stays null, so appDatas is null and the method
        // returns here.
        appDatas = mQuickModel?.getBoostAppList()?.value
        if (appDatas == null) return
        findViewById<TextView>(R.id.tv_software).apply {
            // Replaces the suffixed text set above with the bare number.
            text = (appDatas?.size ?: 0).toString()
        }
        // 如果有两个App，动画执行一次，4个，执行2次
        val size = (appDatas?.size ?: 0) / 2
        if (size == 0) return
        // 1.5秒执行完毕动画
        val duration = (1500 / size).toLong()

        animateAppIcon(findViewById(R.id.iv_boost_app_icon), duration, 100, size)
        // The second icon starts 100 ms after the first, so the two views are out of step.
        animateAppIcon(findViewById(R.id.iv_boost_app_icon2), duration, 200, size)
        animateValueToZero(1500, appDatas?.size ?: 0)
    }


    companion object {

        /**
         * The callback runs before the rocket animation is stopped.
         */
        private fun launchRocket(callback: () -> Unit, layout: BoostingView) {
            callback()
            layout.findViewById<SecurityLottieAnimationView>(R.id.lottie_view_rocket)?.stopAnimation()
        }
    }
}
