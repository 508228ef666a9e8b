/*
 * Models one value of an issue field as received from the REST API: it is addressable by URI,
 * named, identified by a string id, and has an optional description, icon, text value, child
 * entries and subtask flag. Gson maps the JSON key subtask onto isSubtask. Equality and hashing
 * are written out by hand, so two values whose children arrays hold equal entries count as equal
 * and hash alike.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestNamedEntity
import com.google.gson.annotations.SerializedName
import java.net.URI

data class RestIssueFieldValue(
    override val self: URI,
    override val id: String,
    override val name: String,
    val description: String?,
    val iconUrl: String?,
    val value: String?,
    val children: Array<RestIssueFieldChildren>?,
    @SerializedName("subtask") val isSubtask: Boolean?
) : RestAddressableEntity, RestNamedEntity, RestIdentifiableEntity<String> {

    // Children are compared by content rather than by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RestIssueFieldValue

        if (self != other.self) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (value != other.value) return false
        // Two null arrays match, but a null array and a non-null one do not.
        if (!children.contentEquals(other.children)) return false
        if (isSubtask != other.isSubtask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = self.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        // contentHashCode gives 0 for a null array and agrees with contentEquals, so values that
        // are equal always produce the same hash.
        result = 31 * result + children.contentHashCode()
        result = 31 * result + (isSubtask?.hashCode() ?: 0)
        return result
    }
}
