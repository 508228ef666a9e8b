package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment

/**
 * Abstract module that exposes the SprintPickerFragment; a concrete implementation must supply it.
 */
internal abstract class SprintPickerFragmentModule {
    abstract val sprintPickerFragment: SprintPickerFragment
}
