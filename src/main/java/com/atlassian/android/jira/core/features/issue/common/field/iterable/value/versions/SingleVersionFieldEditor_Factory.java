/*
 * Builds SingleVersionFieldEditor objects for Dagger from three providers: a fragment manager, the
 * issue screen state and the releases UI provider. create stores the providers, and get reads each
 * one per call and passes the results to newInstance, which runs the constructor. Nothing is
 * cached, so each get returns a new editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.jira.feature.releases.ReleasesUIProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleVersionFieldEditor_Factory implements Factory<SingleVersionFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueScreenState> issueScreenStateProvider;

  private final Provider<ReleasesUIProvider> releasesUIProvider;

  public SingleVersionFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<ReleasesUIProvider> releasesUIProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.releasesUIProvider = releasesUIProvider;
  }

  @Override
  public SingleVersionFieldEditor get() {
    // Each provider is looked up afresh on every call, so the editor receives whatever each
    // provider returns at that moment.
    return newInstance(fragmentManagerProvider.get(), issueScreenStateProvider.get(), releasesUIProvider.get());
  }

  public static SingleVersionFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueScreenState> issueScreenStateProvider,
      Provider<ReleasesUIProvider> releasesUIProvider) {
    return new SingleVersionFieldEditor_Factory(fragmentManagerProvider, issueScreenStateProvider, releasesUIProvider);
  }

  public static SingleVersionFieldEditor newInstance(FragmentManager fragmentManager,
      IssueScreenState issueScreenState, ReleasesUIProvider releasesUI) {
    // Needs no providers, only the three values in constructor order.
    return new SingleVersionFieldEditor(fragmentManager, issueScreenState, releasesUI);
  }
}
