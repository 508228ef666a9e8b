package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contributes the BoardSearchFragment's injector, with the search screen's bindings, whose
 * providers read the fragment.
 */
@Module
internal abstract class BoardSearchModule {
    @get:ContributesAndroidInjector(modules = [BoardSearchFragmentModule::class])
    abstract val boardSearchFragment: BoardSearchFragment
}
