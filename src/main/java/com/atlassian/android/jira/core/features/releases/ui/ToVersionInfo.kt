/*
 * Function object that unwraps the Version held by a VersionItem. It can follow ToVersionItem to
 * get versions out of mixed line items.
 */
package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem.VersionItem

/**
 * Extracts the version info from [VersionItem] instances.
 */
internal object ToVersionInfo : (VersionItem) -> Version {

    override fun invoke(it: VersionItem): Version {
        return it.versionInfo
    }
}
