/*
 * Supplies VersionsFieldEditor objects to Dagger by holding five providers and turning them into
 * constructor arguments on demand. create only wraps the providers, get resolves all five and
 * forwards them to newInstance, and newInstance is the single place that calls the constructor.
 * Because no instance is stored, two get calls give two separate editors even when the providers
 * return the same objects.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.jira.feature.releases.ReleasesUIProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VersionsFieldEditor_Factory implements Factory<VersionsFieldEditor> {
  /**
   * Kept as providers rather than values so that nothing is resolved until get runs.
   */
  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueScreenState> issueScreenStateProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ReleasesUIProvider> releasesUIProvider;

  public VersionsFieldEditor_Factory(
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
  public VersionsFieldEditor get() {
    // Resolution order matches the constructor's parameters: repository, fragment manager, screen
    // state, coroutine scope, releases UI. If any provider throws, no editor is built.
    return newInstance(appInteractionRepositoryProvider.get(), fragmentManagerProvider.get(), issueScreenStateProvider.get(), externalScopeProvider.get(), releasesUIProvider.get());
  }

  public static VersionsFieldEditor_Factory create(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReleasesUIProvider> releasesUIProvider) {
    // Equivalent to the public constructor; it lets callers build the factory without touching any
    // provider.
    return new VersionsFieldEditor_Factory(appInteractionRepositoryProvider, fragmentManagerProvider, issueScreenStateProvider, externalScopeProvider, releasesUIProvider);
  }

  public static VersionsFieldEditor newInstance(
      AppInteractionRepository appInteractionRepository, FragmentManager fragmentManager,
      IssueScreenState issueScreenState, CoroutineScope externalScope,
      ReleasesUIProvider releasesUI) {
    return new VersionsFieldEditor(appInteractionRepository, fragmentManager, issueScreenState, externalScope, releasesUI);
  }
}
