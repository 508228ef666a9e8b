package com.atlassian.jira.feature.settings

import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme

/**
 * The theme chosen in the app's settings.
 */
interface JiraThemeUseCase {
    fun get(): JiraTheme
}
