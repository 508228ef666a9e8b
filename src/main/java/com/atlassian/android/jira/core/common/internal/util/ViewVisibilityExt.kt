package com.atlassian.android.jira.core.common.internal.util

import android.view.View

/**
 * Shows the view, or hides it without keeping its space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
