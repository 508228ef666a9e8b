/*
 * Registers the subcomponent that injects DeepLinkDispatchActivity and files its factory under the
 * activity's class. An AndroidInjector lookup for that class therefore finds this factory. The
 * subcomponent installs DeepLinkDispatchDependenciesModule, so the delegate and dispatch options
 * are built inside the subcomponent made for each activity injected.
 */
package com.atlassian.android.jira.core.features.deeplink.di;

import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.class
)
public abstract class DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity {
  /**
   * The constructor is private because the module is read only for its annotations and is never
   * instantiated.
   */
  private DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity() {
  }

  /**
   * Binds the subcomponent's Factory into the injector-factory map, keyed by
   * DeepLinkDispatchActivity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeepLinkDispatchActivitySubcomponent.Factory builder);

  @Subcomponent(modules = com.atlassian.android.jira.core.features.deeplink.di.DeepLinkDispatchDependenciesModule.class)
  public interface DeepLinkDispatchActivitySubcomponent extends AndroidInjector<com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity> {
    }
  }
}
