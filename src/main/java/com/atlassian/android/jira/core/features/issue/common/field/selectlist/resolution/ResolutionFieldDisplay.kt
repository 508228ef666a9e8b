/*
 * Shows a resolution field through the shared select-list display, and changes only the text shown
 * when the field has no value while it is being viewed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class ResolutionFieldDisplay @Inject constructor(
    account: Account
) : SelectListFieldDisplay(account) {
    /**
     * Returns no text, so an unset resolution shows nothing while viewing.
     */
    override fun getViewingEmptyText(context: Context, field: IssueField): String = ""
}
