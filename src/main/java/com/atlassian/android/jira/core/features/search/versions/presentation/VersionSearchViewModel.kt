/*
 * Connects a version picker to its state holder: every action carries a VersionType, and separate
 * LiveData streams hold the fix-version and affects-version states.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import androidx.lifecycle.LiveData
import com.atlassian.jira.feature.releases.domain.ReleaseVersion

interface VersionSearchViewModel {
    fun versionSearch(query: String, versionType: VersionType)
    fun onCleared()
    val fixVersionState: LiveData<VersionSearchState>
    val affectsVersionState: LiveData<VersionSearchState>
    fun addSelectedVersion(version: ReleaseVersion, versionType: VersionType)
    fun removeSelectedVersion(version: ReleaseVersion, versionType: VersionType)
    fun clearVersions(versionType: VersionType)
}
