package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem.VersionItem

/**
 * Returns a VersionItem instance for the instances of [ReleasesLineItem]
 * that are of [VersionItem] subtype. Returns null for any other subtype, hence acting
 * as a filter.
 */
internal object ToVersionItem : (ReleasesLineItem) -> VersionItem? {

    /**
     * as? returns null instead of throwing, so NextPageLoadingItem maps to null; this suits
     * mapNotNull.
     */
    override fun invoke(it: ReleasesLineItem): VersionItem? {
        return it as? VersionItem
    }
}
