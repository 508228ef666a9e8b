/*
 * Two constants, START and END, naming which end of a time window is meant.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

enum class Time {
    START,
    END
}
