package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.features.screenrecorder.client.FloatingControlPermissionDialog;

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
    ScreenRecordingClientModule_GetFloatingControlPermissionDialog$base_prodRelease
  .FloatingControlPermissionDialogSubcomponent.class)
public abstract class ScreenRecordingClientModule_GetFloatingControlPermissionDialog$base_prodRelease {
  /**
   * The constructor is private, so the class is never instantiated. Only its annotations and
   * abstract declarations are read.
   */
  private ScreenRecordingClientModule_GetFloatingControlPermissionDialog$base_prodRelease() {}

  /**
   * Adds the subcomponent factory to the injector map under the
   * FloatingControlPermissionDialog.class key. Dispatching injectors find the dialog's injector by
   * that exact class. A dialog class with no entry here cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(FloatingControlPermissionDialog.class)
  abstract AndroidInjector.Factory<?> 
    bindAndroidInjectorFactory(FloatingControlPermissionDialogSubcomponent.Factory builder);

  /**
   * No modules are listed. The dialog gets only inherited bindings, plus the dialog instance that
   * its factory binds.
   */
  @Subcomponent
  public interface FloatingControlPermissionDialogSubcomponent
      extends AndroidInjector<FloatingControlPermissionDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FloatingControlPermissionDialog> {}
  }
}
