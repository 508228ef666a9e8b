/*
 * Creates DefaultStatusPickerViewModel instances for Dagger from three providers: an IO coroutine
 * dispatcher, a StatusSearchStore and a BacklogFilterTracker. get() reads each provider once, in
 * that order, and passes the values through newInstance to the constructor. create only wraps the
 * providers in a new factory and does not read them.
 */
package com.atlassian.android.jira.core.features.search.status.presentation;

import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;
import com.atlassian.android.jira.core.features.search.status.data.StatusSearchStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultStatusPickerViewModel_Factory implements Factory<DefaultStatusPickerViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<StatusSearchStore> statusSearchStoreProvider;

  private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

  public DefaultStatusPickerViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StatusSearchStore> statusSearchStoreProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.statusSearchStoreProvider = statusSearchStoreProvider;
    this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
  }

  @Override
  public DefaultStatusPickerViewModel get() {
    // Each call reads all three providers again and yields a new view model object, because
    // newInstance always invokes the constructor.
    return newInstance(ioDispatcherProvider.get(), statusSearchStoreProvider.get(), backlogFilterTrackerProvider.get());
  }

  public static DefaultStatusPickerViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<StatusSearchStore> statusSearchStoreProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new DefaultStatusPickerViewModel_Factory(ioDispatcherProvider, statusSearchStoreProvider, backlogFilterTrackerProvider);
  }

  public static DefaultStatusPickerViewModel newInstance(CoroutineDispatcher ioDispatcher,
      StatusSearchStore statusSearchStore, BacklogFilterTracker backlogFilterTracker) {
    // The argument order here must match the view model constructor: dispatcher, store, then
    // tracker.
    return new DefaultStatusPickerViewModel(ioDispatcher, statusSearchStore, backlogFilterTracker);
  }
}
