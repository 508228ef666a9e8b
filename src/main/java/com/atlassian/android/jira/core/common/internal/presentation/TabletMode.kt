/*
 * Reads the boolean tablet-mode flag from the current theme's TabletMode styleable, defaulting to
 * false when unset, and recycles the attribute array afterwards.
 */
package com.atlassian.android.jira.core.common.internal.presentation

import android.annotation.SuppressLint
import android.content.Context
import com.atlassian.android.jira.core.base.R

@SuppressLint("Recycle")
fun Context.isTabletModeEnabled(): Boolean {
    val typedArray = obtainStyledAttributes(R.styleable.TabletMode)
    try {
        return typedArray.getBoolean(R.styleable.TabletMode_is_tablet_mode_enabled, false)
    } finally {
        typedArray.recycle()
    }
}
