/*
 * Lets the share activity receive injected dependencies. A module declares a subcomponent for that
 * activity and adds its factory to a map keyed by the activity class. When an instance of that
 * class is injected, the factory is looked up by that key and creates the subcomponent.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AtlassianShareActivityModule_GetAtlassianShareActivity.AtlassianShareActivitySubcomponent.class
)
public abstract class AtlassianShareActivityModule_GetAtlassianShareActivity {
  private AtlassianShareActivityModule_GetAtlassianShareActivity() {}

  /**
   * Binds the subcomponent factory into the class-keyed injector map, so each activity class has
   * exactly one factory entry.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.issue.share.AtlassianShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AtlassianShareActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AtlassianShareActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.issue.share.AtlassianShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.issue.share.AtlassianShareActivity> {
    }
  }
}
