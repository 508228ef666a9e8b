/*
 * Dagger factory for ShowSessionTimeoutScreenImpl that stores three providers. On each get() it
 * takes one value from each and passes them to newInstance as main dispatcher, intent maker and
 * activity tracker, the order the Impl constructor expects.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a ShowSessionTimeoutScreenImpl from its dependencies; a new one on each call.
 */
public final class ShowSessionTimeoutScreenImpl_Factory implements Factory<ShowSessionTimeoutScreenImpl> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider;

  private final Provider<ActivityTrackerApi> activityTrackerApiProvider;

  /**
   * Storing the providers is all the constructor does; they are first asked for values in get().
   */
  public ShowSessionTimeoutScreenImpl_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider, Provider<ActivityTrackerApi> activityTrackerApiProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.makeSessionTimeoutScreenIntentProvider = makeSessionTimeoutScreenIntentProvider;
    this.activityTrackerApiProvider = activityTrackerApiProvider;
  }

  @Override
  public ShowSessionTimeoutScreenImpl get() {
    // A fresh value is requested from every provider on each call, so sharing the dispatcher or
    // tracker between instances depends on how each provider is bound.
    return newInstance(mainDispatcherProvider.get(), makeSessionTimeoutScreenIntentProvider.get(), activityTrackerApiProvider.get());
  }

  public static ShowSessionTimeoutScreenImpl_Factory create(Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<MakeSessionTimeoutScreenIntent> makeSessionTimeoutScreenIntentProvider, Provider<ActivityTrackerApi> activityTrackerApiProvider) {
    return new ShowSessionTimeoutScreenImpl_Factory(mainDispatcherProvider, makeSessionTimeoutScreenIntentProvider, activityTrackerApiProvider);
  }

  /**
   * Lets callers build the Impl from values already in hand, without wrapping them in providers.
   */
  public static ShowSessionTimeoutScreenImpl newInstance(CoroutineDispatcher mainDispatcher, MakeSessionTimeoutScreenIntent makeSessionTimeoutScreenIntent, ActivityTrackerApi activityTrackerApi) {
    return new ShowSessionTimeoutScreenImpl(mainDispatcher, makeSessionTimeoutScreenIntent, activityTrackerApi);
  }
}
