/*
 * Hands out the edit cover sheet through the issue feature's provider interface and makes a new
 * fragment on each call.
 */
package com.atlassian.jira.feature.board.impl.cardcovers

import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover
import com.atlassian.jira.feature.issue.EditCardCoverFragmentUIProvider
import javax.inject.Inject

class EditCardCoverFragmentUIProviderImpl @Inject constructor() : EditCardCoverFragmentUIProvider {

    /**
     * Results come back later through the fragment result under requestKey.
     */
    override fun getFragment(
        requestKey: String,
        issueIdOrKey: IssueIdOrKey,
        activeCardCover: ActiveCardCover?
    ): DialogFragment = EditCardCoverFragment.newInstance(requestKey, issueIdOrKey, activeCardCover)
}
