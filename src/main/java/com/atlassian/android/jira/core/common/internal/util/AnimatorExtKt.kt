/*
 * Animator helpers: one runs a callback when the animation ends, the other starts an animator and
 * returns it for chaining.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

inline fun Animator.addEndListener(crossinline listener: () -> Unit) = this.addListener(
    object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = listener()
    }
)

fun Animator.started(): Animator = this.apply { start() }
