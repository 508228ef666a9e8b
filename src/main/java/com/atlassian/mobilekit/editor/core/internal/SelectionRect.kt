/*
 * Top and left coordinates of a selection; @Keep preserves it from shrinking.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
data class SelectionRect(
    val top: Int,
    val left: Int
)
