/*
 * Builds one animator that scales a view on both axes at once, with optional repeat settings and
 * an optional pivot.
 */
package com.atlassian.android.jira.core.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.animateScale(
    scaleXValues: FloatArray,
    scaleYValues: FloatArray,
    pivotX: Float? = null,
    pivotY: Float? = null,
    repeatModeAndCount: RepeatModeAndCount? = null
): Animator {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", *scaleXValues)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", *scaleYValues)

    // Both axes get the same repeat settings so they stay in step. When the argument is null, each
    // animator plays once.
    repeatModeAndCount?.let {
        scaleX.repeatCount = repeatModeAndCount.repeatCount
        scaleX.repeatMode = repeatModeAndCount.repeatMode.value

        scaleY.repeatCount = repeatModeAndCount.repeatCount
        scaleY.repeatMode = repeatModeAndCount.repeatMode.value
    }

    // The pivot is set on the view right away, not when the animation starts, and only if both
    // coordinates are given.
    if (pivotX != null && pivotY != null) {
        this.pivotX = pivotX
        this.pivotY = pivotY
    }

    val animateScale = AnimatorSet()
    animateScale.play(scaleX).with(scaleY)
    return animateScale
}
