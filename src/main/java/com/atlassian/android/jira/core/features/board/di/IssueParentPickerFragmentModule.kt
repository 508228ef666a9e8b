/*
 * Dagger module that generates an injector subcomponent so dagger.android can inject
 * IssueParentPickerFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.IssueParentPickerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the IssueParentPickerFragment's injector.
 */
@Module
internal abstract class IssueParentPickerFragmentModule {
    /**
     * No modules are listed, so the fragment sees only parent graph bindings.
     */
    @get:ContributesAndroidInjector
    abstract val issueParentPickerFragment: IssueParentPickerFragment
}
