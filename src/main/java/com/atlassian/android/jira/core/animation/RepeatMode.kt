/*
 * Wraps ValueAnimator repeat-mode constants; only the reverse mode is defined.
 */
package com.atlassian.android.jira.core.animation

import android.animation.ValueAnimator

enum class RepeatMode(val value: Int) {
    REVERSE(ValueAnimator.REVERSE)
}
