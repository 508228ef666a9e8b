/*
 * Renders an ecosystem multi-select field as read-only text by joining the selected values with a
 * comma and a space. Selections come from a pending request of id strings, matched against the
 * allowed values, or else from the field's content. It reads the request the same way
 * EcoSystemDelegate writes it, so both must keep the same id-collection format.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

class EcoSystemMultiSelectListDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        // Values whose userDisplayableText is null are skipped. With nothing selected the result
        // is an empty string, not null.
        return getSelectedIssueFieldValue(field, request)
            .mapNotNull { it.userDisplayableText }
            .joinToString(separator = ", ")
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSelectedIssueFieldValue(
        field: IssueField,
        request: EditRequest?
    ): Collection<IssueFieldValue> {
        // When editMeta or allowedValues is null, each id maps to null and is dropped. This gives
        // an empty list, which is non-null, so the code does not fall through to the stored
        // content.
        val optionValues = request
            ?.getNullableRequestAs(Collection::class.java)
            ?.mapNotNull { value ->
                field.editMeta?.allowedValues?.find { it.id == value as? String }
            }
        // The stored value is used only when the request yields no collection, and it is cast
        // unchecked. Otherwise the result is an empty list.
        return optionValues
            ?: (field.getRequestElseContentAs(Collection::class.java, request) as Collection<IssueFieldValue>?)
            ?: emptyList()
    }

}
