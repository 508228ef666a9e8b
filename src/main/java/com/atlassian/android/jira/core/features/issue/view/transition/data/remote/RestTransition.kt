/*
 * Gson-mapped shape of one transition the issue can take, with the target status and the field
 * tabs to show.
 */
package com.atlassian.android.jira.core.features.issue.view.transition.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON keys hasScreen, isGlobal, isInitial, to and tabs onto these names; global,
 * initial and status are nullable, so they stay null when absent.
 */
class RestTransition(override val name: String, override val id: Long,
                     @SerializedName("hasScreen") val isScreenEnabled: Boolean,
                     @SerializedName("isGlobal") val global: Boolean?,
                     @SerializedName("isInitial") val initial: Boolean?,
                     @SerializedName("to") val status: RestStatus?,
                     @SerializedName("tabs") val fieldGroups: List<RestIssueFieldTab>) : RestNamedEntity, RestIdentifiableEntity<Long>
