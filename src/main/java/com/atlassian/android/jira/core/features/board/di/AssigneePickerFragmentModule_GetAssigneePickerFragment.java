/*
 * Registers an injector for AssigneePickerFragment with Dagger Android. The module declares a
 * subcomponent, and binds that subcomponent's factory into a map keyed by the fragment class. When
 * injection is requested for that class, the lookup finds this factory, which builds the
 * subcomponent that injects the fragment.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AssigneePickerFragmentModule_GetAssigneePickerFragment.AssigneePickerFragmentSubcomponent.class
)
public abstract class AssigneePickerFragmentModule_GetAssigneePickerFragment {
  /**
   * The constructor is private because Dagger only reads the module's abstract binding and never
   * needs an instance.
   */
  private AssigneePickerFragmentModule_GetAssigneePickerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.quickfilters.presentation.AssigneePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AssigneePickerFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its inject method for the fragment, so it
   * needs no members of its own.
   */
  @Subcomponent
  public interface AssigneePickerFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.quickfilters.presentation.AssigneePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.quickfilters.presentation.AssigneePickerFragment> {
    }
  }
}
