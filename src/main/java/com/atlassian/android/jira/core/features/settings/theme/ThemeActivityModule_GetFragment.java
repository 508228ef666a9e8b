/*
 * Registers a Dagger Android subcomponent for ThemeFragment and binds its factory into the map of
 * injector factories keyed by fragment class. When a ThemeFragment requests injection, the
 * enclosing injector looks up ThemeFragment.class in that map and builds this subcomponent to fill
 * the fragment.
 */
package com.atlassian.android.jira.core.features.settings.theme;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ThemeActivityModule_GetFragment.ThemeFragmentSubcomponent.class
)
public abstract class ThemeActivityModule_GetFragment {
  private ThemeActivityModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThemeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ThemeFragmentSubcomponent extends AndroidInjector<ThemeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemeFragment> {
    }
  }
}
