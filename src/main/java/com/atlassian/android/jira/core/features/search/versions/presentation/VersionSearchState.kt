/*
 * Pairs the version picker state with the selected projects; the fragment decides from the project
 * count whether to list versions at all.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.feature.releases.domain.ReleaseVersion
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

data class VersionSearchState(
    val versionFilterState: PickerViewModelState<ReleaseVersion>,
    val selectedProject: List<BasicProject>
)
