/*
 * Supplies the backlog screen's Dagger graph, using the BacklogFragment instance as the source for
 * most of its values. Board metadata, analytics metadata and search arguments are read from the
 * fragment's arguments bundle under fixed keys. Two of these bundle reads throw when their value
 * is missing. The search-style use cases for labels, sprints and epics are bound to backlog-backed
 * implementations, so filtering answers from backlog data. It also contributes the injector for
 * the complete-sprint sheet, which reaches its view model through the backlog fragment's
 * ViewModelProvider.
 */
package com.atlassian.android.jira.core.features.backlog.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.backlog.data.BacklogGetLabelsUseCase
import com.atlassian.android.jira.core.features.backlog.data.BacklogInlineCreate
import com.atlassian.android.jira.core.features.backlog.data.CreateSprint
import com.atlassian.android.jira.core.features.backlog.data.DefaultBacklogInlineCreate
import com.atlassian.android.jira.core.features.backlog.data.DefaultCreateSprint
import com.atlassian.android.jira.core.features.backlog.data.DefaultEditSprint
import com.atlassian.android.jira.core.features.backlog.data.DefaultMoveIssueToSprint
import com.atlassian.android.jira.core.features.backlog.data.DefaultStartSprint
import com.atlassian.android.jira.core.features.backlog.data.EditSprint
import com.atlassian.android.jira.core.features.backlog.data.FetchBacklogUseCase
import com.atlassian.android.jira.core.features.backlog.data.FetchBacklogUseCaseImpl
import com.atlassian.android.jira.core.features.backlog.data.FetchCachedBacklogUseCase
import com.atlassian.android.jira.core.features.backlog.data.GetEpicFromBacklogUseCase
import com.atlassian.android.jira.core.features.backlog.data.GetSprintFromBacklogUseCase
import com.atlassian.android.jira.core.features.backlog.data.MoveIssueToSprint
import com.atlassian.android.jira.core.features.backlog.data.StartSprint
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompleteSprintFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompleteSprintViewModel
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogCompletedSprintInterface
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.search.epic.presentation.GetEpicForFilterUseCase
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase
import dagger.Binds
import com.atlassian.android.jira.core.common.internal.di.SearchModule
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Named
import com.atlassian.android.jira.core.features.filter.data.Filter

/**
 * SearchModule is pulled in so the backlog can reuse search filtering, and BacklogDataModule
 * supplies the data layer. The companion providers below feed search the arguments and use cases
 * it consumes.
 */
@Module(includes = [SearchModule::class, BacklogDataModule::class])
abstract class BacklogFragmentModule {

    companion object {

        /**
         * A missing arguments bundle, a missing entry or a value of another type all fall back to
         * UNKNOWN_STACKTRACE, so this provider never fails.
         */
        @Provides
        @FromPrevScreen
        fun providePrevScreenNameSpace(fragment: BacklogFragment): AnalyticStackTrace =
            fragment.arguments?.getSerializable("com.atlassian.android.jira.core.ANALYTIC_STACKTRACE") as? AnalyticStackTrace
                ?: AnalyticStackTrace.UNKNOWN_STACKTRACE

        /**
         * Pushes the Backlog screen namespace on top of the incoming trace. For example, arriving
         * from a trace T, screens opened from the backlog receive Backlog followed by T.
         */
        @Provides
        @ForNextScreen
        fun provideNextScreenNamespace(
            @FromPrevScreen
            prevScreenStackTrace: AnalyticStackTrace
        ): AnalyticStackTrace = AnalyticStackTrace(
            AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.Backlog),
            prevScreenStackTrace
        )

        /**
         * Scoped to the backlog fragment's ViewModelStore, so each get for the same class returns
         * the same instance for as long as the fragment lives.
         */
        @Provides
        fun provideViewModelProvider(
            fragment: BacklogFragment, factory: ViewModelProvider.Factory
        ): ViewModelProvider {
            return ViewModelProvider(fragment, factory)
        }

        /**
         * requireArguments throws if the fragment has no bundle, and a bundle without board meta
         * throws IllegalStateException. Every BoardMeta consumer, including the remote source
         * choice, depends on this value.
         */
        @Provides
        fun provideBoardMeta(
            fragment: BacklogFragment
        ): BoardMeta {
            return fragment.requireArguments().getParcelable<BoardMeta>("com.atlassian.android.jira.core.BOARD_META")
                ?: throw IllegalStateException("board meta cannot be null")
        }

        /**
         * Unlike the stack trace, this value is mandatory: if it is absent or of the wrong type,
         * IllegalArgumentException is thrown.
         */
        @Provides
        fun provideAnalyticAttributeMeta(
            fragment: BacklogFragment
        ): AnalyticAttributeMeta {
            return fragment.requireArguments().getSerializable("com.atlassian.android.jira.core.ANALYTIC_ATTRIBUTE_META") as? AnalyticAttributeMeta
                ?: throw IllegalArgumentException("analytic attribute meta cannot be null")
        }

        /**
         * The view model lives in the backlog fragment's store. The complete-sprint sheet, which
         * is injected through this module, therefore shares its state with the backlog rather than
         * owning a separate copy.
         */
        @Provides
        fun provideCompletedSprintInterface(
            provider: ViewModelProvider,
        ): BacklogCompletedSprintInterface = provider.get<BacklogCompleteSprintViewModel>()

        /**
         * The backlog's search filters are read from its arguments as the search screen reads its
         * own; the screen they are used on is the backlog.
         */
        @Provides
        @Named("src")
        fun provideSrcScreenArgument(fragment: BacklogFragment): String? =
            fragment.arguments?.getString("src")

        /**
         * Returns null when there are no arguments or no filter entry. The explicit cast means a
         * value of another type under this key throws.
         */
        @Provides
        fun provideFilterArgument(fragment: BacklogFragment): Filter? =
            fragment.arguments?.getSerializable("filter") as Filter?

        @Provides
        @Named("jql")
        fun provideIssueSearchJql(fragment: BacklogFragment): String? =
            fragment.arguments?.getString("jql")

        /**
         * Tells shared search code that it is running on the Backlog screen.
         */
        @Provides
        fun provideSourceScreen(): AnalyticsScreenTypes = AnalyticsScreenTypes.Backlog

        /**
         * Labels for filtering come from the cached backlog of this board instead of a remote
         * label search.
         */
        @Provides
        fun provideGetLabelsUseCase(
            boardMeta: BoardMeta,
            fetchCachedBacklogUseCase: FetchCachedBacklogUseCase,
        ): GetLabelsUseCase {
            return BacklogGetLabelsUseCase(
                boardMeta = boardMeta,
                fetchCachedBacklogUseCase = fetchCachedBacklogUseCase
            )
        }
    }

    /**
     * Adds the view model to the class-keyed map that the injected ViewModelProvider.Factory uses
     * to create instances.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BacklogCompleteSprintViewModel::class)
    abstract fun bindBacklogCompleteSprintVM(viewModel: BacklogCompleteSprintViewModel): ViewModel

    @Binds
    abstract fun fetchBacklog(instance: FetchBacklogUseCaseImpl): FetchBacklogUseCase

    /**
     * The sprint and epic use cases that search filtering asks for are answered from backlog data.
     */
    @Binds
    abstract fun getSprintFromBacklogUseCase(
        instance: GetSprintFromBacklogUseCase
    ): GetSprintUseCase

    @Binds
    abstract fun getEpicFromBacklogUseCase(
        instance: GetEpicFromBacklogUseCase
    ): GetEpicForFilterUseCase

    /**
     * Each sprint and issue action interface maps to its Default implementation for this screen's
     * graph.
     */
    @Binds
    abstract fun startSprint(instance: DefaultStartSprint): StartSprint

    @Binds
    abstract fun editSprint(instance: DefaultEditSprint): EditSprint

    @Binds
    abstract fun moveIssueToSprint(instance: DefaultMoveIssueToSprint): MoveIssueToSprint

    @Binds
    abstract fun createSprint(instance: DefaultCreateSprint): CreateSprint

    @Binds
    abstract fun backlogInlineCreate(instance: DefaultBacklogInlineCreate): BacklogInlineCreate

    /**
     * Events sent through the ScreenTracker-qualified tracker go through the authenticated screen
     * tracker.
     */
    @ScreenTracker
    @Binds
    abstract fun bindTracker(tracker: AuthenticatedScreenEventTracker): JiraUserEventTracker

    /**
     * Makes the sheet's injector a child of this graph, giving it access to the backlog fragment
     * bindings, including the shared ViewModelProvider.
     */
    @ContributesAndroidInjector
    abstract fun getCompleteSprintFragment(): BacklogCompleteSprintFragment
}
