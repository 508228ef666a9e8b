/*
 * Builds picker fragments for the search UI and returns each behind the star-projected
 * PickerFragment type, so callers need not know the concrete picker class. Every call constructs a
 * new fragment, and nothing is cached or shared here. Any state a picker shows comes from the view
 * models injected into that fragment.
 */
package com.atlassian.android.jira.core.common.internal.di

import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment
import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment
import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionType
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment
import com.atlassian.jira.feature.issue.filter.SearchUIProvider
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import javax.inject.Inject

internal class SearchUIProviderImpl @Inject constructor() : SearchUIProvider {
    override fun buildAssigneePickerFragment(): PickerFragment<*, *> {
        return AssigneePickerFragment()
    }

    override fun buildSprintPickerFragment(): PickerFragment<*, *> {
        return SprintPickerFragment()
    }

    override fun buildEpicPickerFragment(): PickerFragment<*, *> {
        return EpicFilterFragment()
    }

    override fun buildIssueTypePickerFragment(): PickerFragment<*, *> {
        return IssueSearchIssueTypePickerFragment()
    }

    override fun buildStatusPickerFragment(): PickerFragment<*, *> {
        return StatusPickerFragment()
    }

    override fun buildLabelPickerFragment(): PickerFragment<*, *> {
        return LabelPickerFragment()
    }

    /**
     * The affects and fix pickers are the same fragment class, and only the VersionType passed to
     * newInstance tells them apart.
     */
    override fun buildAffectsPickerFragment(): PickerFragment<*, *> {
        return VersionsSearchFragment.newInstance(VersionType.AFFECTS)
    }

    override fun buildFixPickerFragment(): PickerFragment<*, *> {
        return VersionsSearchFragment.newInstance(VersionType.FIX)
    }
}
