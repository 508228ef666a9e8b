package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment

/**
 * Abstract module that exposes the IssueParentPickerFragment; a concrete implementation must
 * supply it.
 */
internal abstract class IssueParentPickerFragmentModule {
    abstract val issueParentPickerFragment: IssueParentPickerFragment
}
