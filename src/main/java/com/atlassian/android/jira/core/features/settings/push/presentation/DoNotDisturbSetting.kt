/*
 * Sealed base for the settings lenses the view model uses to update fields and as keys.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings

internal sealed class DoNotDisturbSetting<T> : Lens<DoNotDisturbSettings, T>
