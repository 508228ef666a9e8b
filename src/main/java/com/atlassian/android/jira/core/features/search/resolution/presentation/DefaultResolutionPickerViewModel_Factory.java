/*
 * Builds a DefaultResolutionPickerViewModel for Dagger by taking an IO coroutine dispatcher and a
 * ResolutionStore from two providers and passing them, in that order, to the view model's
 * constructor. get() asks both providers for a value on every call. Whether separate view models
 * share one store therefore depends on how those providers are bound, not on this class.
 */
package com.atlassian.android.jira.core.features.search.resolution.presentation;

import com.atlassian.android.jira.core.features.search.resolution.data.ResolutionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultResolutionPickerViewModel_Factory implements Factory<DefaultResolutionPickerViewModel> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ResolutionStore> resolutionStoreProvider;

  public DefaultResolutionPickerViewModel_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResolutionStore> resolutionStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resolutionStoreProvider = resolutionStoreProvider;
  }

  @Override
  public DefaultResolutionPickerViewModel get() {
    // The dispatcher provider is read before the store provider, and both values go straight to
    // newInstance, which always constructs a new view model.
    return newInstance(ioDispatcherProvider.get(), resolutionStoreProvider.get());
  }

  public static DefaultResolutionPickerViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResolutionStore> resolutionStoreProvider) {
    return new DefaultResolutionPickerViewModel_Factory(ioDispatcherProvider, resolutionStoreProvider);
  }

  public static DefaultResolutionPickerViewModel newInstance(CoroutineDispatcher ioDispatcher,
      ResolutionStore resolutionStore) {
    return new DefaultResolutionPickerViewModel(ioDispatcher, resolutionStore);
  }
}
