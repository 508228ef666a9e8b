/*
 * Injects a SignUpDeepLinkHandlerActivity. The message and error delegates declared by the base
 * activity are resolved and set first, then the presenter provider itself is stored on the
 * activity. The presenter is handed over as a Provider rather than an instance, so the activity
 * decides when, and how often, to obtain one.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDeepLinkHandlerActivity_MembersInjector implements MembersInjector<SignUpDeepLinkHandlerActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SignUpDeepLinkHandlerPresenter> presenterProvider;

  public SignUpDeepLinkHandlerActivity_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider, Provider<ErrorDelegate> errorDelegateProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<SignUpDeepLinkHandlerPresenter> presenterProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point for components; it only wraps the four providers and resolves none of them.
   */
  public static MembersInjector<SignUpDeepLinkHandlerActivity> create(
      Provider<MessageDelegate> messageDelegateProvider, Provider<ErrorDelegate> errorDelegateProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<SignUpDeepLinkHandlerPresenter> presenterProvider) {
    return new SignUpDeepLinkHandlerActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, appPrefsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignUpDeepLinkHandlerActivity instance) {
    // Each of the two base providers is asked for a value once per injection.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // Only the Provider is stored, so no SignUpDeepLinkHandlerPresenter is built during injection.
    injectPresenterProvider(instance, presenterProvider);
  }

  /**
   * The annotation records the fully qualified field this static setter writes, and the direct
   * assignment below needs that field to keep its name and stay visible within the package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerActivity.presenterProvider")
  public static void injectPresenterProvider(SignUpDeepLinkHandlerActivity instance,
      Provider<SignUpDeepLinkHandlerPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
