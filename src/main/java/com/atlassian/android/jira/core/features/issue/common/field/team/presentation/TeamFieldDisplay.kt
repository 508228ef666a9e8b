/*
 * Renders a team field as read-only text. It shows the team's name when the stored content is a
 * team, a not-available message when it is not, and a none label for the empty state. The content
 * is looked up from the pending edit request or from the field itself.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import javax.inject.Inject

class TeamFieldDisplay @Inject constructor(
    account: Account
) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        // When no TeamContent is found, this returns null instead of either label.
        val teamContent = field.getTeamContent(request) ?: return null
        // Content not flagged as a team never shows its own name, only the not-available string.
        return if (teamContent.isTeam) {
            teamContent.name
        } else {
            context.getString(R.string.issue_team_not_available)
        }
    }

    override fun getViewingEmptyText(context: Context, field: IssueField) =
        context.getString(R.string.issue_field_single_select_none)

    private fun IssueField.getTeamContent(request: EditRequest?): TeamContent? =
        getRequestElseContentAs(TeamContent::class.java, request)
}
