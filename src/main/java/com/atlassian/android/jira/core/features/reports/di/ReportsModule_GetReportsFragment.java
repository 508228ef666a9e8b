package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment;

import dagger.android.AndroidInjector;

/**
 * The private constructor prevents instantiation. The class exists only to declare the
 * ReportsFragment subcomponent binding.
 */
public abstract class ReportsModule_GetReportsFragment {
  private ReportsModule_GetReportsFragment() {
  }

  /**
   * Binds the fragment's subcomponent factory as its AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportsFragmentSubcomponent.Factory builder);

  public interface ReportsFragmentSubcomponent extends AndroidInjector<ReportsFragment> {
    interface Factory extends AndroidInjector.Factory<ReportsFragment> {
      @Override
      AndroidInjector<ReportsFragment> create(ReportsFragment instance);
    }
  }
}
