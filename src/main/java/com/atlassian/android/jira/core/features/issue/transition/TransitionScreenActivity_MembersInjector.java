/*
 * Fills the injected members of a TransitionScreenActivity. The message and error delegates are
 * set through BaseActivity_MembersInjector's static helpers, reusing that class's assignment code.
 * The activity's own androidInjector field is then set directly. Each injectMembers call resolves
 * all three providers once.
 */
package com.atlassian.android.jira.core.features.issue.transition;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransitionScreenActivity_MembersInjector implements MembersInjector<TransitionScreenActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  /**
   * Provides the dispatching injector the activity holds. dagger-android uses such an injector to
   * look up and run an injector chosen by the target object's class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public TransitionScreenActivity_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<TransitionScreenActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new TransitionScreenActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(TransitionScreenActivity instance) {
    // Inherited members are injected first, then the activity's own field.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity.androidInjector")
  public static void injectAndroidInjector(TransitionScreenActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This is a direct field write, so androidInjector must not be private on the activity or this
    // assignment would not compile.
    instance.androidInjector = androidInjector;
  }
}
