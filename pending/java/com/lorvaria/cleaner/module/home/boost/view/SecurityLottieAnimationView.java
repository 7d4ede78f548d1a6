package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AnimationComposition;
import unnamed.DelayedExecutor;
import unnamed.StringDecoder;

public class SecurityLottieAnimationView extends LottieAnimationView {
    public SecurityLottieAnimationView(Context context) {
        super(context);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            襵聰矘欚襵襵矘欚欚襵襵();
        }
    }

    @Override
    public void setComposition(@NonNull AnimationComposition composition) {
        try {
            super.setComposition(composition);
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    @MainThread
    public void 欚聰欚襵聰欚聰聰() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                super.欚聰欚襵聰欚聰聰();
            } catch (Exception e) {
                StringDecoder.decode("");
                String message = "" + e.getMessage();
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void 欚聰纒矘矘纒襵矘欚欚欚矘纒() {
        try {
            super.欚聰纒矘矘纒襵矘欚欚欚矘纒();
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void 襵聰矘欚襵襵矘欚欚襵襵() {
        try {
            super.襵聰矘欚襵襵矘欚欚襵襵();
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                super.addAnimatorListener(listener);
            } else {
                // Before Android O the listener is not registered; its end callback fires after a fixed delay
                DelayedExecutor.postDelayed(() -> {
                    dispatchAnimationEnd(listener);
                }, 3500L);

            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + e.getMessage();
        }
    }

    private void dispatchAnimationEnd(Animator.AnimatorListener listener) {
        listener.onAnimationEnd(new Animator() {
            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public long getStartDelay() {
                return 0;
            }

            @Override
            public Animator setDuration(long duration) {
                return null;
            }

            @Override
            public void setStartDelay(long startDelay) {

            }

            @Override
            public boolean isRunning() {
                return false;
            }

            @Override
            public void setInterpolator(TimeInterpolator value) {

            }
        });
    }
}
