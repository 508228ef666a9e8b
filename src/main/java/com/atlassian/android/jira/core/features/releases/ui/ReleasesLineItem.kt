/*
 * Defines the row types of the releases list: one row per Version, keyed by that version's id, and
 * a single loading row for the next page.
 */
package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.features.releases.domain.Version

/**
 * Abstraction of RecyclerView items for the versions.
 */
sealed class ReleasesLineItem {
    abstract val id: String

    data class VersionItem(val versionInfo: Version) : ReleasesLineItem() {
        override val id: String = versionInfo.id
    }

    object NextPageLoadingItem : ReleasesLineItem() {
        /**
         * A fixed id works here because there is only one loading row object, so it stays stable
         * across list updates.
         */
        override val id: String = "loadMore"
    }
}
