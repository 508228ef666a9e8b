/*
 * Flattens a collection of create-issue field line items into a map from field key to string
 * value. Each item's field type is compared with the IssueFieldType values held by
 * SupportedFISFields. CMDB fields are written whether or not they have a request; other supported
 * fields are written only when their request value is non-null, and unmatched types add nothing.
 * Keys come from the item's content or its request, except project and issue type, which use the
 * fixed keys "pid" and "issuetype". Multi-value fields are joined into one string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.asSetOfCmdbItems
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.asSetOfIssueFieldValues
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueType
import org.joda.time.DateTime

object CmdbFieldValueMap {
    /**
     * Pairs each supported field with the IssueFieldType that the branches in extractFieldValueMap
     * compare against.
     */
    enum class SupportedFISFields(val issueFieldType: IssueFieldType<*>) {
        ProjectAndIssueType(IssueFieldType.KnownType.AppProjectAndIssueType),
        Summary(IssueFieldType.KnownType.AppSummaryCreate),
        Assignee(IssueFieldType.KnownType.Assignee),
        Reporter(IssueFieldType.KnownType.Reporter),
        Priority(IssueFieldType.KnownType.Priority),
        Versions(IssueFieldType.KnownType.Versions),
        DueDate(IssueFieldType.KnownType.DueDate),
        FixVersions(IssueFieldType.KnownType.FixVersions),
        Components(IssueFieldType.KnownType.Components),
        Resolution(IssueFieldType.KnownType.Resolution),
        InsightCustomFields(IssueFieldType.KnownType.Cmdb)
    }
    
    /**
     * A null input yields an empty map; when two items produce the same key, the later item
     * overwrites the earlier one.
     */
    fun extractFieldValueMap(createIssueInput: Collection<FieldLineItem<*>>?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            createIssueInput?.forEach {
                // Only the CMDB branch stores its value under this content key; the other branches
                // except project and issue type use the request's own fieldKey.
                val fieldKey = it.viewInfo.content.key
                val fieldType = it.viewInfo.content.fieldType

                when (fieldType) {
                    // This branch is matched before the null-request test, so a CMDB field gets an
                    // entry even with no request.
                    SupportedFISFields.InsightCustomFields.issueFieldType -> {
                        // CMDB objects are encoded as "workspaceId:objectId", even when nothing is selected
                        put(fieldKey,
                            (it.viewInfo.request?.request as? Collection<*>).asSetOfCmdbItems()
                                .joinToString { cmdbItem ->
                                    "${cmdbItem.workspaceId}:${cmdbItem.objectId}"
                                }
                        )
                    }
                    else -> {
                        // Skips every non-CMDB item whose request or request value is null, so
                        // those fields leave no key at all.
                        if (it.viewInfo.request?.request != null) {
                            when (fieldType) {
                                SupportedFISFields.ProjectAndIssueType.issueFieldType -> {
                                    // The ids pass through toString after safe calls, so a missing
                                    // project or issue type is stored as the text "null".
                                    put("pid",
                                        it.viewInfo.request?.getRequestAs(ProjectAndIssueType::class.java)?.project?.id.toString()
                                    )
                                    put("issuetype",
                                        it.viewInfo.request?.getRequestAs(ProjectAndIssueType::class.java)?.issueType?.id.toString()
                                    )
                                }
                                SupportedFISFields.Summary.issueFieldType -> {
                                    put(it.viewInfo.request!!.fieldKey, it.viewInfo.request!!.request.toString())
                                }
                                SupportedFISFields.Assignee.issueFieldType,
                                SupportedFISFields.Reporter.issueFieldType -> {
                                    // An unassigned user makes accountId null, which toString
                                    // turns into the text "null" rather than omitting the key.
                                    put(it.viewInfo.request!!.fieldKey, it.viewInfo.request!!.getNullableRequestAs(User::class.java)?.accountId.toString())
                                }
                                SupportedFISFields.Priority.issueFieldType,
                                SupportedFISFields.Resolution.issueFieldType -> {
                                    // Only the selected value's id is sent, converted to its
                                    // string form.
                                    put(it.viewInfo.request!!.fieldKey, it.viewInfo.request!!.getRequestAs(IssueFieldValue::class.java).id.toString())
                                }
                                SupportedFISFields.Versions.issueFieldType,
                                SupportedFISFields.FixVersions.issueFieldType,
                                SupportedFISFields.Components.issueFieldType -> {
                                    // joinToString separates entries with ", ", so versions with
                                    // ids 10 and 11 become "10, 11", and a value without an id
                                    // adds an empty entry.
                                    put(it.viewInfo.request!!.fieldKey, (it.viewInfo.request?.request as? Collection<*>).asSetOfIssueFieldValues().joinToString {
                                        it.id ?: ""
                                    })
                                }
                                SupportedFISFields.DueDate.issueFieldType -> {
                                    // The request must be a Joda DateTime; only its local date is
                                    // kept, in yyyy-MM-dd form.
                                    put(it.viewInfo.request!!.fieldKey, (it.viewInfo.request!!.request as DateTime).toLocalDate().toString())
                                }
                                // Other field types add nothing to the map.
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
