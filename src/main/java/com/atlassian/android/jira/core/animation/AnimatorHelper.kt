/*
 * Small helpers that attach end-of-animation callbacks to animated vector drawables and to
 * animators, and that group animators so they run in parallel.
 */
package com.atlassian.android.jira.core.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Each call registers another callback, and none is removed here, so the callback runs at every
 * end of the drawable's animation.
 */
fun AnimatedVectorDrawableCompat.onAnimationEnd(callback: () -> Unit) {
    this.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)

            callback()
        }
    })
}

/**
 * The returned set is not started; the caller must start it.
 */
fun playTogether(vararg items: Animator): AnimatorSet {
    val playTogether = AnimatorSet()
    playTogether.playTogether(*items)
    return playTogether
}

/**
 * Returns the same animator, so calls can be chained. The callback also runs after a cancel,
 * because Android calls onAnimationEnd after onAnimationCancel.
 */
fun Animator.onAnimationEnd(callback: () -> Unit): Animator {
    this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator?) {
            // Do nothing
        }

        override fun onAnimationEnd(animator: Animator?) {
            callback()
        }

        override fun onAnimationCancel(animator: Animator?) {
            // Do nothing
        }

        override fun onAnimationStart(animator: Animator?) {
            // Do nothing
        }

    })
    return this
}
