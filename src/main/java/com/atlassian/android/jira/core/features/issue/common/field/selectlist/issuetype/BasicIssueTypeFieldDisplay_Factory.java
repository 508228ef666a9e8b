/*
 * Supplies BasicIssueTypeFieldDisplay objects to Dagger. get() takes a TypeInfoProvider from the
 * held Provider at call time and passes it to newInstance, which calls the constructor. create
 * only wraps the Provider, so no lookup happens when the factory is built.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicIssueTypeFieldDisplay_Factory implements Factory<BasicIssueTypeFieldDisplay> {
  private final Provider<BasicIssueTypeFieldDisplay.TypeInfoProvider> typeInfoProvider;

  public BasicIssueTypeFieldDisplay_Factory(
      Provider<BasicIssueTypeFieldDisplay.TypeInfoProvider> typeInfoProvider) {
    this.typeInfoProvider = typeInfoProvider;
  }

  @Override
  public BasicIssueTypeFieldDisplay get() {
    return newInstance(typeInfoProvider.get());
  }

  public static BasicIssueTypeFieldDisplay_Factory create(
      Provider<BasicIssueTypeFieldDisplay.TypeInfoProvider> typeInfoProvider) {
    return new BasicIssueTypeFieldDisplay_Factory(typeInfoProvider);
  }

  /**
   * Static path for callers that already hold a TypeInfoProvider; it bypasses the Provider lookup.
   */
  public static BasicIssueTypeFieldDisplay newInstance(
      BasicIssueTypeFieldDisplay.TypeInfoProvider typeInfoProvider) {
    return new BasicIssueTypeFieldDisplay(typeInfoProvider);
  }
}
