/*
 * Holds the issue fields offered when creating an issue, keyed by field id string, together with
 * the time they were received. The companion's from builds it from a REST create-meta response,
 * and the lookup methods all read the same map. Expiry is measured from receivedDate, but equality
 * and hashing ignore it, so two instances with the same fields received at different times compare
 * equal.
 */
package com.atlassian.android.jira.core.features.issue.create.data

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMeta
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The fields available for creating an issue, keyed by field id.
 * They are taken from the first issue type of the first project in the create meta.
 */
class CreateMeta(
    val issueFields: Map<String, IssueField>,
    val receivedDate: DateTime
) : Expirable {

    /**
     * Throws IllegalArgumentException naming the id when the field is absent; use getNullableField
     * when absence is a normal case.
     */
    fun getField(id: IssueFieldId): IssueField = requireNotNull(getNullableField(id)) { "IssueFieldId::getField() $id was expected to exist" }

    fun getNullableField(id: IssueFieldId) = getIssueField(id.id)

    /**
     * The first field of the given type, in the map's order.
     */
    fun getNullableField(fieldType: IssueFieldType<*>): IssueField? = issueFields.values.firstOrNull { it.fieldType == fieldType }

    fun hasItems(): Boolean = !issueFields.isEmpty()

    private fun getIssueField(id: String): IssueField? = issueFields[id]

    /**
     * Elapsed time is receivedDate to dateTime; a dateTime earlier than receivedDate gives a
     * negative duration and so never counts as expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CreateMeta

        // receivedDate is left out on purpose of the comparison, matching hashCode, which uses
        // only issueFields.
        if (issueFields != other.issueFields) return false

        return true
    }

    override fun hashCode(): Int {
        return issueFields.hashCode() * 31
    }

    override fun toString(): String {
        return ("CreateMeta{" +
            "issueFields=" + issueFields +
            ", receivedDate=" + receivedDate +
            '}'.toString())
    }

    companion object {
        @JvmStatic
        fun from(restCreateMeta: RestIssueCreateMeta): CreateMeta {
            val projects = restCreateMeta.projects
            if (projects.isNotEmpty()) {
                // orEmpty treats a missing issue type list like an empty one, so both fall through
                // to the empty result.
                val issueTypes = projects.first().issueTypes.orEmpty()
                if (issueTypes.isNotEmpty()) {
                    return CreateMeta(
                            IssueConversionUtils.restToIssueFields(issueTypes.first().issueFields), DateTime.now())
                }
            }
            // With no projects or no issue types the result has an empty map, so hasItems returns
            // false, and receivedDate is still stamped with the current time.
            return CreateMeta(emptyMap(), DateTime.now())
        }
    }
}
