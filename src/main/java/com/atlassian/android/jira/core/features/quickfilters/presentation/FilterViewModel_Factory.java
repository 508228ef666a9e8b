/*
 * Creates FilterViewModel instances for Dagger from seventeen providers: the live data holding
 * board State, twelve board domain types, a BoardTracker, a main and an io rx Scheduler, and the
 * Account. The constructor or create only stores the providers. Nothing is resolved until get(),
 * which resolves every one of them and delegates to newInstance, the single place that calls the
 * FilterViewModel constructor. Each get() call therefore resolves all providers again and builds a
 * new view model.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.board.domain.ClearAllBoardFilters;
import com.atlassian.android.jira.core.features.board.domain.ClearEpicFilter;
import com.atlassian.android.jira.core.features.board.domain.ClearTeamFilter;
import com.atlassian.android.jira.core.features.board.domain.SetSelectedSprint;
import com.atlassian.android.jira.core.features.board.domain.SetSwimlaneStrategy;
import com.atlassian.android.jira.core.features.board.domain.SetTextSearchQuery;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.domain.UpdateCustomQuickFilter;
import com.atlassian.android.jira.core.features.board.domain.UpdateEpicFilterForClassicProject;
import com.atlassian.android.jira.core.features.board.domain.UpdateFlaggedFilter;
import com.atlassian.android.jira.core.features.board.domain.UpdateLabelFilter;
import com.atlassian.android.jira.core.features.board.domain.UpdateParentIssueFilter;
import com.atlassian.android.jira.core.features.board.domain.UpdateTeamFilter;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  /**
   * Source of the MutableLiveData<State> given to the view model as its first argument; whether
   * different view models share one instance depends on how this provider is bound.
   */
  private final Provider<MutableLiveData<State>> stateProvider;

  /**
   * This and the next eleven providers each yield a distinct board domain class, so mixing up
   * their positions fails to compile rather than passing silently.
   */
  private final Provider<UpdateTeamFilter> updateTeamFiltersProvider;

  private final Provider<ClearTeamFilter> clearTeamFilterProvider;

  private final Provider<SetTextSearchQuery> setTextSearchQueryProvider;

  private final Provider<UpdateParentIssueFilter> updateParentIssueFilterProvider;

  private final Provider<UpdateLabelFilter> updateLabelFilterProvider;

  private final Provider<SetSelectedSprint> setSelectedSprintProvider;

  private final Provider<SetSwimlaneStrategy> setSwimlaneStrategyProvider;

  private final Provider<UpdateCustomQuickFilter> updateCustomQuickFilterProvider;

  private final Provider<UpdateFlaggedFilter> updateFlaggedFilterProvider;

  /**
   * Eleventh argument in every signature here; field positions must keep matching the
   * FilterViewModel constructor order.
   */
  private final Provider<ClearAllBoardFilters> clearAllBoardFiltersProvider;

  private final Provider<UpdateEpicFilterForClassicProject> updateEpicFilterForClassicProjectProvider;

  private final Provider<ClearEpicFilter> clearEpicFilterProvider;

  /**
   * Supplies the BoardTracker passed fourteenth, right after the clear epic filter and before both
   * schedulers.
   */
  private final Provider<BoardTracker> trackerProvider;

  /**
   * Main and io schedulers share the type Provider<Scheduler>, so the compiler cannot catch a
   * swap; the main one must precede the io one in the constructor, create, get and newInstance.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Second Scheduler provider, passed sixteenth; exchanging it with the main one would still
   * compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Account comes last, matching the final FilterViewModel constructor parameter.
   */
  private final Provider<Account> accountProvider;

  /**
   * Only stores the providers; no get() happens here, so building the factory never creates any
   * dependency.
   */
  public FilterViewModel_Factory(Provider<MutableLiveData<State>> stateProvider,
                                 Provider<UpdateTeamFilter> updateTeamFiltersProvider, Provider<ClearTeamFilter> clearTeamFilterProvider,
                                 Provider<SetTextSearchQuery> setTextSearchQueryProvider, Provider<UpdateParentIssueFilter> updateParentIssueFilterProvider,
                                 Provider<UpdateLabelFilter> updateLabelFilterProvider, Provider<SetSelectedSprint> setSelectedSprintProvider,
                                 Provider<SetSwimlaneStrategy> setSwimlaneStrategyProvider,
                                 Provider<UpdateCustomQuickFilter> updateCustomQuickFilterProvider, Provider<UpdateFlaggedFilter> updateFlaggedFilterProvider,
                                 Provider<ClearAllBoardFilters> clearAllBoardFiltersProvider,
                                 Provider<UpdateEpicFilterForClassicProject> updateEpicFilterForClassicProjectProvider,
                                 Provider<ClearEpicFilter> clearEpicFilterProvider, Provider<BoardTracker> trackerProvider,
                                 Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Account> accountProvider) {
    this.stateProvider = stateProvider;
    this.updateTeamFiltersProvider = updateTeamFiltersProvider;
    this.clearTeamFilterProvider = clearTeamFilterProvider;
    this.setTextSearchQueryProvider = setTextSearchQueryProvider;
    this.updateParentIssueFilterProvider = updateParentIssueFilterProvider;
    this.updateLabelFilterProvider = updateLabelFilterProvider;
    this.setSelectedSprintProvider = setSelectedSprintProvider;
    this.setSwimlaneStrategyProvider = setSwimlaneStrategyProvider;
    this.updateCustomQuickFilterProvider = updateCustomQuickFilterProvider;
    this.updateFlaggedFilterProvider = updateFlaggedFilterProvider;
    this.clearAllBoardFiltersProvider = clearAllBoardFiltersProvider;
    this.updateEpicFilterForClassicProjectProvider = updateEpicFilterForClassicProjectProvider;
    this.clearEpicFilterProvider = clearEpicFilterProvider;
    this.trackerProvider = trackerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Resolves all seventeen providers in argument order, since Java evaluates arguments left to
   * right, then builds the view model; a provider that throws stops construction before
   * newInstance runs.
   */
  @Override
  public FilterViewModel get() {
    // For example, if mainSchedulerProvider.get() and ioSchedulerProvider.get() traded places
    // here, the view model would get the io scheduler in its fifteenth slot and the main one in
    // its sixteenth, with no error reported.
    return newInstance(stateProvider.get(), updateTeamFiltersProvider.get(),
        clearTeamFilterProvider.get(), setTextSearchQueryProvider.get(),
        updateParentIssueFilterProvider.get(), updateLabelFilterProvider.get(),
        setSelectedSprintProvider.get(), setSwimlaneStrategyProvider.get(),
        updateCustomQuickFilterProvider.get(), updateFlaggedFilterProvider.get(),
        clearAllBoardFiltersProvider.get(), updateEpicFilterForClassicProjectProvider.get(),
        clearEpicFilterProvider.get(), trackerProvider.get(),
        mainSchedulerProvider.get(), ioSchedulerProvider.get(), accountProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameter order; it resolves nothing
   * either.
   */
  public static FilterViewModel_Factory create(Provider<MutableLiveData<State>> stateProvider,
                                               Provider<UpdateTeamFilter> updateTeamFiltersProvider,
                                               Provider<ClearTeamFilter> clearTeamFilterProvider,
                                               Provider<SetTextSearchQuery> setTextSearchQueryProvider,
                                               Provider<UpdateParentIssueFilter> updateParentIssueFilterProvider,
                                               Provider<UpdateLabelFilter> updateLabelFilterProvider,
                                               Provider<SetSelectedSprint> setSelectedSprintProvider,
                                               Provider<SetSwimlaneStrategy> setSwimlaneStrategyProvider,
                                               Provider<UpdateCustomQuickFilter> updateCustomQuickFilterProvider,
                                               Provider<UpdateFlaggedFilter> updateFlaggedFilterProvider,
                                               Provider<ClearAllBoardFilters> clearAllBoardFiltersProvider,
                                               Provider<UpdateEpicFilterForClassicProject> updateEpicFilterForClassicProjectProvider,
                                               Provider<ClearEpicFilter> clearEpicFilterProvider,
                                               Provider<BoardTracker> trackerProvider,
                                               Provider<Scheduler> mainSchedulerProvider,
                                               Provider<Scheduler> ioSchedulerProvider,
                                               Provider<Account> accountProvider) {
    // Forwards the providers in the order the constructor declares them; every argument has its
    // own provider type except the two schedulers.
    return new FilterViewModel_Factory(stateProvider, updateTeamFiltersProvider,
        clearTeamFilterProvider, setTextSearchQueryProvider, updateParentIssueFilterProvider,
        updateLabelFilterProvider, setSelectedSprintProvider, setSwimlaneStrategyProvider,
        updateCustomQuickFilterProvider, updateFlaggedFilterProvider, clearAllBoardFiltersProvider,
        updateEpicFilterForClassicProjectProvider, clearEpicFilterProvider, trackerProvider,
        mainSchedulerProvider, ioSchedulerProvider, accountProvider);
  }

  /**
   * Takes already resolved dependencies, so callers holding plain objects can build a
   * FilterViewModel without providers; the parameter order mirrors the FilterViewModel
   * constructor.
   */
  public static FilterViewModel newInstance(MutableLiveData<State> state,
                                            UpdateTeamFilter updateTeamFilter, ClearTeamFilter clearTeamFilter,
                                            SetTextSearchQuery setTextSearchQuery, UpdateParentIssueFilter updateParentIssueFilter,
                                            UpdateLabelFilter updateLabelFilter, SetSelectedSprint setSelectedSprint,
                                            SetSwimlaneStrategy setSwimlaneStrategy,
                                            UpdateCustomQuickFilter updateCustomQuickFilter, UpdateFlaggedFilter updateFlaggedFilter,
                                            ClearAllBoardFilters clearAllBoardFilters,
                                            UpdateEpicFilterForClassicProject updateEpicFilterForClassicProject,
                                            ClearEpicFilter clearEpicFilter, BoardTracker tracker,
                                            Scheduler mainScheduler,
                                            Scheduler ioScheduler,
                                            Account account) {
    // Arguments pass straight through unchanged, so mainScheduler and ioScheduler keep the
    // positions they had in get().
    return new FilterViewModel(state, updateTeamFilter, clearTeamFilter, setTextSearchQuery,
        updateParentIssueFilter, updateLabelFilter, setSelectedSprint, setSwimlaneStrategy,
        updateCustomQuickFilter, updateFlaggedFilter, clearAllBoardFilters,
        updateEpicFilterForClassicProject, clearEpicFilter, tracker, mainScheduler, ioScheduler,
        account);
  }
}
