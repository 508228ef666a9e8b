/*
 * Exposes the watcher flag of PushSettings as a notification setting that reads isWatcher and sets
 * it by copying.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

internal object Watcher : NotificationSetting<PushSettings, Boolean>(), Lens<PushSettings, Boolean> by Lens(PushSettings::isWatcher, { value -> { it.copy(isWatcher = value) } })
