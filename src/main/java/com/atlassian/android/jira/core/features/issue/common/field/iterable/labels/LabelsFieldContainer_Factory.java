/*
 * Builds LabelsFieldContainer objects for Dagger from a FragmentManager provider and a
 * ShowIssuesInLabel provider, reading both on every get so each container receives whatever those
 * providers yield at that moment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelsFieldContainer_Factory implements Factory<LabelsFieldContainer> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Typed to ShowIssuesInLabel rather than a concrete class, so which implementation the container
   * gets is decided by the binding behind this provider.
   */
  private final Provider<ShowIssuesInLabel> showIssuesInLabelProvider;

  public LabelsFieldContainer_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<ShowIssuesInLabel> showIssuesInLabelProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.showIssuesInLabelProvider = showIssuesInLabelProvider;
  }

  @Override
  public LabelsFieldContainer get() {
    // A new container on every call; the FragmentManager is fetched first, then the
    // ShowIssuesInLabel.
    return newInstance(fragmentManagerProvider.get(), showIssuesInLabelProvider.get());
  }

  public static LabelsFieldContainer_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ShowIssuesInLabel> showIssuesInLabelProvider) {
    return new LabelsFieldContainer_Factory(fragmentManagerProvider, showIssuesInLabelProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a container without going through
   * providers.
   */
  public static LabelsFieldContainer newInstance(FragmentManager fragmentManager,
      ShowIssuesInLabel showIssuesInLabel) {
    return new LabelsFieldContainer(fragmentManager, showIssuesInLabel);
  }
}
