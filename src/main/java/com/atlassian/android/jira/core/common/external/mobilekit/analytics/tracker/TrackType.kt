/*
 * The three event kinds that select an action name and a tracking context.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

enum class TrackType {
    TRACK,
    UI,
    OPERATIONAL
}
