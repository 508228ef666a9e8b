/*
 * Maps a status color name to a pair of theme colors: a container color for the background and a
 * matching text color. A null or unrecognized name falls back to the neutral colors.
 */
@file:JvmName("StatusFieldItemViewKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.status

import android.content.Context
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor

/**
 * Compared with a status category key to decide whether a status is done.
 */
internal const val DONE_STATUS_KEY = "done"

internal fun statusBackgroundColor(context: Context, colorName: String?): Int =
    context.getThemeColor(
        when (colorName) {
            "yellow" -> R.attr.colorInformationContainer
            "green" -> R.attr.colorSuccessContainer
            "medium-gray" -> R.attr.colorNeutral
            "blue-gray" -> R.attr.colorNeutralContainer
            else -> R.attr.colorNeutral
        }
    )

internal fun statusTextColor(context: Context, colorName: String?): Int =
    context.getThemeColor(
        when (colorName) {
            "yellow" -> R.attr.colorOnInformationContainer
            "green" -> R.attr.colorOnSuccessContainer
            "medium-gray" -> R.attr.colorOnNeutral
            "blue-gray" -> R.attr.colorOnNeutralContainer
            else -> R.attr.colorOnNeutral
        }
    )
