/*
 * Dagger module that generates an injector subcomponent so dagger.android can inject
 * EpicPickerFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the EpicPickerFragment's injector.
 */
@Module
internal abstract class EpicPickerFragmentModule {
    /**
     * No modules are listed, so only parent graph bindings are available.
     */
    @get:ContributesAndroidInjector
    abstract val epicPickerFragment: EpicPickerFragment
}
