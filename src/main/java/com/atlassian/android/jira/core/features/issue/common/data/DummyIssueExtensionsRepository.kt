/*
 * Provides an issue extensions repository with nothing in it, whatever issue or url it is given.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import rx.Observable
import rx.Single

class DummyIssueExtensionsRepository : IssueExtensionsRepository {
    /**
     * Ignores the issue and source and emits one DataSource with empty glance and action lists.
     */
    override fun getIssueExtensions(issueId: IdOrKey.IssueIdOrKey, source: ResultSource) =
            Observable.just(
                    DataSource(
                            IssueExtensions(
                                    glances = listOf(),
                                    actions = listOf()
                            )
                    )
            )!!

    /**
     * The url argument is not used, and the Single succeeds right away.
     */
    override fun getGlanceMarketplaceInfo(url: String) : Single<GlanceMarketplaceUrl> {
        return Single.just(GlanceMarketplaceUrl(""))
    }
}
