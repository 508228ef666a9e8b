/*
 * Animates a view's translation on both axes together, and measures the horizontal offset between
 * two views on screen.
 */
package com.atlassian.android.jira.core.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * The single-value defaults animate translation from its current value back to zero.
 */
fun View.animateTranslation(
    xValues: FloatArray = floatArrayOf(0f),
    yValues: FloatArray = floatArrayOf(0f)
): Animator {
    val translationX = ObjectAnimator.ofFloat(this, "translationX", *xValues)
    val translationY = ObjectAnimator.ofFloat(this, "translationY", *yValues)

    val animateTranslation = AnimatorSet()
    animateTranslation.play(translationX).with(translationY)

    return animateTranslation
}

fun View.horizontalDistanceFrom(target: View): Float {
    val startLocation = IntArray(2)
    this.getLocationOnScreen(startLocation)

    val endLocation = IntArray(2)
    target.getLocationOnScreen(endLocation)

    // Compares right edges. For example, this view at x=100 with width 50 and the target at x=200
    // with width 20 gives 150 - 220 = -70.
    return (startLocation[0] + this.width - (endLocation[0] + target.width)).toFloat()
}
