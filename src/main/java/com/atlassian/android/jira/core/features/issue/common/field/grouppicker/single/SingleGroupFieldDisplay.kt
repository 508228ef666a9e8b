/*
 * Shows a single group picker field as text. The field and any pending edit request are resolved
 * to a Group, and that group's name becomes the text; everything else comes from TextFieldDisplay.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

class SingleGroupFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {
    /**
     * A null is returned when no Group resolves, because the safe call stops before reading name.
     */
    override fun getViewingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?
    ): CharSequence? = field.getRequestElseContentAs(Group::class.java, request)?.name
}
