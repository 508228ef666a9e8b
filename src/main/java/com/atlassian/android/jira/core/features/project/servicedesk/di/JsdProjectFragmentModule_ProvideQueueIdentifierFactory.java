/*
 * Supplies the BoardQueueIdentifier for a JsdProjectFragment by taking the fragment from its
 * provider on each get and handing it to the single JsdProjectFragmentModule INSTANCE.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di;

import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier;
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsdProjectFragmentModule_ProvideQueueIdentifierFactory implements Factory<BoardQueueIdentifier> {
  private final Provider<JsdProjectFragment> fragmentProvider;

  public JsdProjectFragmentModule_ProvideQueueIdentifierFactory(
      Provider<JsdProjectFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BoardQueueIdentifier get() {
    return provideQueueIdentifier(fragmentProvider.get());
  }

  public static JsdProjectFragmentModule_ProvideQueueIdentifierFactory create(
      Provider<JsdProjectFragment> fragmentProvider) {
    return new JsdProjectFragmentModule_ProvideQueueIdentifierFactory(fragmentProvider);
  }

  /**
   * Unlike the ProjectInfo and ViewModel factories next to it, this passes the module's result
   * through with no null check, so whatever the module returns, null included, goes straight to
   * the consumer.
   */
  public static BoardQueueIdentifier provideQueueIdentifier(JsdProjectFragment fragment) {
    return JsdProjectFragmentModule.INSTANCE.provideQueueIdentifier(fragment);
  }
}
