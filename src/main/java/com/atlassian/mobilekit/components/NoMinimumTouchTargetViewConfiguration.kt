/*
 * Supplies Compose gesture settings from the Android platform, but reports a zero minimum touch
 * target size, so anything reading it gets no enforced minimum hit area.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import android.view.ViewConfiguration as AndroidViewConfiguration

internal class NoMinimumTouchTargetViewConfiguration(
    private val viewConfiguration: AndroidViewConfiguration,
) : ViewConfiguration {

    /**
     * Timeouts come from static platform defaults, while touch slop and fling velocity use the
     * wrapped instance's display-scaled values.
     */
    override val longPressTimeoutMillis: Long
        get() = AndroidViewConfiguration.getLongPressTimeout().toLong()

    override val doubleTapTimeoutMillis: Long
        get() = AndroidViewConfiguration.getDoubleTapTimeout().toLong()

    override val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()

    override val maximumFlingVelocity: Float
        get() = viewConfiguration.scaledMaximumFlingVelocity.toFloat()

    override val minimumTouchTargetSize: DpSize
        get() = DpSize(0.dp, 0.dp)

    /**
     * Fixed at 40 ms rather than read from the platform.
     */
    override val doubleTapMinTimeMillis: Long
        get() = 40
}
