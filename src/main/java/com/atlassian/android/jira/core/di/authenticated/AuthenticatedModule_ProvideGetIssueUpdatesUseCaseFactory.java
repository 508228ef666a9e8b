/*
 * Supplies a GetIssueUpdatesUseCase by handing a NotificationIssueUpdatesUseCase to
 * AuthenticatedModule.provideGetIssueUpdatesUseCase. get() resolves that input from its Provider
 * when called and passes it through the static method, which throws on null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetIssueUpdatesUseCaseFactory implements Factory<com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase> {
  private final AuthenticatedModule module;
  /**
   * The input type NotificationIssueUpdatesUseCase is not the GetIssueUpdatesUseCase type this
   * factory returns; the module method bridges the two.
   */
  private final Provider<com.atlassian.jira.feature.inapp.notifications.data.NotificationIssueUpdatesUseCase> implProvider;

  public AuthenticatedModule_ProvideGetIssueUpdatesUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.jira.feature.inapp.notifications.data.NotificationIssueUpdatesUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase get() {
    // Each call repeats the lookup and the module call; nothing is cached here.
    return provideGetIssueUpdatesUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideGetIssueUpdatesUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.jira.feature.inapp.notifications.data.NotificationIssueUpdatesUseCase> implProvider) {
    return new AuthenticatedModule_ProvideGetIssueUpdatesUseCaseFactory(module, implProvider);
  }

  public static com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase provideGetIssueUpdatesUseCase(AuthenticatedModule instance, com.atlassian.jira.feature.inapp.notifications.data.NotificationIssueUpdatesUseCase impl) {
    // The module's result passes through checkNotNullFromProvides, so a null becomes an exception
    // rather than an injected value.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIssueUpdatesUseCase(impl));
  }
}
