package com.atlassian.jira.jwm.theme.backgroundview

import com.atlassian.android.jira.core.gira.type.JiraBackgroundType
import com.atlassian.jira.jwm.theme.JwmProjectTheme

/**
 * What is drawn behind a project's toolbar: the kind of background and its value.
 */
data class BackgroundViews(
    val backgroundType: JiraBackgroundType,
    val value: String?,
)

/**
 * The toolbar background of the theme, or null when the theme has none.
 */
fun JwmProjectTheme.toBackgroundViews(): BackgroundViews? =
    backgroundType?.let { BackgroundViews(it, backgroundValue) }
