/*
 * Registers BoardlessProjectFragment with dagger-android. The map entry keyed by the fragment's
 * class lets a DispatchingAndroidInjector find this subcomponent factory. The subcomponent it
 * builds, using BoardlessProjectFragmentModule, injects one fragment instance.
 */
package com.atlassian.android.jira.core.features.project.boardless.di;

import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BoardlessProjectUiModule_GetBoardlessProjectViewModel.BoardlessProjectFragmentSubcomponent.class
)
public abstract class BoardlessProjectUiModule_GetBoardlessProjectViewModel {
  private BoardlessProjectUiModule_GetBoardlessProjectViewModel() {
  }

  /**
   * The subcomponent's factory goes into the injector map under the fragment class, so each
   * fragment class gets exactly one factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BoardlessProjectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardlessProjectFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = BoardlessProjectFragmentModule.class
  )
  public interface BoardlessProjectFragmentSubcomponent extends AndroidInjector<BoardlessProjectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BoardlessProjectFragment> {
    }
  }
}
