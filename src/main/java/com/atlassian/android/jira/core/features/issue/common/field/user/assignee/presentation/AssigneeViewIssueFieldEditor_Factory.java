/*
 * Makes AssigneeViewIssueFieldEditor objects for Dagger, giving each one the FragmentManager that
 * an injected provider returns when get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssigneeViewIssueFieldEditor_Factory implements Factory<AssigneeViewIssueFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public AssigneeViewIssueFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AssigneeViewIssueFieldEditor get() {
    // Reading the provider here rather than in the constructor means the factory holds no
    // FragmentManager, and two calls may yield editors with different managers.
    return newInstance(fragmentManagerProvider.get());
  }

  public static AssigneeViewIssueFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AssigneeViewIssueFieldEditor_Factory(fragmentManagerProvider);
  }

  public static AssigneeViewIssueFieldEditor newInstance(FragmentManager fragmentManager) {
    return new AssigneeViewIssueFieldEditor(fragmentManager);
  }
}
