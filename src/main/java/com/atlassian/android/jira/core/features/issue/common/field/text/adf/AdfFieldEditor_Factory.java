/*
 * Builds AdfFieldEditor objects from the current IssueScreenState and FragmentManager. Both
 * providers are held until get() resolves them.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdfFieldEditor_Factory implements Factory<AdfFieldEditor> {
  private final Provider<IssueScreenState> issueScreenStateProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public AdfFieldEditor_Factory(Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public AdfFieldEditor get() {
    // Screen state and fragment manager are fetched fresh on every call, and each call constructs
    // a separate editor.
    return newInstance(issueScreenStateProvider.get(), fragmentManagerProvider.get());
  }

  public static AdfFieldEditor_Factory create(Provider<IssueScreenState> issueScreenStateProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new AdfFieldEditor_Factory(issueScreenStateProvider, fragmentManagerProvider);
  }

  /**
   * Takes already-resolved dependencies in constructor order, with the screen state first and the
   * fragment manager second.
   */
  public static AdfFieldEditor newInstance(IssueScreenState issueScreenState,
      FragmentManager fragmentManager) {
    return new AdfFieldEditor(issueScreenState, fragmentManager);
  }
}
