/*
 * Dagger module that generates an Android injector subcomponent, so dagger.android can inject
 * CompleteSprintFragment instances.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the CompleteSprintFragment's injector.
 */
@Module
internal abstract class CompleteSprintFragmentModule {
    /**
     * With no modules argument, the subcomponent adds no bindings beyond its parent graph.
     */
    @get:ContributesAndroidInjector
    abstract val completeSprintFragment: CompleteSprintFragment
}
