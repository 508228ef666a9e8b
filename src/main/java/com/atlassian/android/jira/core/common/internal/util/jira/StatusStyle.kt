/*
 * Maps a status colour name to a resolved background or text colour integer from resources. Both
 * functions compare against the same four name constants. Any other name, including null, gets the
 * same "other" colour that DARK_BLUE_ID maps to.
 */
package com.atlassian.android.jira.core.common.internal.util.jira

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.atlassian.android.jira.core.base.R

/**
 * A name selects its colour only when it equals one of these string values exactly.
 */
internal const val GREEN_ID = "green"
internal const val BLUE_ID = "yellow"
internal const val GRAY_ID = "blue-gray"
internal const val DARK_BLUE_ID = "medium-gray"

internal fun statusBackgroundColor(res: Resources, colorName: String?): Int {
    @ColorRes val id = when (colorName) {
        GREEN_ID -> R.color.status_bg_done
        BLUE_ID -> R.color.status_bg_in_progress
        GRAY_ID -> R.color.status_bg_to_do
        DARK_BLUE_ID -> R.color.status_bg_other
        else ->
            // Unknown colour names fall back to a neutral colour.
            R.color.status_bg_other
    }
    // A null theme resolves the colour without any theme attributes.
    return ResourcesCompat.getColor(res, id, null)
}

internal fun statusTextColor(res: Resources, colorName: String?): Int {
    @ColorRes val id = when (colorName) {
        GREEN_ID -> R.color.status_text_done
        BLUE_ID -> R.color.status_text_in_progress
        GRAY_ID -> R.color.status_text_to_do
        DARK_BLUE_ID -> R.color.status_text_other
        else ->
            // Unknown colour names fall back to a neutral colour.
            R.color.status_text_other
    }
    return ResourcesCompat.getColor(res, id, null)
}
