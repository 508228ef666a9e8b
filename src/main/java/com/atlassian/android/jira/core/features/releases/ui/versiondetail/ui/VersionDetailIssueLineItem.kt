/*
 * Models each row of the version detail list; every subtype gives a string id that the adapter's
 * diff uses to match rows across list updates.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem

sealed class VersionDetailIssueLineItem {

    abstract val id: String

    data class VersionDetailsIssueHeaderItem(val sectionHeaderState: SectionHeaderState) : VersionDetailIssueLineItem() {
        /**
         * Headers are keyed by category name, so each category yields one header id.
         */
        override val id: String = sectionHeaderState.issueStatusCategory.name
    }

    data class VersionDetailIssueItem(val issue: Issue) : VersionDetailIssueLineItem() {
        override val id: String = issue.key
    }

    data class VersionDetailItem(val versionItem: ReleasesLineItem.VersionItem) : VersionDetailIssueLineItem() {
        override val id: String = versionItem.id
    }

    object NextPageLoadingItem : VersionDetailIssueLineItem() {
        override val id: String = "loadMore"
    }

    /**
     * The id is fixed whatever the version name, so a renamed version rebinds the same row instead
     * of replacing it.
     */
    data class NoIssuesInVersionItem(val versionName: String) : VersionDetailIssueLineItem() {
        override val id: String = "noIssuesInVersion"
    }
}
