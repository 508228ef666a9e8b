package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.unit.Density

/**
 * What a press gesture handler can wait on: the end of the press.
 */
internal interface PressGestureScope : Density {
    /**
     * Suspends until the press is released (true) or cancelled (false).
     */
    suspend fun tryAwaitRelease(): Boolean
}
