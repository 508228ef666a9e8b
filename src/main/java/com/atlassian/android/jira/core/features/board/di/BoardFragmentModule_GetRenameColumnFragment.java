/*
 * Registers how the dagger.android injector builds a RenameColumnFragment. It declares a
 * subcomponent that includes RenameColumnModule and binds that subcomponent's factory into the
 * class-keyed map of injector factories.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardFragmentModule_GetRenameColumnFragment.RenameColumnFragmentSubcomponent.class
)
public abstract class BoardFragmentModule_GetRenameColumnFragment {
  /**
   * The private constructor stops instantiation, since the module holds only declarations.
   */
  private BoardFragmentModule_GetRenameColumnFragment() {}

  /**
   * The RenameColumnFragment class is the key, so the injector picks this factory only for that
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RenameColumnFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent includes RenameColumnModule, unlike the other column-management
   * subcomponents, so the rename fragment sees that module's bindings on top of its parent's.
   */
  @Subcomponent(
      modules = com.atlassian.android.jira.core.features.board.columnmanagement.rename.di.RenameColumnModule.class
  )
  public interface RenameColumnFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment> {
    }
  }
}
