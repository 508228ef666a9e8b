/*
 * Registers how the dagger.android injector builds a CreateColumnDialogFragment. It declares a
 * subcomponent for that dialog fragment and binds the subcomponent's factory into the class-keyed
 * map of injector factories.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardFragmentModule_GetCreateColumnFragment.CreateColumnDialogFragmentSubcomponent.class
)
public abstract class BoardFragmentModule_GetCreateColumnFragment {
  /**
   * The private constructor stops instantiation, since the module holds only declarations.
   */
  private BoardFragmentModule_GetCreateColumnFragment() {}

  /**
   * The dialog fragment's class is the map key, so the injector finds this factory when that exact
   * class asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateColumnDialogFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent adds no modules, so only the parent component's bindings are visible to it.
   */
  @Subcomponent
  public interface CreateColumnDialogFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment> {
    }
  }
}
