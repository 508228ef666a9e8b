/*
 * Dagger wiring for the filter list screen, keyed to its fragment. The fragment serves as the
 * action listener and supplies resources, and the view model comes from a ViewModelProvider built
 * on that fragment and the shared factory.
 */
package com.atlassian.android.jira.core.features.filter.list

import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.arch.ViewModelKey
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.filter.FilterScreenTracker
import com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class FilterListModule {

    @Binds
    abstract fun bindFilterActionListener(fragment: FilterListFragment): FilterActionListener

    /**
     * Adds FilterViewModelImpl to the multibound ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModelImpl::class)
    abstract fun provideFilterViewModelImpl(viewModelImpl: FilterViewModelImpl): ViewModel

    companion object {

        @Provides
        fun provideResources(fragment: FilterListFragment): Resources =
                fragment.resources

        /**
         * The fragment is the ViewModelStore owner here, so view models obtained through this
         * provider are kept for the fragment's lifetime.
         */
        @Provides
        fun provideViewModelProvider(
            fragment: FilterListFragment,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider = ViewModelProvider(fragment, factory)

        /**
         * Repeated calls for the same fragment return the same instance.
         */
        @Provides
        fun provideFilterViewModel(viewModelProvider: ViewModelProvider): FilterViewModel =
                viewModelProvider.get(FilterViewModelImpl::class)

        /**
         * Exposes the implementations through their interfaces, so consumers depend only on
         * FilterScreenTracker and GetFiltersUseCase.
         */
        @Provides
        fun provideFilterScreenTracker(screenTracker: FilterScreenTrackerImpl): FilterScreenTracker = screenTracker

        @Provides
        fun provideGetFiltersUseCase(impl: GetFiltersUseCaseImpl): GetFiltersUseCase = impl
    }
}
