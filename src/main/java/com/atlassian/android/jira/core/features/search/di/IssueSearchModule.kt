/*
 * Supplies the issue search fragment's subcomponent, on top of SearchModule. The epic and sprint
 * use-case interfaces are bound to their issue-search implementations. The companion object reads
 * the "src", "filter" and "jql" arguments from the fragment, builds a ViewModelProvider tied to
 * it, creates the remote label store through Retrofit, and fixes the analytics screen type.
 */
package com.atlassian.android.jira.core.features.search.di

import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.search.epic.data.GetEpicsForIssueSearchUseCase
import com.atlassian.android.jira.core.features.search.label.data.DefaultLabelSearchStore
import com.atlassian.android.jira.core.features.search.label.data.remote.RemoteLabelSearchStore
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.android.jira.core.features.search.sprint.data.GetSprintForIssueSearchUseCase
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase
import dagger.Binds
import com.atlassian.android.jira.core.common.internal.di.SearchModule
import dagger.Module
import javax.inject.Named
import dagger.Provides
import retrofit2.Retrofit
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

@Module(includes = [SearchModule::class])
internal abstract class IssueSearchModule {

    /**
     * Anything in this graph that asks for GetEpicForFilterUseCase receives the issue-search
     * implementation.
     */
    @Binds
    abstract fun getEpicFromProjectUseCase(instance: GetEpicsForIssueSearchUseCase): GetEpicForFilterUseCase

    @Binds
    abstract fun getSprintFromProjectUseCase(instance: GetSprintForIssueSearchUseCase): GetSprintUseCase

    @Module
    companion object {

        /**
         * requireArguments throws if the fragment was created without an arguments bundle, while a
         * bundle lacking "src" still yields null.
         */
        @Provides
        @Named("src")
        fun provideSrcScreenArgument(fragment: IssueSearchFragment): String? =
            fragment.requireArguments().getString("src")

        /**
         * A missing bundle or key gives null here, but a stored value that is not a Filter makes
         * the cast throw.
         */
        @Provides
        fun provideFilterArgument(fragment: IssueSearchFragment): Filter? =
            fragment.arguments?.getSerializable("filter") as Filter?

        @Provides
        @Named("jql")
        fun provideIssueSearchJql(fragment: IssueSearchFragment): String? =
            fragment.arguments?.getString("jql")

        /**
         * View models come from the injected factory and are kept in the fragment's own store, so
         * they last as long as the fragment, not the activity.
         */
        @Provides
        fun provideViewModelProvider(fragment: IssueSearchFragment, factory: ViewModelProvider.Factory): ViewModelProvider =
            ViewModelProvider(fragment, factory)

        /**
         * Retrofit generates the implementation of the RemoteLabelSearchStore interface.
         */
        @Provides
        fun provide(retrofit: Retrofit): RemoteLabelSearchStore {
            return retrofit.create(RemoteLabelSearchStore::class.java)
        }

        /**
         * The screen the search's filter pickers are used on: the issue search, not the backlog.
         */
        @Provides
        fun provideSourceScreen(): AnalyticsScreenTypes = AnalyticsScreenTypes.SearchIssue

        /**
         * The default label store is handed out directly as the labels use case, so both types
         * resolve to the same object.
         */
        @Provides
        fun provideGetLabelsUseCase(defaultLabelSearchStore: DefaultLabelSearchStore): GetLabelsUseCase {
            return defaultLabelSearchStore
        }
    }
}
