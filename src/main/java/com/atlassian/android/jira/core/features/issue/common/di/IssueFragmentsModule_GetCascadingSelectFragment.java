/*
 * Registers CascadingSelectFragment for dagger.android injection. The fragment class is the map
 * key for a factory that creates a subcomponent. That subcomponent adds
 * CascadingSelectFragmentModule to the bindings inherited from its parent, so the fragment's
 * dependencies are resolved within that combined graph.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetCascadingSelectFragment.CascadingSelectFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetCascadingSelectFragment {
  private IssueFragmentsModule_GetCascadingSelectFragment() {
  }

  /**
   * The key class and the AndroidInjector type argument must be the same fragment class, or lookup
   * for that fragment would not find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CascadingSelectFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectFragmentModule.class)
  public interface CascadingSelectFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment> {
    }
  }
}
