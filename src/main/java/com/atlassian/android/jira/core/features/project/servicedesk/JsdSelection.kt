/*
 * Models what a service desk project view can show: one of two incident lists, or the issues of a
 * single queue.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.project.data.Queue

sealed class JsdSelection {

    sealed class Incidents : JsdSelection() {
        object OngoingIncidents : Incidents()
        object PastIncidents : Incidents()
    }

    data class QueueIssues(
        val queue: Queue
    ) : JsdSelection()
}
