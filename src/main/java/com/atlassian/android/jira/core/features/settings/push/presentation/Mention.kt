/*
 * A push setting that reads isMentioned from PushSettings, and sets it by returning a copy with
 * only that flag changed.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

object Mention : NotificationSetting<PushSettings, Boolean>(),
    Lens<PushSettings, Boolean> by Lens(PushSettings::isMentioned, { value -> { it.copy(isMentioned = value) } })
