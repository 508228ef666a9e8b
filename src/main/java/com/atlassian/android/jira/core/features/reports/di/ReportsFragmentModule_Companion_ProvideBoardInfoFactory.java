/*
 * Supplies a BoardInfo for injection. It takes the ReportsFragment from its provider, hands it to
 * ReportsFragmentModule.Companion.provideBoardInfo and rejects a null result. The instance get()
 * and the static provideBoardInfo share that one path, so a caller that already holds a fragment
 * can skip the provider.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideBoardInfoFactory implements Factory<BoardInfo> {
  /**
   * Resolved again on every get(), so this class keeps no fragment of its own.
   */
  private final Provider<ReportsFragment> reportsFragmentProvider;

  public ReportsFragmentModule_Companion_ProvideBoardInfoFactory(
      Provider<ReportsFragment> reportsFragmentProvider) {
    this.reportsFragmentProvider = reportsFragmentProvider;
  }

  @Override
  public BoardInfo get() {
    return provideBoardInfo(reportsFragmentProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideBoardInfoFactory create(
      Provider<ReportsFragment> reportsFragmentProvider) {
    return new ReportsFragmentModule_Companion_ProvideBoardInfoFactory(reportsFragmentProvider);
  }

  public static BoardInfo provideBoardInfo(ReportsFragment reportsFragment) {
    // Returns the module's object unchanged when it is non-null and throws NullPointerException
    // when it is null.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideBoardInfo(reportsFragment));
  }
}
