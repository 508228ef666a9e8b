/*
 * Dagger factory that supplies the backlog's Filter by passing the BacklogFragment to the module
 * companion's provideFilterArgument. Each get() takes the fragment from its provider again and
 * makes a fresh call, so nothing is cached.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.filter.data.Filter;
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideFilterArgumentFactory implements Factory<Filter> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvideFilterArgumentFactory(Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Filter get() {
    return provideFilterArgument(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideFilterArgumentFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    return new BacklogFragmentModule_Companion_ProvideFilterArgumentFactory(fragmentProvider);
  }

  /**
   * A static path for callers that already hold the fragment. Unlike the source-screen binding,
   * the result is passed on without a null check.
   */
  public static Filter provideFilterArgument(BacklogFragment fragment) {
    return BacklogFragmentModule.Companion.provideFilterArgument(fragment);
  }
}
