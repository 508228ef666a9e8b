/*
 * Dagger module that generates an injector subcomponent so dagger.android can inject
 * LabelPickerFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the LabelPickerFragment's injector.
 */
@Module
internal abstract class LabelPickerFragmentModule {
    /**
     * No modules are listed, so only parent graph bindings are available.
     */
    @get:ContributesAndroidInjector
    abstract val labelPickerFragment: LabelPickerFragment
}
