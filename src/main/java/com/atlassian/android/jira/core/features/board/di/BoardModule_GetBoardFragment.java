/*
 * Registers how the dagger.android injector builds a BoardFragment. It declares a BoardScope
 * subcomponent assembled from four modules and binds its factory into the class-keyed map of
 * injector factories. The factories and column-management subcomponents provided by
 * BoardFragmentModule live inside this subcomponent.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardModule_GetBoardFragment.BoardFragmentSubcomponent.class
)
public abstract class BoardModule_GetBoardFragment {
  /**
   * The private constructor stops instantiation, since the module holds only declarations.
   */
  private BoardModule_GetBoardFragment() {}

  /**
   * The BoardFragment class is the key, so the injector uses this factory when a BoardFragment is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.presentation.BoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardFragmentSubcomponent.Factory builder);

  /**
   * BoardScope ties scoped bindings to one subcomponent instance, so they are shared within one
   * injected BoardFragment. The four listed modules supply its bindings.
   */
  @BoardScope
  @Subcomponent(modules = {com.atlassian.android.jira.core.features.board.di.BoardFragmentModule.class, com.atlassian.android.jira.core.features.board.di.FilterQuickFilterModule.class, com.atlassian.android.jira.core.features.board.di.AssigneePickerFragmentModule.class, com.atlassian.android.jira.core.features.board.di.CompleteSprintFragmentModule.class})
  public interface BoardFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.presentation.BoardFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.presentation.BoardFragment> {
    }
  }
}
