/*
 * Builds CompleteSprintViewModelImpl objects for Dagger from four Providers: the board State
 * LiveData, the board repository and two rx Schedulers. Unlike the column view models, it takes
 * the repository directly instead of a use case and lists the io scheduler before the main one.
 * get() resolves each provider in that order and passes the values to newInstance.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.domain.State;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CompleteSprintViewModelImpl_Factory implements Factory<CompleteSprintViewModelImpl> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  /**
   * Here io comes before main, the reverse of the rename and reorder factories. Because both are
   * Scheduler, keeping this order through get(), create and newInstance is the only thing that
   * keeps them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public CompleteSprintViewModelImpl_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<BoardRepository> boardRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.stateProvider = stateProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CompleteSprintViewModelImpl get() {
    // Four provider lookups per call, so each get() returns a new view model.
    return newInstance(stateProvider.get(), boardRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static CompleteSprintViewModelImpl_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<BoardRepository> boardRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new CompleteSprintViewModelImpl_Factory(stateProvider, boardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static CompleteSprintViewModelImpl newInstance(MutableLiveData<State> state,
      BoardRepository boardRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new CompleteSprintViewModelImpl(state, boardRepository, ioScheduler, mainScheduler);
  }
}
