/*
 * Dagger factory for the backlog's issue search JQL, a String that the module's companion derives
 * from the BacklogFragment. Only a provider for the fragment is stored, and get() resolves it and
 * makes the companion call again each time.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideIssueSearchJqlFactory implements Factory<String> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvideIssueSearchJqlFactory(Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideIssueSearchJql(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideIssueSearchJqlFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    return new BacklogFragmentModule_Companion_ProvideIssueSearchJqlFactory(fragmentProvider);
  }

  /**
   * Takes the fragment directly and skips the provider.
   */
  public static String provideIssueSearchJql(BacklogFragment fragment) {
    return BacklogFragmentModule.Companion.provideIssueSearchJql(fragment);
  }
}
