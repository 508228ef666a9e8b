package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings
import org.joda.time.LocalTime

// mapped to DoNotDisturbSettings.end; setting it moves DoNotDisturbSettings.start so it is never after end
internal object End : DoNotDisturbSetting<LocalTime>(), Lens<DoNotDisturbSettings, LocalTime> by Lens(DoNotDisturbSettings::end,
    { updatedValue: LocalTime -> { t: DoNotDisturbSettings -> t.copy(end = updatedValue, start = minOf(updatedValue, t.start)) } })
