/*
 * Registers, for dagger.android, how to inject BoardMediaSettingDialogFragment: the module
 * declares a subcomponent for the fragment and puts that subcomponent's factory into the injector
 * map, keyed by the fragment class.
 */
package com.atlassian.android.jira.core.features.board.media;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShowHideCoverImagesDialogFragmentModule_GetFragment.BoardMediaSettingDialogFragmentSubcomponent.class)
public abstract class ShowHideCoverImagesDialogFragmentModule_GetFragment {
  private ShowHideCoverImagesDialogFragmentModule_GetFragment() {}

  /**
   * Looking up the map by the fragment class yields this subcomponent factory, which creates the
   * subcomponent that performs the injection.
   */
  @Binds
  @IntoMap
  @ClassKey(BoardMediaSettingDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BoardMediaSettingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BoardMediaSettingDialogFragmentSubcomponent extends
      AndroidInjector<BoardMediaSettingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BoardMediaSettingDialogFragment> {
    }
  }
}
