/*
 * Reuses the multi-user editor unchanged for request participants. It supplies only its own search
 * hint and empty-state heading and body, taken from the base module's string resources.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import javax.inject.Inject

class RequestParticipantsEditor @Inject constructor(fragmentManager: FragmentManager) : MultiUserEditor(fragmentManager) {
    override fun getEmptyStateCopy(): EmptyStateCopy {
        return EmptyStateCopy(
            searchHint = R.string.issue_request_participants_search_hint,
            heading = R.string.issue_request_participants_empty_initial_state_title,
            body = R.string.issue_request_participants_empty_initial_state_body
        )
    }
}
