/*
 * Injects fields into ProjectSettingsFragment. The message and error delegates go through
 * BaseFragment_MembersInjector, and the presenter factory goes through injectPresenterFactory,
 * which assigns the field directly. injectMembers has to run before the fragment reads
 * presenterFactory. The constructor and create take the three providers in the same order.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit;

import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSettingsFragment_MembersInjector implements MembersInjector<ProjectSettingsFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ProjectSettingsPresenter.Factory> presenterFactoryProvider;

  public ProjectSettingsFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectSettingsPresenter.Factory> presenterFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ProjectSettingsFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectSettingsPresenter.Factory> presenterFactoryProvider) {
    return new ProjectSettingsFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ProjectSettingsFragment instance) {
    // Base-class delegates are injected first, then the fragment's own field, and each provider is
    // read once per injectMembers call.
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(ProjectSettingsFragment instance,
      ProjectSettingsPresenter.Factory presenterFactory) {
    // The field is assigned directly, so presenterFactory cannot be private, and it keeps its
    // default null until this method runs.
    instance.presenterFactory = presenterFactory;
  }
}
