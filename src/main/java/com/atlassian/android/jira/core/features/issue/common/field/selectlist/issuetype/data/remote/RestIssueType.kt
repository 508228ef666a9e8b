/*
 * Holds an issue type as read from a REST response; Gson maps the JSON key subtask onto isSubtask.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.google.gson.annotations.SerializedName
import java.net.URI

data class RestIssueType(
        val self: URI,
        val id: Long,
        val name: String,
        @SerializedName("subtask")
        val isSubtask: Boolean,
        val description: String,
        val iconUrl: String,
        private val fields: Map<String, RestIssueField>?,
        val hierarchyLevel: Int? = null
) {
    /**
     * Gives an empty map when the response had no fields, so callers need no null check while the
     * raw nullable map stays private.
     */
    val issueFields: Map<String, RestIssueField>
        get() = fields ?: emptyMap()
}
