/*
 * Pairs a release version with a flag saying whether it is selected.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import com.atlassian.jira.feature.releases.domain.ReleaseVersion

data class VersionItemState(
    val version: ReleaseVersion,
    val isSelected: Boolean
)
