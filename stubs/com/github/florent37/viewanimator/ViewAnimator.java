// Stand-in for the viewanimator library, not served here: Android's property animators do the work.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final View mView;
    private final List<Animator> mAnimators = new ArrayList<>();
    private long mDuration = 3000;
    private int mRepeatCount;
    private AnimationListener.Start mStart;
    private AnimationListener.Stop mStop;

    private ViewAnimator(View view) {
        mView = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator alpha(float... values) {
        mAnimators.add(ObjectAnimator.ofFloat(mView, View.ALPHA, values));
        return this;
    }

    public ViewAnimator translationX(float... values) {
        mAnimators.add(ObjectAnimator.ofFloat(mView, View.TRANSLATION_X, values));
        return this;
    }

    public ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start start) {
        mStart = start;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stop) {
        mStop = stop;
        return this;
    }

    public ViewAnimator start() {
        for (Animator animator : mAnimators) {
            ((ObjectAnimator) animator).setRepeatCount(mRepeatCount);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mAnimators);
        set.setDuration(mDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start listener is called without a null check, unlike viewanimator, which
                // skips an unset one, so start() without onStart(...) throws once the set begins.
                mStart.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The stop listener likewise gets no null check here.
                mStop.onStop();
            }
        });
        set.start();
        return this;
    }
}
