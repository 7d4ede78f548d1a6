/*
 * Runs a timed animation screen and then hands off to another route. initView starts three
 * endlessly spinning views and schedules startAnimationSequence 2500 ms later, which slides two
 * views off to the left and, when the slide ends, shows a randomly sized byte count in the Lottie
 * view. When that view reports an enter event, setupCallbacks stores its texts and finishPage
 * navigates with them and finishes the host activity. The companion fields are static, so the
 * title, description and subtitle are shared by every instance and persist after the fragment is
 * gone.
 */
package com.lorvaria.cleaner.wxclean

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.lorvaria.cleaner.databinding.FragmentWxCleanMiniNewBinding
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView

import kotlin.random.Random

import unnamed.DelayedExecutor
import unnamed.FileSizeUtils
import unnamed.PrefsStore
import unnamed.StepRegistry
import unnamed.StringDecoder

class WxCleanMiniFragment : AbstractFragment() {

    /**
     * These are JVM static fields. onAnimationEnd and the enter callback write them, and setTexts,
     * finishPage and every StepRegistry.record call read them.
     */
    companion object {
        @JvmField
        var title = ""

        @JvmField
        var description = ""

        @JvmField
        var subtitle = ""

        fun setTitle(value: String) {
            title = value
        }

        fun getTitle(): String {
            return title
        }

        fun setDescription(value: String) {
            description = value
        }

        fun getDescription(): String {
            return description
        }

        fun setSubtitle(value: String) {
            subtitle = value
        }

        fun getSubtitle(): String {
            return subtitle
        }
    }

    /**
     * This is the base time unit. The slides use multiples of it for both duration and start
     * delay.
     */
    private val delayMillis = 200L
    /**
     * The Runnable is held in a field so that onDestroy can remove this same instance from
     * DelayedExecutor.
     */
    private val sequenceTask = Runnable { startAnimationSequence() }


    /**
     * Each animator is built lazily, so the binding is read only on first access, which happens
     * after the view exists. Each rotation animator turns its view from 0 to 360.
     */
    private val rotationAnimator0Lazy: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat((binding as FragmentWxCleanMiniNewBinding).rotateView0, StringDecoder.decode(""), *floatArrayOf(0f, 360f))
    }

    private val rotationAnimator1Lazy: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat((binding as FragmentWxCleanMiniNewBinding).rotateView1, StringDecoder.decode(""), *floatArrayOf(0f, 360f))
    }

    private val rotationAnimator2Lazy: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat((binding as FragmentWxCleanMiniNewBinding).rotateView2, StringDecoder.decode(""), *floatArrayOf(0f, 360f))
    }

    /**
     * The start and end values are captured once, on first access inside startAnimationSequence:
     * the current translationX, and the negated width at that moment. Later layout changes do not
     * update them.
     */
    private val translationAnimator1Lazy: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat(
            (binding as FragmentWxCleanMiniNewBinding).slideView1,
            StringDecoder.decode(""),
            *floatArrayOf(
                (binding as FragmentWxCleanMiniNewBinding).slideView1.translationX,
                -(binding as FragmentWxCleanMiniNewBinding).slideView1.width.toFloat()
            )
        )
    }

    private val translationAnimator2Lazy: Lazy<ObjectAnimator> = lazy {
        ObjectAnimator.ofFloat(
            (binding as FragmentWxCleanMiniNewBinding).slideLayout,
            StringDecoder.decode(""),
            *floatArrayOf(
                (binding as FragmentWxCleanMiniNewBinding).slideLayout.translationX,
                -(binding as FragmentWxCleanMiniNewBinding).slideLayout.width.toFloat()
            )
        )
    }

    val rotationAnimator0: ObjectAnimator
        get() {
            return rotationAnimator0Lazy.value
        }
    val rotationAnimator1: ObjectAnimator
        get() {
            return rotationAnimator1Lazy.value
        }
    val rotationAnimator2: ObjectAnimator
        get() {
            return rotationAnimator2Lazy.value
        }
    val translationAnimator1: ObjectAnimator
        get() {
            return translationAnimator1Lazy.value
        }
    val translationAnimator2: ObjectAnimator
        get() {
            return translationAnimator2Lazy.value
        }

    private fun startAnimationSequence() {
        // random size between 2000 and 5000 MB, in bytes
        val scanSize = (2000..5000).random(Random).toLong() * 1024 * 1024
        translationAnimator1.apply {
            startDelay = delayMillis
        }
        translationAnimator1.duration = delayMillis * 2
        translationAnimator2.duration = delayMillis * 2

        // These assignments are the ones that take effect. slideLayout starts at 200 ms and
        // slideView1 at 400 ms, and each runs for 400 ms, so slideLayout ends at 600 ms and
        // slideView1 at 800 ms.
        translationAnimator1.startDelay = delayMillis * 2
        translationAnimator2.startDelay = delayMillis * 1

        translationAnimator1.start()
        translationAnimator2.start()

        // The listener is attached after start but before the animation can end, so onAnimationEnd
        // still fires when slideLayout finishes.
        translationAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Element 0 of the formatted pair becomes the description and element 1 the title.
                // They are passed to setTexts in that same order.
                setDescription(FileSizeUtils.formatSizes(scanSize, 1)[0])
                setTitle(FileSizeUtils.formatSizes(scanSize, 1)[1])
                (binding as FragmentWxCleanMiniNewBinding).progressView.visibility = View.VISIBLE
                (binding as FragmentWxCleanMiniNewBinding).lottieView.setTexts(
                    getDescription(),
                    getTitle()
                )
                StepRegistry.record(getSubtitle(), StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }
        })
    }

    /**
     * Nothing happens unless the fragment is visible. In that case it records a step, navigates
     * with the description and title concatenated into one extra, clears a boolean preference,
     * records again, and finishes the activity.
     */
    private fun finishPage() {
        if (isVisible) {
            StepRegistry.record(getSubtitle(), StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 7)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), "")
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), getDescription() + getTitle() + StringDecoder.decode(""))
                .navigation()
            PrefsStore.putBoolean(StringDecoder.decode(""), false)
            StepRegistry.record(getSubtitle(), StringDecoder.decode(""), StringDecoder.decode(""))
            activity?.finish()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        // inflateBinding uses attachToParent = false, so the root view is returned unattached.
        return inflateBinding(inflater, container)
    }

    @SuppressLint("")
    override fun initView() {

        // The spinners start immediately, and the slide-and-reveal sequence runs 2.5 s later on
        // DelayedExecutor.
        startInfiniteAnimations()
        DelayedExecutor.postDelayed(sequenceTask, 2500L)
    }

    override fun onReady() {
        setupCallbacks()
    }

    /**
     * Each spinner makes one full turn per 1000 ms, restarting forever. The linear interpolator
     * keeps the speed constant through each turn. rotationAnimator2 gets its interpolator only
     * after start is called.
     */
    private fun startInfiniteAnimations() {
        rotationAnimator0.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            interpolator = LinearInterpolator()
        }.start()
        rotationAnimator1.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            interpolator = LinearInterpolator()
        }.start()
        rotationAnimator2.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
        }.start()
        rotationAnimator2.interpolator = LinearInterpolator()
        StepRegistry.record(getSubtitle(), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWxCleanMiniNewBinding {
        return FragmentWxCleanMiniNewBinding.inflate(inflater, container, false)
    }

    private fun setupCallbacks() {
        (binding as FragmentWxCleanMiniNewBinding).lottieView.setEnterCallback(object :
            WxJunkCleanLottieView.EnterCallback {
            // The values come from the Lottie view and replace the ones set in onAnimationEnd
            // before finishPage reads them.
            override fun onEnter(description: String, title: String) {
                setDescription(description)
                setTitle(title)
                finishPage()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        rotationAnimator0.cancel()
        rotationAnimator1.cancel()
        rotationAnimator2.cancel()
        // Removing the pending task stops startAnimationSequence from running after destruction
        // and reading the binding.
        DelayedExecutor.removeCallbacks(sequenceTask)
        translationAnimator1.cancel()
        // ValueAnimator.cancel delivers onAnimationEnd to a running animation's listeners.
        // Clearing the listeners first keeps the reveal code from running during teardown.
        translationAnimator2.removeAllListeners()
        translationAnimator2.cancel()
        (binding as FragmentWxCleanMiniNewBinding).lottieView.stopAnimation()
    }
}
