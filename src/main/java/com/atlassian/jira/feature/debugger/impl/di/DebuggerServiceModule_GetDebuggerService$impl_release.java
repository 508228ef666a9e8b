package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.impl.DebuggerService;

import dagger.android.AndroidInjector;

public abstract class DebuggerServiceModule_GetDebuggerService$impl_release {
  private DebuggerServiceModule_GetDebuggerService$impl_release() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebuggerServiceSubcomponent.Factory builder);

  public interface DebuggerServiceSubcomponent extends AndroidInjector<DebuggerService> {
    interface Factory extends AndroidInjector.Factory<DebuggerService> {
    }
  }
}
