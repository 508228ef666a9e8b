package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A convenience module to create `AndroidInjector.Factory` bindings. The {@link Binds} binding
 * configuration allows for a lighter generated code structure, where this binding is simply an alias 
 * for the binding in the framework `@Module`s which are also installed in the component. Having 
 * these bindings separate from other modules allows for them to be optionally installed in a type 
 * safe manner (e.g. if you didn't use `android.app.Activity` but didn't have the framework bindings 
 * installed). This convenience module is only necessary in order to register information for the 
 * processor at compile time, since it cannot process the modules included on the `AndroidInjector`. 
 * If the `@Module(subcomponents = ...)` elements are registered through another means, then this 
 * module can be removed.
 */
@Module(subcomponents = 
    ScreenRecordingModule_GetScreenRecordingService$base_prodRelease
  .ScreenRecordingServiceSubcomponent.class)
public abstract class ScreenRecordingModule_GetScreenRecordingService$base_prodRelease {
  /**
   * The constructor is private, so the class is never instantiated. Only its annotations and
   * abstract declarations are read.
   */
  private ScreenRecordingModule_GetScreenRecordingService$base_prodRelease() {}

  /**
   * Adds the factory to the injector map under ScreenRecordingService.class. Without this entry
   * the service cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreenRecordingService.class)
  abstract AndroidInjector.Factory<?> 
    bindAndroidInjectorFactory(ScreenRecordingServiceSubcomponent.Factory builder);

  /**
   * Installs ScreenRecordingServiceModule. That module supplies RecordingParams, the
   * AnalyticStackTrace, and the ActivityManager, MediaProjectionManager and WindowManager bindings
   * for this service.
   */
  @Subcomponent(modules = ScreenRecordingServiceModule.class)
  public interface ScreenRecordingServiceSubcomponent
      extends AndroidInjector<ScreenRecordingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScreenRecordingService> {}
  }
}
