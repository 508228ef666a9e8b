/*
 * Turns an issue's affected services field into display text: both the viewing and loading text
 * join the names from getAffectedServicesList with the default comma-space separator, so services
 * A and B show as "A, B", and a null list gives null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class AffectedServicesFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?) =
        field.getAffectedServicesList(request)?.joinToString { it.name }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?) =
        field.getAffectedServicesList(request)?.joinToString { it.name }
}
