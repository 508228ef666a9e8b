/*
 * Supplies an OnCreateMetaChanged from the ViewModelProvider in providerProvider through
 * IssueScreenModule.Companion.onCreateMetaChanged. The factory holds only that provider and no
 * module instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.data.OnCreateMetaChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_OnCreateMetaChangedFactory implements Factory<OnCreateMetaChanged> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_OnCreateMetaChangedFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Each call fetches the ViewModelProvider and calls the companion method again; nothing is
   * cached here.
   */
  @Override
  public OnCreateMetaChanged get() {
    return onCreateMetaChanged(providerProvider.get());
  }

  public static IssueScreenModule_Companion_OnCreateMetaChangedFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_OnCreateMetaChangedFactory(providerProvider);
  }

  public static OnCreateMetaChanged onCreateMetaChanged(ViewModelProvider provider) {
    // A null result fails with NullPointerException rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.onCreateMetaChanged(provider));
  }
}
