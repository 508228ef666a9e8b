/*
 * Supplies the fragment-level bindings for JsdProjectFragment: it reads the project and an
 * optional queue from the fragment's argument bundle and adds JsdProjectViewModel to the
 * view-model map under its class key.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal object JsdProjectFragmentModule {

    /**
     * Throws IllegalStateException when the fragment has no arguments or no PROJECT_INFO entry, so
     * the fragment must always be created with one.
     */
    @Provides
    fun provideProjectInfo(fragment: JsdProjectFragment): ProjectInfo =
        requireNotNull(fragment.arguments?.getParcelable<ProjectInfo>("PROJECT_INFO"))

    /**
     * The result is nullable, so a missing QUEUE_IDENTIFIER gives null instead of an error.
     */
    @Provides
    fun provideQueueIdentifier(fragment: JsdProjectFragment) =
        fragment.arguments?.getParcelable<BoardQueueIdentifier>("QUEUE_IDENTIFIER")

    @Provides
    @IntoMap
    @ViewModelKey(JsdProjectViewModel::class)
    fun provideViewModel(instance: JsdProjectViewModel): ViewModel = instance
}
