/*
 * Adapts CreateIssuePresenter_Factory to the CreateIssuePresenter.Factory interface, which
 * CreateIssueFragment's presenterFactory field holds. Calling newInstance with the four call-time
 * values forwards them unchanged to the delegate's get, which builds the presenter and injects its
 * IO dispatcher.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters;
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateIssuePresenter_Factory_Impl implements CreateIssuePresenter.Factory {
  private final CreateIssuePresenter_Factory delegateFactory;

  /**
   * The constructor is package-private, so code elsewhere obtains an instance through create or
   * createFactoryProvider.
   */
  CreateIssuePresenter_Factory_Impl(CreateIssuePresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateIssuePresenter newInstance(String contextId, CreateIssueParameters parameters,
      AnalyticAttributeMeta attributeMeta, MutableIssueScreenState issueScreenState) {
    return delegateFactory.get(contextId, parameters, attributeMeta, issueScreenState);
  }

  /**
   * InstanceFactory wraps one fixed instance, so every get on the returned provider yields the
   * same Impl, and all presenters come from the one delegate factory.
   */
  public static Provider<CreateIssuePresenter.Factory> create(
      CreateIssuePresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CreateIssuePresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same single-instance wrapper as create, typed as dagger.internal.Provider instead
   * of javax.inject.Provider.
   */
  public static dagger.internal.Provider<CreateIssuePresenter.Factory> createFactoryProvider(
      CreateIssuePresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CreateIssuePresenter_Factory_Impl(delegateFactory));
  }
}
