/*
 * Dagger factory for AdfDescriptionFieldEditor, which needs an IssueScreenState and a
 * FragmentManager. Both providers are stored at construction and are queried only inside get, so
 * each get call takes the values current at that moment and builds a new editor. newInstance lets
 * callers pass both values directly without going through providers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdfDescriptionFieldEditor_Factory implements Factory<AdfDescriptionFieldEditor> {
  private final Provider<IssueScreenState> issueScreenStateProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public AdfDescriptionFieldEditor_Factory(Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AdfDescriptionFieldEditor get() {
    // The providers are read in argument order, screen state first. Whatever they return,
    // including a scoped or reused object, goes straight to the constructor.
    return newInstance(issueScreenStateProvider.get(), fragmentManagerProvider.get());
  }

  public static AdfDescriptionFieldEditor_Factory create(
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AdfDescriptionFieldEditor_Factory(issueScreenStateProvider, fragmentManagerProvider);
  }

  public static AdfDescriptionFieldEditor newInstance(IssueScreenState issueScreenState,
      FragmentManager fragmentManager) {
    return new AdfDescriptionFieldEditor(issueScreenState, fragmentManager);
  }
}
