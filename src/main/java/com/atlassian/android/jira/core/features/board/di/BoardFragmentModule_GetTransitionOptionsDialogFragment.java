/*
 * Registers how the dagger.android injector builds a TransitionOptionsDialogFragment. It declares
 * a subcomponent for that dialog and binds the subcomponent's factory into the class-keyed map of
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
    subcomponents = BoardFragmentModule_GetTransitionOptionsDialogFragment.TransitionOptionsDialogFragmentSubcomponent.class
)
public abstract class BoardFragmentModule_GetTransitionOptionsDialogFragment {
  /**
   * The private constructor stops instantiation, since the module only carries declarations.
   */
  private BoardFragmentModule_GetTransitionOptionsDialogFragment() {}

  /**
   * The factory is keyed by the dialog's class, so the injector finds it when that dialog is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TransitionOptionsDialogFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent declares no modules, so it relies entirely on bindings inherited from its
   * parent.
   */
  @Subcomponent
  public interface TransitionOptionsDialogFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.board.draganddrop.TransitionOptionsDialogFragment> {
    }
  }
}
