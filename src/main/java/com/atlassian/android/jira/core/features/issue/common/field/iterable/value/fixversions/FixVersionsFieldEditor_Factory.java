/*
 * Builds FixVersionsFieldEditor objects for Dagger by pairing five javax.inject providers with the
 * editor's constructor. create wraps the providers without reading them. get reads each provider
 * once per call and hands the values to newInstance. newInstance calls the constructor directly
 * with values the caller already holds. No instance is kept, so every get call yields a new
 * editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.fixversions;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.jira.feature.releases.ReleasesUIProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FixVersionsFieldEditor_Factory implements Factory<FixVersionsFieldEditor> {
  /**
   * Each provider is stored unread and queried only inside get, so building the factory performs
   * no dependency lookups.
   */
  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueScreenState> issueScreenStateProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ReleasesUIProvider> releasesUIProvider;

  public FixVersionsFieldEditor_Factory(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReleasesUIProvider> releasesUIProvider) {
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.releasesUIProvider = releasesUIProvider;
  }

  @Override
  public FixVersionsFieldEditor get() {
    // Arguments are fetched in the constructor's parameter order, and every call asks each
    // provider again; a provider that throws stops the build before the editor constructor runs.
    return newInstance(appInteractionRepositoryProvider.get(), fragmentManagerProvider.get(), issueScreenStateProvider.get(), externalScopeProvider.get(), releasesUIProvider.get());
  }

  public static FixVersionsFieldEditor_Factory create(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReleasesUIProvider> releasesUIProvider) {
    return new FixVersionsFieldEditor_Factory(appInteractionRepositoryProvider, fragmentManagerProvider, issueScreenStateProvider, externalScopeProvider, releasesUIProvider);
  }

  public static FixVersionsFieldEditor newInstance(AppInteractionRepository appInteractionRepository,
      FragmentManager fragmentManager, IssueScreenState issueScreenState, CoroutineScope externalScope,
      ReleasesUIProvider releasesUI) {
    // Calls the constructor directly, letting callers that already hold the repository, fragment
    // manager, screen state, scope and releases UI skip the providers entirely.
    return new FixVersionsFieldEditor(appInteractionRepository, fragmentManager, issueScreenState, externalScope, releasesUI);
  }
}
