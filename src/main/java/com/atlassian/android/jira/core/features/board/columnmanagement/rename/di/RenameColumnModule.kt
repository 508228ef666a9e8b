/*
 * Puts the rename column view model into Dagger. One provider returns the view model scoped to the
 * fragment and built by the shared factory. A map entry keyed by the implementation class tells
 * that factory how to build it from the fragment's params.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragmentViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragmentViewModelImpl
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
object RenameColumnModule {

    @Provides
    fun provideRenameColumnViewModel(fragment: RenameColumnFragment, factory: ViewModelProvider.Factory): RenameColumnFragmentViewModel {
        // Because the provider is scoped to the fragment, later lookups on the same fragment
        // return the stored instance. The factory is only asked to build one when none exists yet.
        return ViewModelProvider(fragment, factory).get(RenameColumnFragmentViewModelImpl::class.java)
    }


    @Provides
    @IntoMap
    @ViewModelKey(RenameColumnFragmentViewModelImpl::class)
    fun bindCreateColumnViewModel(fragment: RenameColumnFragment): ViewModel {

        // Reads fragment.params when the factory builds the view model, so the params must already
        // be set at that point.
        return RenameColumnFragmentViewModelImpl(
            otherColumnNames = fragment.params.otherColumnNames
        )
    }

}
