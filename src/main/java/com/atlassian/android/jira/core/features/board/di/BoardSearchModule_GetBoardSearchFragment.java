/*
 * Registers a Dagger subcomponent that injects BoardSearchFragment using the bindings of
 * BoardSearchFragmentModule. The binding method puts the subcomponent's factory into the
 * AndroidInjector factory map under the fragment's class, so dagger.android can find it when that
 * fragment asks to be injected.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardSearchModule_GetBoardSearchFragment.BoardSearchFragmentSubcomponent.class
)
public abstract class BoardSearchModule_GetBoardSearchFragment {
  /**
   * Private constructor because the module only declares bindings and is never instantiated.
   */
  private BoardSearchModule_GetBoardSearchFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.search.BoardSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardSearchFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = com.atlassian.android.jira.core.features.board.di.BoardSearchFragmentModule.class
  )
  public interface BoardSearchFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.search.BoardSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.search.BoardSearchFragment> {
    }
  }
}
