/*
 * Registers MultiUserPickerFragment for dagger.android injection. A subcomponent factory is placed
 * in the injector map under the fragment's class. The subcomponent installs
 * MultiUserPickerFragmentModule from this di package, which supplies fragment-specific bindings
 * alongside those inherited from the parent.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = IssueFragmentsModule_GetMultiUserPickerFragment.MultiUserPickerFragmentSubcomponent.class
)
public abstract class IssueFragmentsModule_GetMultiUserPickerFragment {
  private IssueFragmentsModule_GetMultiUserPickerFragment() {
  }

  /**
   * The ClassKey and the subcomponent's AndroidInjector type both name MultiUserPickerFragment,
   * keeping lookup and injection aligned.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiUserPickerFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.issue.common.di.MultiUserPickerFragmentModule.class)
  public interface MultiUserPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment> {
    }
  }
}
