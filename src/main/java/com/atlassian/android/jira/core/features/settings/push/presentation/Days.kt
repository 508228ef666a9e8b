/*
 * Gives the do-not-disturb days a lens: it reads `DoNotDisturbSettings.days` and writes by copying
 * the settings with a new set of day numbers.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings

internal object Days : DoNotDisturbSetting<Set<Int>>(), Lens<DoNotDisturbSettings, Set<Int>> by Lens(
    DoNotDisturbSettings::days,
    { value ->
        {
                settings: DoNotDisturbSettings -> settings.copy(days = value)
        }
    }
)
