/*
 * Holds the reply to an alert acknowledgement, which is a request id and a result string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

data class AckAlertResponse(val requestId: String, val result: String)
