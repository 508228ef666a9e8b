package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment

/**
 * Abstract module that exposes the GroupByPickerFragment; a concrete implementation must supply
 * it.
 */
internal abstract class GroupByPickerFragmentModule {
    abstract val groupByPickerFragment: GroupByPickerFragment
}
