/*
 * Fills the injectable fields of a CreateComponentFragment after it exists, because Android
 * creates fragments itself rather than through an injecting constructor. injectMembers() first
 * sets the message and error delegates through the PresentableDialogFragment injector, then sets
 * the presenter factory itself. Each value is pulled from its provider at injection time, so
 * scoping decides whether fragments share them.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create;

import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreateComponentFragment_MembersInjector implements MembersInjector<CreateComponentFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<CreateComponentPresenter.Factory> presenterFactoryProvider;

  public CreateComponentFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<CreateComponentPresenter.Factory> presenterFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<CreateComponentFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<CreateComponentPresenter.Factory> presenterFactoryProvider) {
    return new CreateComponentFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(CreateComponentFragment instance) {
    // The inherited fields are set first through the base class injector's static setters, so this
    // class never touches the parent's fields itself.
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // presenterFactory is the one field declared on CreateComponentFragment itself, so it is the
    // only one this class writes directly.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so presenterFactory must stay non-private and visible from this
   * package; the annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.CreateComponentFragment.presenterFactory")
  public static void injectPresenterFactory(CreateComponentFragment instance,
      CreateComponentPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
