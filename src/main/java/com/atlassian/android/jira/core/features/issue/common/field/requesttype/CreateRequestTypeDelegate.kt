/*
 * Turns the option a user picks in a request-type select list into an update EditRequest for this
 * field. The practice is carried over from the field's current content because the picked value
 * does not hold it. The "-1" option yields a null request type, which clears the field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

internal class CreateRequestTypeDelegate(
    val transformer: RequestTypeUiTransformer = RequestTypeUiTransformer()
) : SelectListFieldEditor.Delegate {

    override fun createEditRequest(
        field: IssueField,
        selectedValue: IssueFieldValue
    ): EditRequest {
        val originalValue = field.getNullableContentAs<RequestType>()?.content
        val practice =
            originalValue?.practice // edge case: practice is not available in IssueFieldValue. We need to get it from the original content

        // Id "-1" is the None entry that CreateRequestTypeFieldEditor puts first in the list when
        // the field is optional.
        val requestType = if (selectedValue.id != "-1") {
            with(transformer) { selectedValue.toRequestType(practice) }
        } else {
            null
        }

        return EditRequest(
            field.key,
            requestType,
            true,
            EditRequest.EditType.UPDATE
        )
    }
}
