package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbObject
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import javax.inject.Inject

/**
 * Shows a CMDB field as the labels of its objects joined with ", ": the objects of a pending edit
 * when there is one, else the field's own.
 */
class CmdbFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?) =
        field.getCmdbItems(request)?.joinToString { it.label.orEmpty() }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?) =
        field.getCmdbItems(request)?.joinToString { it.label.orEmpty() }
}

/**
 * A pending edit holds the chosen objects as a list; the field's content holds them in its
 * [CmdbObject].
 */
internal fun IssueField.getCmdbItems(request: EditRequest?): List<CmdbItem>? =
    (request?.request as? List<*>)?.filterIsInstance<CmdbItem>()
        ?: getNullableContentAs(CmdbObject::class.java)?.cmdbItems
