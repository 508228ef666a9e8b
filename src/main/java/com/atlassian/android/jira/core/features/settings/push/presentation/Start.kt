package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings
import org.joda.time.LocalTime

// mapped to DoNotDisturbSettings.start; setting it moves DoNotDisturbSettings.end so it is never before start
internal object Start : DoNotDisturbSetting<LocalTime>(), Lens<DoNotDisturbSettings, LocalTime> by Lens(DoNotDisturbSettings::start,
    { updatedValue: LocalTime -> { t: DoNotDisturbSettings -> t.copy(start = updatedValue, end = maxOf(updatedValue, t.end)) } })
