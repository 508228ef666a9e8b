/*
 * Fills BaseFragment's messageDelegate and errorDelegate fields from two providers. injectMembers
 * takes one value from each provider per call and writes the message delegate first, then the
 * error delegate. The static inject methods let either field be set on its own.
 */
package com.atlassian.android.jira.core.common.internal.presentation.base;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  public BaseFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new BaseFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The providers are asked again on every injectMembers call, so each fragment may receive new
    // delegate objects unless the providers are scoped.
    injectMessageDelegate(instance, messageDelegateProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment.messageDelegate")
  public static void injectMessageDelegate(BaseFragment instance,
      MessageDelegate messageDelegate) {
    // Writes the field directly, so BaseFragment must keep it non-private and reachable from this
    // package.
    instance.messageDelegate = messageDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment.errorDelegate")
  public static void injectErrorDelegate(BaseFragment instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }
}
