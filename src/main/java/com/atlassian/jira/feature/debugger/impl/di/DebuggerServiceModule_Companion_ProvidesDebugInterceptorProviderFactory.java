/*
 * Builds the DebugInterceptorProvider from two inputs. NetworkDebugger turns a call into a stored
 * record, and DebuggerPrefs holds the switch that the interceptor checks after every call. Each
 * get draws both from their providers and hands them to the companion, so every provider object
 * built here captures its own pair.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.DebugInterceptorProvider;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebugger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory implements Factory<DebugInterceptorProvider> {
  private final Provider<NetworkDebugger> networkDebuggerProvider;

  private final Provider<DebuggerPrefs> debuggerPrefsProvider;

  public DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory(Provider<NetworkDebugger> networkDebuggerProvider, Provider<DebuggerPrefs> debuggerPrefsProvider) {
    this.networkDebuggerProvider = networkDebuggerProvider;
    this.debuggerPrefsProvider = debuggerPrefsProvider;
  }

  @Override
  public DebugInterceptorProvider get() {
    return providesDebugInterceptorProvider(networkDebuggerProvider.get(), debuggerPrefsProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory create(Provider<NetworkDebugger> networkDebuggerProvider, Provider<DebuggerPrefs> debuggerPrefsProvider) {
    return new DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory(networkDebuggerProvider, debuggerPrefsProvider);
  }

  /**
   * Only the returned provider is checked for null. The interceptor it makes is created later,
   * when createDebugInterceptor is called.
   */
  public static DebugInterceptorProvider providesDebugInterceptorProvider(NetworkDebugger networkDebugger, DebuggerPrefs debuggerPrefs) {
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.providesDebugInterceptorProvider(networkDebugger, debuggerPrefs));
  }
}
