/*
 * Registers AssigneePickerFragment with dagger.android: the module declares a subcomponent for
 * that fragment and puts the subcomponent's factory into the injector-factory map under the
 * fragment's class, so injecting an AssigneePickerFragment looks up this factory, creates the
 * subcomponent and injects the fragment's members.
 */
package com.atlassian.android.jira.core.common.internal.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_GetAssigneePickerFragment.AssigneePickerFragmentSubcomponent.class
)
public abstract class SearchModule_GetAssigneePickerFragment {
  /**
   * Private constructor: the module is abstract and used only for its binding declarations.
   */
  private SearchModule_GetAssigneePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssigneePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AssigneePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment> {
    }
  }
}
