/*
 * Sets up how DebuggerService gets injected. It declares a subcomponent rooted at the service and
 * binds that subcomponent's factory into the map of injector factories under the service's class.
 * Android injection looks the factory up by that class when the service asks to be injected.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.impl.DebuggerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.class
)
public abstract class DebuggerServiceModule_GetDebuggerService$impl_release {
  /**
   * Private so that the module is never instantiated.
   */
  private DebuggerServiceModule_GetDebuggerService$impl_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(com.atlassian.jira.feature.debugger.impl.DebuggerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebuggerServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface DebuggerServiceSubcomponent extends AndroidInjector<DebuggerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebuggerService> {
    }
  }
}
