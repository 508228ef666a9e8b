/*
 * Registers MultiGroupPickerFragment with dagger.android. The fragment class keys a map entry for
 * a subcomponent factory. The subcomponent installs MultiGroupPickerFragmentModule, so the
 * fragment's dependencies come from that module together with whatever the parent component
 * already binds.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetMultiGroupPickerFragment.MultiGroupPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetMultiGroupPickerFragment {
  private IssueFragmentsModule_GetMultiGroupPickerFragment() {
  }

  /**
   * Connects the fragment class to its subcomponent factory. The key must match the fragment's
   * runtime class exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiGroupPickerFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.di.MultiGroupPickerFragmentModule.class)
  public interface MultiGroupPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment> {
    }
  }
}
