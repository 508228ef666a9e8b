/*
 * Builds IssueTypeFieldEditor objects for Dagger from a FragmentManager Provider. The manager is
 * fetched inside get(), not in create or the constructor, so each editor receives whatever
 * FragmentManager the provider returns at that moment. newInstance lets callers that already have
 * a manager skip the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueTypeFieldEditor_Factory implements Factory<IssueTypeFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public IssueTypeFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public IssueTypeFieldEditor get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static IssueTypeFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new IssueTypeFieldEditor_Factory(fragmentManagerProvider);
  }

  public static IssueTypeFieldEditor newInstance(FragmentManager fragmentManager) {
    return new IssueTypeFieldEditor(fragmentManager);
  }
}
