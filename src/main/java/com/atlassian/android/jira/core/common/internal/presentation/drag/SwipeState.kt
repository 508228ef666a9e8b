/*
 * Holds the icon, color, text and pixel sizes for the swipe background drawn by
 * SwipeItemTouchHelperCallback; when the text is null, no label is drawn.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

import android.graphics.drawable.Drawable

data class SwipeState(
    val swipeBackgroundIcon: Drawable,
    val swipeBackgroundColor: Int,
    val swipeIconPadding: Int,
    val swipeIconWidth: Int,
    val swipeIconHeight: Int,
    val swipeText: String?,
    val swipeTextSize: Int,
    val swipeTextPadding: Int
)
