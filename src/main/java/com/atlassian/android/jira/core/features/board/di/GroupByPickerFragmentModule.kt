/*
 * Dagger module that generates an injector subcomponent so dagger.android can inject
 * GroupByPickerFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the GroupByPickerFragment's injector.
 */
@Module
internal abstract class GroupByPickerFragmentModule {
    /**
     * No modules are listed, so only parent graph bindings are available.
     */
    @get:ContributesAndroidInjector
    abstract val groupByPickerFragment: GroupByPickerFragment
}
