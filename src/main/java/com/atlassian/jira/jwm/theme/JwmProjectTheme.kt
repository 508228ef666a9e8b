package com.atlassian.jira.jwm.theme

import androidx.annotation.StyleRes
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType

/**
 * A business project's theme: the style its screens use and its background.
 */
data class JwmProjectTheme(
    @StyleRes val styleRes: Int,
    val backgroundType: JiraBackgroundType?,
    val backgroundValue: String?,
    val imageUrl: String?,
)
