/*
 * Turns a sprint field into display text by reading its value as a BasicSprint and showing that
 * sprint's name, or null when no sprint is read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import javax.inject.Inject

internal class SprintFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {
    /**
     * Hands both the pending request and the field to getRequestElseContentAs to resolve the
     * sprint shown while viewing.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        return field.getRequestElseContentAs(BasicSprint::class.java, request).getSprintName()
    }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        // With no edit in flight, the loading text equals the viewing text. With one, only the
        // request's value is read, so the field's stored content is not used as a fallback while
        // the edit loads.
        return if (request == null) {
            getViewingDisplayText(context, field, null)
        } else {
            request.getNullableRequestAs(BasicSprint::class.java).getSprintName()
        }
    }

    /**
     * Null-safe, so a missing sprint yields null text instead of throwing.
     */
    private fun BasicSprint?.getSprintName(): String? = this?.name
}
