/*
 * Adapts TransitionScreenPresenter_Factory to the TransitionScreenPresenter.Factory interface.
 * Callers pass only the four runtime values, and the delegate fills in every injected dependency.
 */
package com.atlassian.android.jira.core.features.issue.transition;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransitionScreenPresenter_Factory_Impl implements TransitionScreenPresenter.Factory {
  private final TransitionScreenPresenter_Factory delegateFactory;

  /**
   * Package-private, so outside code gets an instance only through create or
   * createFactoryProvider.
   */
  TransitionScreenPresenter_Factory_Impl(TransitionScreenPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransitionScreenPresenter newInstance(long issueId, long projectId, Rank maxRank,
      MutableIssueScreenState mutableIssueScreenState) {
    // Forwards the four values unchanged and in the same order; maxRank becomes the delegate's
    // rank argument.
    return delegateFactory.get(issueId, projectId, maxRank, mutableIssueScreenState);
  }

  /**
   * Dagger's InstanceFactory wraps one adapter, so every get on the returned provider yields that
   * same object.
   */
  public static Provider<TransitionScreenPresenter.Factory> create(
      TransitionScreenPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new TransitionScreenPresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Same single wrapped adapter as create, returned as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<TransitionScreenPresenter.Factory> createFactoryProvider(
      TransitionScreenPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new TransitionScreenPresenter_Factory_Impl(delegateFactory));
  }
}
