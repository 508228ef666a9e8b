package com.atlassian.android.jira.core.features.filter.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class IssuesTabModule {

    abstract fun provideFilterViewModelImpl(viewModelImpl: IssuesTabViewModelImpl): ViewModel

    companion object {
        /**
         * Scoped to the fragment's ViewModelStore, so it keeps the same instance across
         * configuration changes. It is exposed only as the interface.
         */
        fun provideFilterViewModel(
            fragment: IssuesTabFragment,
            factory: ViewModelProvider.Factory,
        ): IssuesTabViewModel = ViewModelProvider(fragment, factory)[IssuesTabViewModelImpl::class]
    }
}
