/*
 * Registers how dagger.android injects a BoardFeaturesFragment. The @IntoMap binding puts this
 * subcomponent's factory into the injector map under the fragment's class. When a
 * DispatchingAndroidInjector is asked to inject such a fragment, it finds that factory, creates
 * the subcomponent, and injects the fragment with it.
 */
package com.atlassian.android.jira.core.features.project.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ProjectSettingsModule_GetBoardFeaturesFragment.BoardFeaturesFragmentSubcomponent.class
)
public abstract class ProjectSettingsModule_GetBoardFeaturesFragment {
  /**
   * The private constructor keeps anyone from creating an instance, because the class only
   * declares bindings.
   */
  private ProjectSettingsModule_GetBoardFeaturesFragment() {
  }

  /**
   * The class key must be the fragment's exact runtime class, since the lookup is made by class
   * and subclasses do not match.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardFeaturesFragmentSubcomponent.Factory builder);

  /**
   * Bindings from BoardFeaturesUiModule exist only inside this subcomponent, next to whatever the
   * parent component exposes.
   */
  @Subcomponent(modules = com.atlassian.android.jira.core.features.project.di.BoardFeaturesUiModule.class)
  public interface BoardFeaturesFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment> {
    }
  }
}
