/*
 * Lets the CMDB single-picker fragment be injected. A subcomponent is declared for that fragment
 * class, and its factory is added to a class-keyed map the injector consults. This subcomponent
 * installs no extra modules, so the fragment's dependencies come from the parent component.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetCmdbSinglePickerFragment.CmdbSinglePickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetCmdbSinglePickerFragment {
  private IssueFragmentsModule_GetCmdbSinglePickerFragment() {}

  /**
   * The key must equal the fragment's runtime class for the injector's lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbSinglePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CmdbSinglePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CmdbSinglePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbSinglePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbSinglePickerFragment> {
    }
  }
}
