/*
 * Exposes a SearchUIProvider binding: get() obtains a SearchUIProviderImpl from the stored
 * Provider and passes it to SearchModule.Companion.provideSearchUIProvider$impl_release, so
 * requests for the interface are answered with whatever that module method returns.
 */
package com.atlassian.android.jira.core.common.internal.di;

import com.atlassian.jira.feature.issue.filter.SearchUIProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_Companion_ProvideSearchUIProvider$impl_releaseFactory implements Factory<SearchUIProvider> {
  /**
   * Only get() reads it, once per call.
   */
  private final Provider<SearchUIProviderImpl> implProvider;

  public SearchModule_Companion_ProvideSearchUIProvider$impl_releaseFactory(
      Provider<SearchUIProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SearchUIProvider get() {
    return provideSearchUIProvider$impl_release(implProvider.get());
  }

  public static SearchModule_Companion_ProvideSearchUIProvider$impl_releaseFactory create(
      Provider<SearchUIProviderImpl> implProvider) {
    return new SearchModule_Companion_ProvideSearchUIProvider$impl_releaseFactory(implProvider);
  }

  public static SearchUIProvider provideSearchUIProvider$impl_release(SearchUIProviderImpl impl) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideSearchUIProvider$impl_release(impl));
  }
}
