/*
 * Registers how the dagger.android injector builds a BoardActionsFragment. It declares a
 * subcomponent for that fragment and binds the subcomponent's factory into the map of injector
 * factories keyed by class.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardFragmentModule_GetBoardActionsFragment.BoardActionsFragmentSubcomponent.class
)
public abstract class BoardFragmentModule_GetBoardActionsFragment {
  /**
   * The private constructor stops instantiation, since the module only carries declarations.
   */
  private BoardFragmentModule_GetBoardActionsFragment() {}

  /**
   * The factory sits under the BoardActionsFragment class key, so dagger.android can look it up
   * when that fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.appbar.presentation.BoardActionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardActionsFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent lists no modules of its own, so it draws only on bindings from its parent
   * component.
   */
  @Subcomponent
  public interface BoardActionsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.appbar.presentation.BoardActionsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.appbar.presentation.BoardActionsFragment> {
    }
  }
}
