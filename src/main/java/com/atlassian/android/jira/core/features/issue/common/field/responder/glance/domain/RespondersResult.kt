/*
 * Holds the list of responders returned by a responder search request.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

data class RespondersResult(
    val responders: List<Responder>
)
