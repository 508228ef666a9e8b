/*
 * Supplies an IssueIdAccessor by handing the ViewModelProvider from providerProvider to
 * IssueScreenModule.Companion.issueIdAccessor. get() and the static issueIdAccessor method run the
 * same path.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueIdAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_IssueIdAccessorFactory implements Factory<IssueIdAccessor> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_IssueIdAccessorFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * The ViewModelProvider is fetched only when get() runs, and the result is not kept.
   */
  @Override
  public IssueIdAccessor get() {
    return issueIdAccessor(providerProvider.get());
  }

  public static IssueScreenModule_Companion_IssueIdAccessorFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_IssueIdAccessorFactory(providerProvider);
  }

  public static IssueIdAccessor issueIdAccessor(ViewModelProvider provider) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.issueIdAccessor(provider));
  }
}
