/*
 * Shows an organisation field as text, and reads the same whether the field is being viewed or is
 * loading. Both overrides hand the optional edit request unchanged to getOrganisationText.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

/**
 * The account is used only to build the TextFieldDisplay base.
 */
class OrganisationFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        field.getOrganisationText(request)

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        field.getOrganisationText(request)
}
