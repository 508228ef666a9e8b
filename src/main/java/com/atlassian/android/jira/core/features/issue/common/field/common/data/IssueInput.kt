/*
 * Builds the map of field values for an issue input. Each setter writes into the same mutable map
 * and returns this, so calls can be chained and a later write to a field id replaces an earlier
 * one. identifiableField stores the value as an id wrapper holding its string form, so 10001
 * becomes Id("10001") and a null id becomes Id(null).
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput

data class IssueInput(
    val fields: MutableMap<String, Any?> = hashMapOf()
) {
    fun field(fieldId: IssueFieldId, field: Any?): IssueInput =
        field(fieldId.id, field)

    fun field(fieldId: String, field: Any?): IssueInput {
        fields[fieldId] = field

        return this
    }

    fun identifiableField(fieldId: IssueFieldId, id: Any?): IssueInput =
        identifiableField(fieldId.id, id)

    fun identifiableField(fieldId: String, id: Any?): IssueInput {
        fields[fieldId] = Id(id?.toString())

        return this
    }

    companion object {

        fun from(rest: RestIssueInput) = IssueInput(rest.fields)
    }

    private data class Id(val id: String?)
}
