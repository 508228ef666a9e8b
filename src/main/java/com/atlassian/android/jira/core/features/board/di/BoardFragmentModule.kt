/*
 * Wires the board screen's Dagger graph: child fragment injectors are registered, domain
 * interfaces are bound to their implementations, and the per-board state is supplied. Each
 * view-model interface provided here is obtained by requesting BoardViewModel::class from a
 * ViewModelProvider built on the BoardFragment. Providers marked BoardScope, such as the State
 * LiveData, the event stream, the tracker and the column controllers, are created once per
 * BoardFragment subcomponent and shared by that fragment and the child fragments contributed here.
 * Analytics stack traces flow from the fragment's arguments into a Board-tagged trace for the next
 * screen.
 */
package com.atlassian.android.jira.core.features.board.di

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.arch.viewModelProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.FromPrevScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedScreenEventTracker
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModelInterface
import com.atlassian.android.jira.core.features.board.appbar.presentation.BoardActionsFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.create.domain.CreateColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.create.domain.DefaultCreateColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnViewModelInterface
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain.DefaultDeleteColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain.DeleteColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnViewModelInterface
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain.DefaultUpdateColumnLimit
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain.UpdateColumnLimit
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitController
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.di.RenameColumnModule
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain.DefaultRenameColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain.RenameColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnController
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain.DefaultReorderColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain.ReorderColumn
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnViewModel
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModel
import com.atlassian.android.jira.core.features.board.domain.BoardIssueTransition
import com.atlassian.android.jira.core.features.board.domain.ClearAllBoardFilters
import com.atlassian.android.jira.core.features.board.domain.ClearAllBoardFiltersImpl
import com.atlassian.android.jira.core.features.board.domain.ClearEpicFilter
import com.atlassian.android.jira.core.features.board.domain.ClearEpicFilterImpl
import com.atlassian.android.jira.core.features.board.domain.ClearTeamFilter
import com.atlassian.android.jira.core.features.board.domain.ClearTeamFilterImpl
import com.atlassian.android.jira.core.features.board.domain.CreateIssue
import com.atlassian.android.jira.core.features.board.domain.DefaultCreateIssue
import com.atlassian.android.jira.core.features.board.domain.DefaultFetchProject
import com.atlassian.android.jira.core.features.board.domain.DefaultLoadBoard
import com.atlassian.android.jira.core.features.board.domain.DefaultUpdateSwimlaneState
import com.atlassian.android.jira.core.features.board.domain.FetchProject
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptions
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptionsFactory
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.SetSelectedSprint
import com.atlassian.android.jira.core.features.board.domain.SetSelectedSprintImpl
import com.atlassian.android.jira.core.features.board.domain.SetSwimlaneStrategy
import com.atlassian.android.jira.core.features.board.domain.SetSwimlaneStrategyImpl
import com.atlassian.android.jira.core.features.board.domain.SetTextSearchQuery
import com.atlassian.android.jira.core.features.board.domain.SetTextSearchQueryImpl
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.TransitionIssue
import com.atlassian.android.jira.core.features.board.domain.TransitionIssueImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateCustomQuickFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateCustomQuickFilterImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateEpicFilterForClassicProject
import com.atlassian.android.jira.core.features.board.domain.UpdateEpicFilterForClassicProjectImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateFlaggedFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateFlaggedFilterImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateLabelFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateLabelFilterImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateParentIssueFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateParentIssueFilterImpl
import com.atlassian.android.jira.core.features.board.domain.UpdateSwimlaneState
import com.atlassian.android.jira.core.features.board.domain.UpdateTeamFilter
import com.atlassian.android.jira.core.features.board.domain.UpdateTeamFilterImpl
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModelInterface
import com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.presentation.BoardController
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModel
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.DuoHelper
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.onboarding.BoardOnboardingViewModelInterface
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import com.atlassian.android.jira.core.features.board.media.ShowHideCoverImagesDialogFragmentModule
import com.atlassian.android.jira.core.features.board.media.BoardMediaModule
import dagger.multibindings.IntoMap

@Module(includes = [ShowHideCoverImagesDialogFragmentModule::class, BoardMediaModule::class])
internal abstract class BoardFragmentModule {

    /**
     * Each ContributesAndroidInjector method generates a subcomponent for that fragment type.
     * Because this module is installed in the BoardFragment subcomponent, these fragments become
     * its children and can inject its BoardScope bindings, such as the shared State and
     * controllers.
     */
    @ContributesAndroidInjector
    abstract fun getBoardActionsFragment(): BoardActionsFragment

    @ContributesAndroidInjector
    abstract fun getCreateColumnFragment(): CreateColumnDialogFragment

    /**
     * RenameColumnModule is installed only in the rename fragment's subcomponent, so its bindings
     * are not visible to the board or to the other dialogs.
     */
    @ContributesAndroidInjector(modules = [RenameColumnModule::class])
    abstract fun getRenameColumnFragment(): RenameColumnFragment

    @ContributesAndroidInjector
    abstract fun getUpdateColumnLimitFragment(): UpdateColumnLimitFragment

    /**
     * Gives the transition options dialog access to the board graph, including the board-scoped
     * DragAndDropViewModelInterface.
     */
    @ContributesAndroidInjector
    abstract fun getTransitionOptionsDialogFragment(): TransitionOptionsDialogFragment

    /**
     * Adds BoardViewModel to the multibound ViewModel map under its class key. The providers below
     * pass BoardViewModel::class to ViewModelProvider.get with the injected factory to reach it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BoardViewModel::class)
    abstract fun bindBoardViewModel(viewModel: BoardViewModel): ViewModel

    /**
     * These are providers that need code rather than a plain type binding. The companion is itself
     * marked as a module so Dagger can call them without an instance of the abstract class.
     */
    @Module
    companion object {

        /**
         * The child fragment manager keeps dialogs and fragments shown through it nested under
         * BoardFragment, so they follow its lifecycle and are restored along with it.
         */
        @Provides
        fun fragmentManager(fragment: BoardFragment): FragmentManager = fragment.childFragmentManager

        /**
         * Unscoped, so the factory is asked again on each injection; the result is built for the
         * BoardInfo present in this graph.
         */
        @Provides
        fun provideGetTransitionOptions(
            factory: GetTransitionOptionsFactory,
            boardInfo: BoardInfo
        ): GetTransitionOptions = factory.getTransitionOptions(boardInfo)

        /**
         * BoardScope makes this a single LiveData per BoardFragment subcomponent, so every
         * consumer in the board graph reads and writes the same State. The value is set before the
         * LiveData is returned, so an observer receives an initial State at once instead of
         * waiting for a first update.
         */
        @BoardScope
        @Provides
        fun provideState(boardInfo: BoardInfo): MutableLiveData<State> =
                MutableLiveData<State>().apply {
                    // The initial state holds the board's info, empty pending-issue and transition
                    // lists, and an inactive drag-and-drop state. The remaining nullable fields
                    // start as null and the boolean as false.
                    value = State(
                        boardInfo,
                        null,
                        null,
                        emptyList<BoardIssueState.PendingIssueState>(),
                        emptyList<BoardIssueTransition>(),
                        BoardDndState.Inactive,
                        false,
                        null
                    )
                }

        /**
         * Read from the fragment when injection runs; null when the board came before its project.
         */
        @Provides
        fun provideProjectInfo(boardFragment: BoardFragment): ProjectInfo? =
            boardFragment.projectInfo

        /**
         * requireContext throws IllegalStateException if the fragment is not attached when this is
         * resolved; a new DuoHelper is built on each injection.
         */
        @Provides
        fun provideDuoHelper(fragment: BoardFragment): DuoHelper = DuoHelper(fragment.requireContext())

        /**
         * Scoped, so the board graph shares one BoardTracker wrapping the authenticated screen
         * tracker.
         */
        @Provides
        @BoardScope
        fun provideBoardTracker(tracker: AuthenticatedScreenEventTracker) = BoardTracker(tracker)

        /**
         * Not scoped, so the helper is called again on each injection. The five providers that
         * follow all take this provider and request BoardViewModel::class from it.
         */
        @Provides
        fun provideViewModelProvider(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider = fragment.viewModelProvider(factory)

        /**
         * The return type requires BoardViewModel to be a CompleteSprintViewModel. The same holds
         * for every view-model provider below, since each one requests BoardViewModel::class and
         * returns it as a narrower interface.
         */
        @Provides
        fun provideCompleteSprintViewModelInterface(provider: ViewModelProvider): CompleteSprintViewModel =
            provider.get(BoardViewModel::class.java)

        @Provides
        fun provideAppBarViewModel(provider: ViewModelProvider): AppBarViewModelInterface =
            provider.get(BoardViewModel::class.java)


        @Provides
        fun provideBoardOnboardingViewModel(provider: ViewModelProvider): BoardOnboardingViewModelInterface =
            provider.get(BoardViewModel::class.java)

        @Provides
        fun provideFilterViewModel(provider: ViewModelProvider): FilterViewModelInterface =
            provider.get(BoardViewModel::class.java)

        @Provides
        fun provideDeleteColumnViewModel(provider: ViewModelProvider): DeleteColumnViewModelInterface =
            provider.get(BoardViewModel::class.java)

        /**
         * Scoped, so every injection point in the board graph gets the same EventLiveData
         * instance; a new board subcomponent gets a new stream.
         */
        @Provides
        @BoardScope
        fun provideBoardEventStream(): EventLiveData<BoardViewModelInterface.Event> =
            createEvent<BoardViewModelInterface.Event>()

        /**
         * Scoped, unlike the interface providers above, so the first view-model reference resolved
         * is cached for the life of the board subcomponent. RenameColumnController receives this
         * same reference.
         */
        @Provides
        @BoardScope
        fun provideRenameColumnViewModel(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): RenameColumnViewModel = fragment
            .viewModelProvider(factory)
            .get(BoardViewModel::class.java)

        /**
         * Scoped in the same way, so UpdateColumnLimitController and any other consumer share one
         * cached reference.
         */
        @Provides
        @BoardScope
        fun provideUpdateColumnLimitViewModel(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): UpdateColumnLimitViewModel = fragment
            .viewModelProvider(factory)
            .get(BoardViewModel::class.java)

        /**
         * Scoped as well; reorder consumers in the board graph share one cached reference.
         */
        @Provides
        @BoardScope
        fun provideReorderColumnViewModel(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): ReorderColumnViewModel = fragment
            .viewModelProvider(factory)
            .get(BoardViewModel::class.java)

        /**
         * The controller is built on the scoped view model and is itself scoped. As a result, the
         * rename fragment's Callback binding below hands out this one controller.
         */
        @Provides
        @BoardScope
        fun provideRenameColumnController(viewModel: RenameColumnViewModel): RenameColumnController =
            RenameColumnController(viewModel)

        /**
         * Scoped like the rename controller; the limit fragment's Callback binding resolves to
         * this instance.
         */
        @Provides
        @BoardScope
        fun provideUpdateColumnLimitController(viewModel: UpdateColumnLimitViewModel): UpdateColumnLimitController =
            UpdateColumnLimitController(viewModel)

        /**
         * Scoped like the column providers, so drag-and-drop consumers in the board graph share
         * one cached view-model reference.
         */
        @Provides
        @BoardScope
        fun provideTransitionOptionsViewModel(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): DragAndDropViewModelInterface = fragment
            .viewModelProvider(factory)
            .get(BoardViewModel::class.java)

        /**
         * Falls back to UNKNOWN_STACKTRACE when the fragment has no arguments, the
         * ANALYTICS_STACKTRACE key is absent, or the stored value is not an AnalyticStackTrace.
         * The as? cast turns a wrong type into null instead of throwing.
         */
        @Provides
        @FromPrevScreen
        fun providePrevScreenAnalyticsStackTrace(fragment: BoardFragment): AnalyticStackTrace {
            return (fragment.arguments?.getSerializable("ANALYTICS_STACKTRACE") as? AnalyticStackTrace)
                    ?: AnalyticStackTrace.UNKNOWN_STACKTRACE
        }

        /**
         * Builds the trace handed to screens opened from the board by pairing the Board screen
         * namespace with the incoming trace. For example, a board opened without a trace in its
         * arguments yields AnalyticStackTrace(Board namespace, UNKNOWN_STACKTRACE).
         */
        @Provides
        @ForNextScreen
        fun provideNextScreenAnalyticsStackTrace(
            @FromPrevScreen fromPrevScreen: AnalyticStackTrace
        ): AnalyticStackTrace {
            return AnalyticStackTrace(
                AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.Board),
                fromPrevScreen
            )
        }


        /**
         * ViewModelProvider looks up by the fragment's store and class, so this returns the
         * BoardViewModel already created for this fragment instead of a new one.
         */
        @Provides
        fun proivdeIssueEditor(fragment: BoardFragment, viewModelFactory: ViewModelProvider.Factory): IssueEditor =
            ViewModelProvider(fragment, viewModelFactory).get(BoardViewModel::class.java)

        /**
         * This uses the same lookup as the IssueEditor provider and returns the view model under
         * its board interface.
         */
        @Provides
        fun proivdeBoardViewModelInterface(
            fragment: BoardFragment,
            viewModelFactory: ViewModelProvider.Factory
        ): BoardViewModelInterface =
            ViewModelProvider(fragment, viewModelFactory).get(BoardViewModel::class.java)

        /**
         * Not scoped: each injection builds a ViewModelProvider on the fragment, and get resolves
         * BoardViewModel from that fragment's store.
         */
        @Provides
        fun bindCreateColumnViewModelInterface(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): CreateColumnViewModelInterface =
            ViewModelProvider(fragment, factory).get(BoardViewModel::class.java)

        /**
         * Inline-create media handling also goes through BoardViewModel.
         */
        @Provides
        fun bindInlineCreateMediaViewModelInterface(
            fragment: BoardFragment,
            factory: ViewModelProvider.Factory
        ): InlineCreateMediaViewModelInterface =
            ViewModelProvider(fragment, factory).get(BoardViewModel::class.java)

        /**
         * No new object is created: the fragment itself is returned as the controller's delegate,
         * which requires BoardFragment to implement BoardController.Delegate.
         */
        @Provides
        fun bindBoardControllerDelegate(fragment: BoardFragment): BoardController.Delegate = fragment
    }

    /**
     * Each Binds maps an interface to its implementation, which Dagger constructs through that
     * class's injectable constructor. Binds adds no scope, so an instance's lifetime follows
     * whatever scope the implementation class declares, if any.
     */
    @Binds
    abstract fun bindSetTextQueryFilter(setSelectedSprint: SetTextSearchQueryImpl): SetTextSearchQuery

    @Binds
    abstract fun bindSetSelectedSprint(setSelectedSprint: SetSelectedSprintImpl): SetSelectedSprint

    @Binds
    abstract fun bindSetSwimlanes(setSwimlanes: SetSwimlaneStrategyImpl): SetSwimlaneStrategy

    @Binds
    abstract fun bindLoadBoard(loadBoards: DefaultLoadBoard): LoadBoard

    @Binds
    abstract fun bindCreateIssue(createIssue: DefaultCreateIssue): CreateIssue

    @Binds
    abstract fun bindfetchProject(fetchProject: DefaultFetchProject): FetchProject

    @Binds
    abstract fun bindUpdateEpicFilter(updateEpicFilters: UpdateEpicFilterForClassicProjectImpl): UpdateEpicFilterForClassicProject

    @Binds
    abstract fun bindClearEpicFilter(clearEpicFilters: ClearEpicFilterImpl): ClearEpicFilter

    @Binds
    abstract fun bindUpdateTeamFilter(updateTeamFilters: UpdateTeamFilterImpl): UpdateTeamFilter

    @Binds
    abstract fun bindClearTeamFilter(clearTeamFilters: ClearTeamFilterImpl): ClearTeamFilter

    @Binds
    abstract fun bindUpdateCustomQuickFilters(updateCustomQuickFilters: UpdateCustomQuickFilterImpl): UpdateCustomQuickFilter

    @Binds
    abstract fun bindUpdateFlaggedFilter(updateFlaggedFilter: UpdateFlaggedFilterImpl): UpdateFlaggedFilter

    @Binds
    abstract fun bindUpdateParentIssueFilter(updateParentIssueFilter: UpdateParentIssueFilterImpl): UpdateParentIssueFilter

    @Binds
    abstract fun bindUpdateLabelFilter(updateLabelFilter: UpdateLabelFilterImpl): UpdateLabelFilter

    @Binds
    abstract fun bindClearAllBoardFilters(clearAllBoardFilters: ClearAllBoardFiltersImpl): ClearAllBoardFilters

    /**
     * Issue transitions resolve to TransitionIssueImpl; the companion separately supplies the
     * board-specific GetTransitionOptions.
     */
    @Binds
    abstract fun bindTransitinoIssue(transitionIssueImpl: TransitionIssueImpl): TransitionIssue

    /**
     * Routes the rename fragment's callbacks to the board-scoped RenameColumnController from the
     * companion, which is built on the scoped RenameColumnViewModel.
     */
    @Binds
    abstract fun bindRenameColumnFragmentCallback(controller: RenameColumnController): RenameColumnFragment.Callback

    /**
     * Routes the limit fragment's callbacks to the board-scoped UpdateColumnLimitController in the
     * same way.
     */
    @Binds
    abstract fun bindUpdateColumnLimitFragmentCallback(controller: UpdateColumnLimitController): UpdateColumnLimitFragment.Callback

    /**
     * The column management use cases (reorder, delete, create, rename and limit update) each
     * resolve to their default implementation.
     */
    @Binds
    abstract fun bindReorderColumn(reorderColumn: DefaultReorderColumn): ReorderColumn

    @Binds
    abstract fun bindUpdateSwimlaneState(updateSwimlaneState: DefaultUpdateSwimlaneState): UpdateSwimlaneState

    @Binds
    abstract fun bindDeleteColumn(deleteColumn: DefaultDeleteColumn): DeleteColumn

    @Binds
    abstract fun bindCreateColumn(createColumn: DefaultCreateColumn): CreateColumn

    @Binds
    abstract fun bindRenameColumn(renameColumn: DefaultRenameColumn): RenameColumn

    @Binds
    abstract fun bindUpdateColumnLimit(updateColumnLimit: DefaultUpdateColumnLimit): UpdateColumnLimit
}
