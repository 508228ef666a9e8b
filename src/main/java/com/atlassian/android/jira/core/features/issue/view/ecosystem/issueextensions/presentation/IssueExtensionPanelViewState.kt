/*
 * An issue extension panel has three states: Loading until a result arrives, Content with what is
 * needed to show and authenticate the panel, or Error after a failed load.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site

sealed class IssueExtensionPanelViewState {

    object Loading : IssueExtensionPanelViewState()

    data class Content(
        val site: Site,
        val account: Account,
        val authRequestHeaders: Map<String, String>,
        val url: String,
        val html: String?,
        val model: IssueExtensionPanelModel
    ) : IssueExtensionPanelViewState()

    object Error : IssueExtensionPanelViewState()
}
