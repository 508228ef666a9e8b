package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem.VersionItem

/**
 * Transforms [ReleaseVersions] data type to a list of [ReleasesLineItem].
 *
 * @receiver ReleaseVersions type containing the releases versions
 * @return List of ReleasesLineItem.VersionItem
 */
fun ReleaseVersions.asReleaseLineItems(): List<ReleasesLineItem> = this.values.map { VersionItem(it) }
