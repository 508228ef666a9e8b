/*
 * Gives opaque and transparent alpha constants, plus an animator that fades a view from its
 * current alpha to a target.
 */
package com.atlassian.android.jira.core.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

const val OPAQUE = 1f
const val TRANSPARENT = 0f

fun View.animateAlpha(targetAlpha: Float): Animator =
    ObjectAnimator.ofFloat(this, "alpha", targetAlpha)
