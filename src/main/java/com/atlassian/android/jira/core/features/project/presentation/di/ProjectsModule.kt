/*
 * Supplies a ViewModelProvider bound to the injected ProjectsFragment and factory, so the view
 * models it creates are held in that fragment's store.
 */
package com.atlassian.android.jira.core.features.project.presentation.di

import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment
import dagger.Module
import dagger.Provides

@Module
internal object ProjectsModule {

    @Provides
    fun provideViewModelProvider(fragment: ProjectsFragment, factory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(fragment, factory)
    }
}
