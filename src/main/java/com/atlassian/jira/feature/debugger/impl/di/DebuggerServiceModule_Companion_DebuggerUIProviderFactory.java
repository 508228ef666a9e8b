/*
 * Supplies the empty DebuggerUIProvider from the module's companion. The factory holds no inputs,
 * so one shared instance serves every caller; the holder class builds it the first time create is
 * called.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.DebuggerUIProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebuggerServiceModule_Companion_DebuggerUIProviderFactory implements Factory<DebuggerUIProvider> {
  @Override
  public DebuggerUIProvider get() {
    return debuggerUIProvider();
  }

  public static DebuggerServiceModule_Companion_DebuggerUIProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebuggerUIProvider debuggerUIProvider() {
    // Throws if the companion ever returns null, instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.debuggerUIProvider());
  }

  private static final class InstanceHolder {
    private static final DebuggerServiceModule_Companion_DebuggerUIProviderFactory INSTANCE = new DebuggerServiceModule_Companion_DebuggerUIProviderFactory();
  }
}
