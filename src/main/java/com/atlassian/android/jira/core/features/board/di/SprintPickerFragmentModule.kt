/*
 * Dagger module that generates an injector subcomponent so dagger.android can inject
 * SprintPickerFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.SprintPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the SprintPickerFragment's injector.
 */
@Module
internal abstract class SprintPickerFragmentModule {
    /**
     * No modules are listed, so only parent graph bindings are available.
     */
    @get:ContributesAndroidInjector
    abstract val sprintPickerFragment: SprintPickerFragment
}
