/*
 * Adapts IssueSearchPresenter_Factory to the IssueSearchPresenter.Factory interface, forwarding
 * each create(queryText) call to the delegate's get.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IssueSearchPresenter_Factory_Impl implements IssueSearchPresenter.Factory {
  private final IssueSearchPresenter_Factory delegateFactory;

  IssueSearchPresenter_Factory_Impl(IssueSearchPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IssueSearchPresenter create(String queryText) {
    return delegateFactory.get(queryText);
  }

  public static Provider<IssueSearchPresenter.Factory> create(
      IssueSearchPresenter_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter, so every get on the returned provider yields that
    // same instance.
    return InstanceFactory.create(new IssueSearchPresenter_Factory_Impl(delegateFactory));
  }
}
