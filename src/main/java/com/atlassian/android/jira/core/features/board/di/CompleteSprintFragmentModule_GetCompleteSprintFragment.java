/*
 * Registers a Dagger subcomponent for injecting CompleteSprintFragment. Its factory goes into the
 * class-keyed AndroidInjector factory map that dagger.android consults for that fragment.
 */
package com.atlassian.android.jira.core.features.board.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CompleteSprintFragmentModule_GetCompleteSprintFragment.CompleteSprintFragmentSubcomponent.class
)
public abstract class CompleteSprintFragmentModule_GetCompleteSprintFragment {
  private CompleteSprintFragmentModule_GetCompleteSprintFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteSprintFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the fragment receives only bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface CompleteSprintFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment> {
    }
  }
}
