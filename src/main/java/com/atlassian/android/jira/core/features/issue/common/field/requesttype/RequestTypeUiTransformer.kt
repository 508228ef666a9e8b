/*
 * Converts request types to and from the generic issue field values used by the field UI. A field
 * value's id carries the request type id and its value carries the issue type id, both as decimal
 * strings. The icon is carried only under the "48x48" size key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Icon
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Links
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestTypeContent
import javax.inject.Inject

class RequestTypeUiTransformer @Inject constructor() {

    /**
     * Throws IllegalArgumentException if id, name or value is null, and NumberFormatException if
     * id or value is not a number. For example, id "12" and value "10001" give request type id 12
     * and issue type id 10001.
     */
    fun IssueFieldValue.toRequestType(practice: String?): RequestType =
        RequestType(
            content = RequestTypeContent(
                id = requireNotNull(id).toLong(),
                name = requireNotNull(name),
                description = description,
                issueTypeId = requireNotNull(value).toLong(),
                icon = iconUrl?.let { Icon(links = Links(iconsUrl = mapOf("48x48" to it))) },
                practice = practice
            )
        )

    /**
     * Request types with null content are dropped, so the output can be shorter than the input.
     * The icon url is null when there is no 48x48 entry.
     */
    fun List<RequestType>.toIssueFieldValues(): List<IssueFieldValue> =
        mapNotNull { it.content }
            .map {
                IssueFieldValue(
                    id = it.id.toString(),
                    name = it.name,
                    description = it.description,
                    iconUrl = it.icon?.links?.iconsUrl?.get("48x48"),
                    value = it.issueTypeId.toString()
                )
            }
}
