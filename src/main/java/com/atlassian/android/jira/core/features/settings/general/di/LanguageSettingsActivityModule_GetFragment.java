/*
 * Registers the dependency-injection subcomponent for LanguageSettingsFragment. The binding puts
 * the subcomponent's factory into a class-keyed map. An injector dispatching on the fragment's
 * class finds that factory, builds the subcomponent with LanguageSettingsModule installed, and
 * injects the fragment.
 */
package com.atlassian.android.jira.core.features.settings.general.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = LanguageSettingsActivityModule_GetFragment.LanguageSettingsFragmentSubcomponent.class
)
public abstract class LanguageSettingsActivityModule_GetFragment {
  /**
   * The private constructor on an abstract module means the class only carries binding
   * declarations and is never instantiated.
   */
  private LanguageSettingsActivityModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.settings.general.di.LanguageSettingsModule.class)
  public interface LanguageSettingsFragmentSubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment> {
    }
  }
}
