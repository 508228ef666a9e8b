/*
 * Reads and writes the enabled flag of DoNotDisturbSettings, where the setter returns a copy with
 * only that flag changed.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings

internal object IsEnabled : DoNotDisturbSetting<Boolean>(),
    Lens<DoNotDisturbSettings, Boolean> by Lens(DoNotDisturbSettings::enabled, { value -> { it.copy(enabled = value) } })
