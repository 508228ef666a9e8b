/*
 * Lens for the isReporter flag of PushSettings: reading returns it, and writing returns a copy
 * with only that flag replaced.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

internal object Reporter : NotificationSetting<PushSettings, Boolean>(),
    Lens<PushSettings, Boolean> by Lens(
        PushSettings::isReporter,
        { value -> { it.copy(isReporter = value) } }
    )
