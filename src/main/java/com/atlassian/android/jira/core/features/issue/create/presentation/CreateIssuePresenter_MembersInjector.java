/*
 * Injects the IO coroutine dispatcher into a CreateIssuePresenter after the presenter has been
 * created. injectMembers reads one dispatcher from the provider and passes it to the static
 * setter, which assigns the presenter's ioDispatcher field directly.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreateIssuePresenter_MembersInjector implements MembersInjector<CreateIssuePresenter> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreateIssuePresenter_MembersInjector(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<CreateIssuePresenter> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateIssuePresenter_MembersInjector(ioDispatcherProvider);
  }

  @Override
  public void injectMembers(CreateIssuePresenter instance) {
    // The provider is read again on every call, so each injected presenter receives whatever that
    // provider returns at that moment.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @Scheduler(type = Scheduler.Type.Io)
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssuePresenter.ioDispatcher")
  public static void injectIoDispatcher(CreateIssuePresenter instance,
      CoroutineDispatcher ioDispatcher) {
    // Direct assignment only works if the field is visible from this package.
    instance.ioDispatcher = ioDispatcher;
  }
}
