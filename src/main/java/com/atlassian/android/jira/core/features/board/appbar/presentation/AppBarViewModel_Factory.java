/*
 * Creates AppBarViewModel objects from the board's shared MutableLiveData of State, the board
 * EventLiveData, a BoardTracker, a BoardMediaSetting and the current Account. Providers are stored
 * at construction and looked up only when get is called. The results are handed to newInstance in
 * the view model constructor's order. Because state and boardEvents are passed straight through, a
 * view model built here works on whatever LiveData instances those providers return.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.media.BoardMediaSetting;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface.Event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBarViewModel_Factory implements Factory<AppBarViewModel> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<EventLiveData<Event>> boardEventsProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<BoardMediaSetting> boardMediaSettingProvider;

  private final Provider<Account> currentAccountProvider;

  public AppBarViewModel_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<EventLiveData<Event>> boardEventsProvider, Provider<BoardTracker> trackerProvider,
      Provider<BoardMediaSetting> boardMediaSettingProvider,
      Provider<Account> currentAccountProvider) {
    this.stateProvider = stateProvider;
    this.boardEventsProvider = boardEventsProvider;
    this.trackerProvider = trackerProvider;
    this.boardMediaSettingProvider = boardMediaSettingProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public AppBarViewModel get() {
    // Every call performs five provider lookups and returns a distinct AppBarViewModel. The
    // Account passed in is whichever one the account provider returns at that moment, not one
    // fixed when the factory was made.
    return newInstance(stateProvider.get(), boardEventsProvider.get(), trackerProvider.get(), boardMediaSettingProvider.get(), currentAccountProvider.get());
  }

  /**
   * Only wraps the providers; no lookup happens until get runs on the returned factory.
   */
  public static AppBarViewModel_Factory create(Provider<MutableLiveData<State>> stateProvider,
      Provider<EventLiveData<Event>> boardEventsProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<BoardMediaSetting> boardMediaSettingProvider,
      Provider<Account> currentAccountProvider) {
    return new AppBarViewModel_Factory(stateProvider, boardEventsProvider, trackerProvider, boardMediaSettingProvider, currentAccountProvider);
  }

  /**
   * Lets a caller that already holds resolved values bypass the providers. get relies on this
   * method, so any change to the view model's constructor arguments is made here once.
   */
  public static AppBarViewModel newInstance(MutableLiveData<State> state,
      EventLiveData<Event> boardEvents, BoardTracker tracker,
      BoardMediaSetting boardMediaSetting, Account currentAccount) {
    return new AppBarViewModel(state, boardEvents, tracker, boardMediaSetting, currentAccount);
  }
}
