/*
 * Produces LinkIssuesViewModel objects from a LinkIssues provider. get() resolves the provider on
 * each call and constructs a new view model through newInstance. create is the static equivalent
 * of the constructor for callers holding only the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkIssuesViewModel_Factory implements Factory<LinkIssuesViewModel> {
  private final Provider<LinkIssues> linkIssuesProvider;

  public LinkIssuesViewModel_Factory(Provider<LinkIssues> linkIssuesProvider) {
    this.linkIssuesProvider = linkIssuesProvider;
  }

  @Override
  public LinkIssuesViewModel get() {
    return newInstance(linkIssuesProvider.get());
  }

  public static LinkIssuesViewModel_Factory create(Provider<LinkIssues> linkIssuesProvider) {
    return new LinkIssuesViewModel_Factory(linkIssuesProvider);
  }

  public static LinkIssuesViewModel newInstance(LinkIssues linkIssues) {
    return new LinkIssuesViewModel(linkIssues);
  }
}
