/*
 * Injects a BoardFeaturesFragment's dependencies: two delegates the fragment inherits from its
 * base class and its own BoardFeaturesPresenter.Factory. injectMembers first hands the inherited
 * fields to BaseFragment's injector and then sets presenterFactory through the static helper. Each
 * of the three values is taken fresh from its provider on every injection. The fragment receives a
 * factory, not a presenter, so creating the presenter is left to the fragment.
 */
package com.atlassian.android.jira.core.features.board.features.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardFeaturesFragment_MembersInjector implements MembersInjector<BoardFeaturesFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<BoardFeaturesPresenter.Factory> presenterFactoryProvider;

  public BoardFeaturesFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<BoardFeaturesPresenter.Factory> presenterFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(BoardFeaturesFragment instance) {
    // The inherited message and error delegates are set through BaseFragment's own injector before
    // the subclass field. Dropping either call would leave those base-class fields null even
    // though the subclass field is filled.
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static MembersInjector<BoardFeaturesFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<BoardFeaturesPresenter.Factory> presenterFactoryProvider) {
    return new BoardFeaturesFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment.presenterFactory")
  public static void injectPresenterFactory(BoardFeaturesFragment instance,
      BoardFeaturesPresenter.Factory presenterFactory) {
    // The stored value is a factory: no presenter exists until newInstance(ProjectInfo) is called
    // on it. The direct assignment requires presenterFactory to be non-private.
    instance.presenterFactory = presenterFactory;
  }
}
