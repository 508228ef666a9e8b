/*
 * Turns a collection field into the display texts of its selected values for the read-only view.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class IterableValueFieldDisplay @Inject constructor(account: Account) : IterableFieldDisplay(account) {
    override fun parseContent(field: IssueField, request: EditRequest?): Iterable<CharSequence> {
        // An edit in progress wins over the saved content. Every selected value must carry display
        // text, or the `!!` throws.
        return getRequestElseContent(field, request).currentlySelectedValues.map { it.userDisplayableText!! }
    }
}
