/*
 * Builds StepUpStatusTracker objects for Dagger, each from a DispatcherProvider. The constructor
 * and create() only keep the provider. get() fetches a DispatcherProvider and constructs a new
 * tracker on every call, while newInstance() skips the provider for callers that already hold a
 * DispatcherProvider.
 */
package com.atlassian.mobilekit.eus.ui;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepUpStatusTracker_Factory implements Factory<StepUpStatusTracker> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public StepUpStatusTracker_Factory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StepUpStatusTracker get() {
    return newInstance(dispatcherProvider.get());
  }

  public static StepUpStatusTracker_Factory create(Provider<DispatcherProvider> dispatcherProvider) {
    return new StepUpStatusTracker_Factory(dispatcherProvider);
  }

  public static StepUpStatusTracker newInstance(DispatcherProvider dispatcherProvider) {
    return new StepUpStatusTracker(dispatcherProvider);
  }
}
