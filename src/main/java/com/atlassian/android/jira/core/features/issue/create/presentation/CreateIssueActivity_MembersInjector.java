/*
 * Fills the injected fields of CreateIssueActivity for Dagger. injectMembers first sets the
 * message and error delegates through BaseActivity_MembersInjector, which handles the fields the
 * activity inherits, and then assigns the DispatchingAndroidInjector itself. Each injection
 * fetches a value from all three providers.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CreateIssueActivity_MembersInjector implements MembersInjector<CreateIssueActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CreateIssueActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Returns a new injector holding the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<CreateIssueActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new CreateIssueActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(CreateIssueActivity instance) {
    // Inherited delegate fields are set before the activity's own field, so superclass state is in
    // place first.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The field is written directly, so androidInjector on CreateIssueActivity must stay visible
   * from this package; making it private would break this assignment.
   */
  public static void injectAndroidInjector(CreateIssueActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
