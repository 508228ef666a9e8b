package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment;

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
    ScreenRecordingModule_GetScreenRecordingFragment$base_prodRelease
  .ScreenRecordingFragmentSubcomponent.class)
public abstract class ScreenRecordingModule_GetScreenRecordingFragment$base_prodRelease {
  /**
   * The constructor is private, so the class is never instantiated. Only its annotations and
   * abstract declarations are read.
   */
  private ScreenRecordingModule_GetScreenRecordingFragment$base_prodRelease() {}

  /**
   * Adds the factory to the injector map under ScreenRecordingFragment.class. The lookup uses the
   * exact fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreenRecordingFragment.class)
  abstract AndroidInjector.Factory<?> 
    bindAndroidInjectorFactory(ScreenRecordingFragmentSubcomponent.Factory builder);

  /**
   * Installs ScreenRecordingClientModule. Its companion builds the fragment's AnalyticStackTrace
   * from the fragment instance bound by this subcomponent's factory.
   */
  @Subcomponent(modules = ScreenRecordingClientModule.class)
  public interface ScreenRecordingFragmentSubcomponent
      extends AndroidInjector<ScreenRecordingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScreenRecordingFragment> {}
  }
}
