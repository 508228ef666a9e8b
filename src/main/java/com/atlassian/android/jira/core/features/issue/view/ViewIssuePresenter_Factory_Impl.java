/*
 * Implements ViewIssuePresenter.Factory by forwarding to a ViewIssuePresenter_Factory, so callers
 * can build presenters with arguments known only at run time. newInstance passes its ten arguments
 * on to delegateFactory.get. create and createFactoryProvider each wrap one new adapter in an
 * InstanceFactory, whose get() keeps returning that same adapter.
 */
package com.atlassian.android.jira.core.features.issue.view;

import androidx.lifecycle.SavedStateHandle;

import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ViewIssuePresenter_Factory_Impl implements ViewIssuePresenter.Factory {
  private final ViewIssuePresenter_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package has to go through create or
   * createFactoryProvider.
   */
  ViewIssuePresenter_Factory_Impl(ViewIssuePresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewIssuePresenter newInstance(Long issueId, String issueKey, Long fallbackProjectId,
      User fallbackAuthor, boolean isReadOnly, AnalyticAttributeMeta analyticAttributeMeta,
      MutableIssueScreenState mutableIssueScreenState, String summary, String argsHash,
      SavedStateHandle savedStateHandle) {
    // The argument order differs between the two methods. The delegate takes argsHash fifth, right
    // after fallbackAuthor, while newInstance receives it ninth, after summary. So an argsHash
    // passed ninth here arrives fifth in get, and isReadOnly, analyticAttributeMeta,
    // mutableIssueScreenState and summary each shift one place later.
    return delegateFactory.get(issueId, issueKey, fallbackProjectId, fallbackAuthor, argsHash, isReadOnly, analyticAttributeMeta, mutableIssueScreenState, summary, savedStateHandle);
  }

  public static Provider<ViewIssuePresenter.Factory> create(
      ViewIssuePresenter_Factory delegateFactory) {
    return InstanceFactory.create(new ViewIssuePresenter_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same kind of wrapped adapter as create, but returns it typed as Dagger's own
   * Provider for callers that need that type.
   */
  public static dagger.internal.Provider<ViewIssuePresenter.Factory> createFactoryProvider(
      ViewIssuePresenter_Factory delegateFactory) {
    return InstanceFactory.create(new ViewIssuePresenter_Factory_Impl(delegateFactory));
  }
}
