/*
 * Builds a ViewIssueHierarchyDelegate from a GetProjectHierarchy provider. get() resolves the
 * provider and passes the result to newInstance, which calls the constructor, so every get() call
 * does one fresh provider lookup and returns a new delegate. create is a static way to build the
 * factory.
 */
package com.atlassian.android.jira.core.features.issue.view;

import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectHierarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewIssueHierarchyDelegate_Factory implements Factory<ViewIssueHierarchyDelegate> {
  private final Provider<GetProjectHierarchy> getProjectHierarchyProvider;

  public ViewIssueHierarchyDelegate_Factory(
      Provider<GetProjectHierarchy> getProjectHierarchyProvider) {
    this.getProjectHierarchyProvider = getProjectHierarchyProvider;
  }

  @Override
  public ViewIssueHierarchyDelegate get() {
    return newInstance(getProjectHierarchyProvider.get());
  }

  public static ViewIssueHierarchyDelegate_Factory create(
      Provider<GetProjectHierarchy> getProjectHierarchyProvider) {
    return new ViewIssueHierarchyDelegate_Factory(getProjectHierarchyProvider);
  }

  /**
   * Builds a delegate directly from a GetProjectHierarchy that the caller already holds, without
   * going through a provider.
   */
  public static ViewIssueHierarchyDelegate newInstance(
      GetProjectHierarchy getProjectHierarchy) {
    return new ViewIssueHierarchyDelegate(getProjectHierarchy);
  }
}
