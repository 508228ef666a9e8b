/*
 * Registers how the dagger.android injector builds an UpdateColumnLimitFragment. It declares a
 * subcomponent for that fragment and binds the subcomponent's factory into the class-keyed map of
 * injector factories.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardFragmentModule_GetUpdateColumnLimitFragment.UpdateColumnLimitFragmentSubcomponent.class
)
public abstract class BoardFragmentModule_GetUpdateColumnLimitFragment {
  /**
   * The private constructor stops instantiation, since the module holds only declarations.
   */
  private BoardFragmentModule_GetUpdateColumnLimitFragment() {}

  /**
   * The UpdateColumnLimitFragment class is the key, so the injector uses this factory only for
   * that class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateColumnLimitFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent lists no modules, so the fragment's dependencies must come from the parent
   * component.
   */
  @Subcomponent
  public interface UpdateColumnLimitFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitFragment> {
    }
  }
}
