/*
 * Maps each indicator transition type to an animator resource and inflates a fresh animator for
 * it. It then targets the given view and starts the animator at once. The optional listener is
 * attached before the start, so it hears the whole run, including the end.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Plays the animator of [transitionType] on an indicator [view]; [listener] hears its end.
 */
internal fun animateIndicatorTransition(
    view: View,
    transitionType: TransitionType,
    listener: Animator.AnimatorListener? = null
) {
    val animatorRes = when (transitionType) {
        TransitionType.SET_VALUE -> R.animator.pulse_appear
        TransitionType.REMOVE_VALUE -> R.animator.pulse_disappear
        TransitionType.BETWEEN_VALUES -> R.animator.pulse_animation
    }
    AnimatorInflater.loadAnimator(view.context, animatorRes).apply {
        setTarget(view)
        listener?.let { addListener(it) }
        start()
    }
}
