/*
 * Wraps a list of alert records, which may be empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

data class RespondersAlert(
    val data: List<ResponderAlertData>
)
