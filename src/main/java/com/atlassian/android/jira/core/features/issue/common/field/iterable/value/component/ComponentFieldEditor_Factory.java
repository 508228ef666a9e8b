/*
 * Builds ComponentFieldEditor objects for Dagger from five dependencies: an
 * AppInteractionRepository, a GetIsGlobalComponentEnabledUseCase, the IssueScreenState, a
 * FragmentManager and an injected coroutine scope. create() stores the five providers, and get()
 * resolves all of them in constructor order and passes them to newInstance(), which calls the
 * editor constructor. Nothing is cached here, so each get() produces a new editor with freshly
 * resolved dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.data.project.GetIsGlobalComponentEnabledUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ComponentFieldEditor_Factory implements Factory<ComponentFieldEditor> {
  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<GetIsGlobalComponentEnabledUseCase> isGlobalComponentEnabledUseCaseProvider;

  private final Provider<IssueScreenState> issueScreenStateProvider;

  /**
   * Resolved on every get(), so the editor receives the FragmentManager the binding supplies at
   * creation time, not one captured when this factory was built.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * The coroutine scope is injected, so its lifetime is set by whatever binding provides it, not
   * by this factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public ComponentFieldEditor_Factory(Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<GetIsGlobalComponentEnabledUseCase> isGlobalComponentEnabledUseCaseProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.isGlobalComponentEnabledUseCaseProvider = isGlobalComponentEnabledUseCaseProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ComponentFieldEditor get() {
    // Arguments follow the constructor order: repository, use case, screen state, fragment
    // manager, scope. All five types differ, so a swapped argument fails to compile rather than
    // miswiring silently.
    return newInstance(appInteractionRepositoryProvider.get(), isGlobalComponentEnabledUseCaseProvider.get(), issueScreenStateProvider.get(), fragmentManagerProvider.get(), externalScopeProvider.get());
  }

  public static ComponentFieldEditor_Factory create(
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<GetIsGlobalComponentEnabledUseCase> isGlobalComponentEnabledUseCaseProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ComponentFieldEditor_Factory(appInteractionRepositoryProvider, isGlobalComponentEnabledUseCaseProvider, issueScreenStateProvider, fragmentManagerProvider, externalScopeProvider);
  }

  /**
   * Static path that takes ready instances instead of providers, letting callers build an editor
   * without going through get().
   */
  public static ComponentFieldEditor newInstance(AppInteractionRepository appInteractionRepository,
      GetIsGlobalComponentEnabledUseCase isGlobalComponentEnabledUseCase,
      IssueScreenState issueScreenState, FragmentManager fragmentManager,
      CoroutineScope externalScope) {
    return new ComponentFieldEditor(appInteractionRepository, isGlobalComponentEnabledUseCase, issueScreenState, fragmentManager, externalScope);
  }
}
