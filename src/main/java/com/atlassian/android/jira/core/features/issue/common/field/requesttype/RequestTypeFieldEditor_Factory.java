/*
 * Builds RequestTypeFieldEditor objects from a FragmentManager and a GetIssueId value. Both are
 * read from their providers on each get() and passed to newInstance, which runs the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestTypeFieldEditor_Factory implements Factory<RequestTypeFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Supplies the GetIssueId value, which is passed on to the editor under the parameter name
   * accessor.
   */
  private final Provider<GetIssueId> accessorProvider;

  public RequestTypeFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> accessorProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.accessorProvider = accessorProvider;
  }

  @Override
  public RequestTypeFieldEditor get() {
    // The manager comes first and the GetIssueId second, matching the constructor's parameter
    // order. Neither value is cached between calls.
    return newInstance(fragmentManagerProvider.get(), accessorProvider.get());
  }

  public static RequestTypeFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> accessorProvider) {
    return new RequestTypeFieldEditor_Factory(fragmentManagerProvider, accessorProvider);
  }

  /**
   * Static path that takes both values directly, for callers that hold them without providers.
   */
  public static RequestTypeFieldEditor newInstance(FragmentManager fragmentManager,
      GetIssueId accessor) {
    return new RequestTypeFieldEditor(fragmentManager, accessor);
  }
}
