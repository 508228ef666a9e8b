package com.atlassian.jira.feature.settings.impl

import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme
import com.atlassian.android.jira.core.common.internal.presentation.base.getJiraTheme
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.feature.settings.JiraThemeUseCase
import javax.inject.Inject

/**
 * Reads the theme stored in the app's preferences, or the default one when none is stored.
 */
class JiraThemeUseCaseImpl @Inject constructor(
    private val appPrefs: AppPrefs
) : JiraThemeUseCase {

    override fun get(): JiraTheme = getJiraTheme(appPrefs)
}
