/*
 * Changes a ConstraintLayout's constraints by editing a copy of its current ones and animating the
 * result.
 */
package com.atlassian.mobilekit.androidextensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun ConstraintLayout.applyConstraints(
    transition: Transition? = null,
    block: ConstraintSet.() -> Unit
) {
    // Must run before applyTo so the change is animated; a null transition uses the default.
    TransitionManager.beginDelayedTransition(this, transition)
    val constraintSet = ConstraintSet()
    // Cloning starts from the current constraints, so the block only states changes.
    constraintSet.clone(this)
    constraintSet.block()
    constraintSet.applyTo(this)
}
