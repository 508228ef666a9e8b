/*
 * Builds the navigation request for moving from the create-issue screen to the issue panel's
 * transition-issue action. The companion factory is the only way to obtain one, since the
 * constructor and the data class are private. The returned NavDirections pairs that action id with
 * a Bundle carrying the issue id, transition id, request key and an optional rank.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.atlassian.jira.feature.dashboards.impl.R
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import java.io.Serializable

class CreateIssueFragmentDirections private constructor() {
    private data class IssuePanelActionTransitionIssue(
        val issueId: Long,
        val transitionId: Long,
        val requestKey: String,
        val rank: Rank? = null
    ) : NavDirections {
        override val actionId: Int = R.id.issue_panel_action_transition_issue

        /**
         * A getter, so each read builds a new Bundle from the current field values.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("issueId", this.issueId)
            result.putLong("transitionId", this.transitionId)
            // A null rank is still written under "rank" as a null entry; if Rank implemented
            // neither interface, no "rank" key would be written at all.
            if (Parcelable::class.java.isAssignableFrom(Rank::class.java)) {
                result.putParcelable("rank", this.rank as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Rank::class.java)) {
                result.putSerializable("rank", this.rank as Serializable?)
            }
            result.putString("requestKey", this.requestKey)
            return result
        }
    }

    companion object {
        fun issuePanelActionTransitionIssue(
            issueId: Long,
            transitionId: Long,
            requestKey: String,
            rank: Rank? = null
        ): NavDirections =
            CreateIssueFragmentDirections.IssuePanelActionTransitionIssue(issueId, transitionId, requestKey, rank)
    }
}
