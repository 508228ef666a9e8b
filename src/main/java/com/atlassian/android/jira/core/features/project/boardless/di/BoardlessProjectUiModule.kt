/*
 * Registers Android injection for BoardlessProjectFragment, installing the fragment module in its
 * generated subcomponent.
 */
package com.atlassian.android.jira.core.features.project.boardless.di

import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BoardlessProjectUiModule {

    @ContributesAndroidInjector(modules = [BoardlessProjectFragmentModule::class])
    abstract fun getBoardlessProjectViewModel(): BoardlessProjectFragment
}
