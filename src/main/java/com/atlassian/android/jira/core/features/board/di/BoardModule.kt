/*
 * Registers BoardFragment's injector. The BoardScope on that method scopes the generated
 * subcomponent, so board-scoped bindings from the four listed modules exist once per injected
 * fragment.
 */
package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.board.presentation.BoardFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BoardModule {

    @BoardScope
    @ContributesAndroidInjector(
        modules = [
            BoardFragmentModule::class,
            FilterQuickFilterModule::class,
            AssigneePickerFragmentModule::class,
            CompleteSprintFragmentModule::class
        ]
    )
    abstract fun getBoardFragment(): BoardFragment
}
