package com.atlassian.jira.feature.issue

import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover

/**
 * Builds the editor of an issue's card cover; it answers under [requestKey] in the fragment result.
 */
interface EditCardCoverFragmentUIProvider {
    fun getFragment(requestKey: String, issueIdOrKey: IssueIdOrKey, activeCardCover: ActiveCardCover?): DialogFragment
}
