/*
 * Creates AssigneeCreateIssueFieldEditor objects for Dagger, each built with a FragmentManager
 * obtained from an injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssigneeCreateIssueFieldEditor_Factory implements Factory<AssigneeCreateIssueFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public AssigneeCreateIssueFieldEditor_Factory(
      Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AssigneeCreateIssueFieldEditor get() {
    // The provider is asked again on each call, so the factory never holds a FragmentManager
    // itself and each editor uses the one current at that time.
    return newInstance(fragmentManagerProvider.get());
  }

  public static AssigneeCreateIssueFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AssigneeCreateIssueFieldEditor_Factory(fragmentManagerProvider);
  }

  public static AssigneeCreateIssueFieldEditor newInstance(FragmentManager fragmentManager) {
    return new AssigneeCreateIssueFieldEditor(fragmentManager);
  }
}
