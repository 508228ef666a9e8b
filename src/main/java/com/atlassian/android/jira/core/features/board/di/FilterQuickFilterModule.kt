package com.atlassian.android.jira.core.features.board.di

import dagger.Module

/**
 * The board's quick filter pickers, injected through child components of the board fragment's
 * component so they share its board-scoped filter state.
 */
@Module(
    includes = [
        EpicPickerFragmentModule::class,
        SprintPickerFragmentModule::class,
        LabelPickerFragmentModule::class,
        GroupByPickerFragmentModule::class,
        IssueParentPickerFragmentModule::class
    ]
)
internal abstract class FilterQuickFilterModule
