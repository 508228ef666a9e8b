/*
 * Tablet variant of the issues-tab presenter: it asks for a default issue, exposes the shared
 * selection unchanged as the selected issue, and pads the whole view for insets.
 */
package com.atlassian.android.jira.core.features.filter.tab

import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import kotlinx.coroutines.flow.StateFlow

internal class TabletIssuesTabPresenter(fragment: IssuesTabFragment) : IssuesTabPresenter(fragment, R.layout.fragment_issues_tab_tablet) {

    override val needsDefaultIssueId: Boolean = true

    override val selectedIssue: StateFlow<Long?> = selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyAppInsetsListener(view.updatePadding())
    }

    /**
     * Never consumes back, so the press always goes to the caller.
     */
    override fun handleBackPress(): Boolean = false
}
