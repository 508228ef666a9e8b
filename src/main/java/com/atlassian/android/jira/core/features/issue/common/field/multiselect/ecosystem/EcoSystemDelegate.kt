/*
 * Supplies the ecosystem-field logic that MultiSelectListEditor needs. getSelectedOptions turns a
 * pending request, or the field's stored content, into a set of IssueFieldValue. createEditRequest
 * turns the chosen set back into an UPDATE request that holds only option ids. The two methods
 * must agree, because the id set written by createEditRequest is what getSelectedOptions reads
 * back.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem

import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs

object EcoSystemDelegate : MultiSelectListEditor.Delegate {

    @Suppress("UNCHECKED_CAST")
    override fun getSelectedOptions(
        field: IssueField,
        request: EditRequest?
    ): Set<IssueFieldValue> {
        // A request holding a collection of id strings is matched against allowedValues.
        // Non-String elements and unknown ids are dropped, so ids ["a","x"] with allowed a and b
        // give {a}. If that step yields null, the request-else-content value is cast unchecked to
        // a set. With neither, the result is an empty set.
        return request
            ?.getNullableRequestAs(Collection::class.java)
            ?.mapNotNull { value ->
                field.requireEditMeta().allowedValues.find { it.id == value as? String }
            }
            ?.toSet()
            ?: (field.getRequestElseContentAs(Collection::class.java, request)?.toSet() as Set<IssueFieldValue>?)
            ?: setOf()
    }

    override fun createEditRequest(field: IssueField, selectedValues: Set<IssueFieldValue>): EditRequest {
        // Only ids are sent. Putting them in a Set collapses any duplicates.
        return EditRequest(
            fieldKey = field.key,
            request = selectedValues.map { it.id }.toSet(),
            isUpdatingContent = true,
            editType = EditRequest.EditType.UPDATE
        )
    }
}
