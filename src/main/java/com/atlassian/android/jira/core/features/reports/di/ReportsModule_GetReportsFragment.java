/*
 * Registers ReportsFragment with dagger.android. A map entry keyed by the ReportsFragment class
 * points to the factory of a subcomponent that installs ReportsFragmentModule. When the fragment
 * is injected, that factory's create receives the fragment as a bound instance, which lets the
 * module's factories above request a ReportsFragment.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ReportsModule_GetReportsFragment.ReportsFragmentSubcomponent.class
)
public abstract class ReportsModule_GetReportsFragment {
  /**
   * The class only holds the abstract binding and the nested subcomponent and is never
   * instantiated.
   */
  private ReportsModule_GetReportsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.reports.di.ReportsFragmentModule.class)
  public interface ReportsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment> {
      @Override
      AndroidInjector<ReportsFragment> create(@BindsInstance ReportsFragment instance);
    }
  }
}
