/*
 * Holds one alert's data together with its list of responders. Every field is required except
 * ownerId, which may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder

data class ResponderAlertData(
    val canUserAck: Boolean,
    val id: String,
    val isAware: Boolean,
    val link: String,
    val message: String,
    val originalOwnerAri: String,
    val owner: String,
    val ownerId: String?,
    val ownerTeamId: String,
    val responders: List<Responder>,
    val status: String
)
