/*
 * Fills the injectable fields of an AccountControlDeepLinkHandlerActivity after the activity
 * already exists. The two delegates inherited from the base activity are set through
 * BaseActivity_MembersInjector with concrete instances. The presenter field instead receives the
 * provider itself, so the activity decides when to obtain a presenter.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation;

import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountControlDeepLinkHandlerActivity_MembersInjector implements MembersInjector<AccountControlDeepLinkHandlerActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AccountControlDeepLinkHandlerPresenter> presenterProvider;

  public AccountControlDeepLinkHandlerActivity_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<AccountControlDeepLinkHandlerPresenter> presenterProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountControlDeepLinkHandlerActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<AccountControlDeepLinkHandlerPresenter> presenterProvider) {
    return new AccountControlDeepLinkHandlerActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountControlDeepLinkHandlerActivity instance) {
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // The provider is handed over without calling get, so no presenter is built during injection;
    // one is created only when the activity asks the provider for it.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(AccountControlDeepLinkHandlerActivity instance,
      Provider<AccountControlDeepLinkHandlerPresenter> presenterProvider) {
    // Assigning from another class requires presenterProvider in the activity to be non-private
    // and reachable from this package.
    instance.presenterProvider = presenterProvider;
  }
}
