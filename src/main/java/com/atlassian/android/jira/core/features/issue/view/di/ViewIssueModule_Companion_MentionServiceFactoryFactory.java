/*
 * Supplies a MentionServiceFactory by handing a freshly resolved ViewModelProvider to
 * ViewIssueModule.Companion.mentionServiceFactory on each get(). The static
 * mentionServiceFactory() method offers the same path to callers that already hold a
 * ViewModelProvider.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_MentionServiceFactoryFactory implements Factory<MentionServiceFactory> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public ViewIssueModule_Companion_MentionServiceFactoryFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MentionServiceFactory get() {
    return mentionServiceFactory(viewModelProvider.get());
  }

  public static ViewIssueModule_Companion_MentionServiceFactoryFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new ViewIssueModule_Companion_MentionServiceFactoryFactory(viewModelProvider);
  }

  public static MentionServiceFactory mentionServiceFactory(ViewModelProvider viewModelProvider) {
    // A null result from the module fails here with a NullPointerException rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.mentionServiceFactory(viewModelProvider));
  }
}
