/*
 * Lens for the assignee push flag: it reads isAssignee and, given a value, returns a function that
 * copies PushSettings with that value.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

internal object Assignee : NotificationSetting<PushSettings, Boolean>(),
    Lens<PushSettings, Boolean> by Lens(PushSettings::isAssignee, { value -> { it.copy(isAssignee = value) } })
