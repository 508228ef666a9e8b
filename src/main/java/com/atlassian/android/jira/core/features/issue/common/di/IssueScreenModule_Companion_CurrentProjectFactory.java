/*
 * Supplies the CurrentProject from the ViewModelProvider in providerProvider by calling
 * IssueScreenModule.Companion.currentProject. create() is the static way to build the factory.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.CurrentProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_CurrentProjectFactory implements Factory<CurrentProject> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_CurrentProjectFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Reads the ViewModelProvider anew at each call; this class keeps no result between calls.
   */
  @Override
  public CurrentProject get() {
    return currentProject(providerProvider.get());
  }

  public static IssueScreenModule_Companion_CurrentProjectFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_CurrentProjectFactory(providerProvider);
  }

  public static CurrentProject currentProject(ViewModelProvider provider) {
    // A null CurrentProject throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.currentProject(provider));
  }
}
