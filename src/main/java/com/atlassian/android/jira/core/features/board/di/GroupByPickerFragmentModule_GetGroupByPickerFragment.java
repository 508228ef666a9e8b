/*
 * Registers a Dagger subcomponent for GroupByPickerFragment and maps its factory under that
 * fragment's class in the AndroidInjector factory map used by dagger.android.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GroupByPickerFragmentModule_GetGroupByPickerFragment.GroupByPickerFragmentSubcomponent.class
)
public abstract class GroupByPickerFragmentModule_GetGroupByPickerFragment {
  private GroupByPickerFragmentModule_GetGroupByPickerFragment() {
  }

  /**
   * The key must name the exact fragment class, because dagger.android looks up the injector by
   * the runtime class of the instance being injected, so a subclass would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupByPickerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules; only bindings from the parent component are available here.
   */
  @Subcomponent
  public interface GroupByPickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.GroupByPickerFragment> {
    }
  }
}
