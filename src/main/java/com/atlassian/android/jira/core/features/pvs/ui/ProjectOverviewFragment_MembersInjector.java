/*
 * Fills the injectable fields of an existing ProjectOverviewFragment instead of constructing it.
 * create stores three providers. injectMembers reads each provider once and sets the message and
 * error delegates through the BaseFragment injector's static helpers. It then sets the presenter
 * factory through injectPresenterFactory.
 */
package com.atlassian.android.jira.core.features.pvs.ui;

import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.project.presentation.overview.ProjectOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectOverviewFragment_MembersInjector implements MembersInjector<ProjectOverviewFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ProjectOverviewPresenter.Factory> presenterFactoryProvider;

  public ProjectOverviewFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectOverviewPresenter.Factory> presenterFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ProjectOverviewFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectOverviewPresenter.Factory> presenterFactoryProvider) {
    return new ProjectOverviewFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider);
  }

  /**
   * Base-class fields are set before the subclass field. Each call reads the providers again, so
   * injecting the same fragment twice replaces all three values.
   */
  @Override
  public void injectMembers(ProjectOverviewFragment instance) {
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so presenterFactory must stay visible to this package. This static
   * form lets callers set the field without going through providers.
   */
  public static void injectPresenterFactory(ProjectOverviewFragment instance,
      ProjectOverviewPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
