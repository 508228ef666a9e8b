/*
 * Supplies DebuggerPrefs by taking a DebuggerPrefsImpl from its provider and returning it
 * unchanged through the companion. The interceptor, and anything else that asks for DebuggerPrefs,
 * gets that implementation, which reads the app's preferences.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory implements Factory<DebuggerPrefs> {
  private final Provider<DebuggerPrefsImpl> implProvider;

  public DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory(Provider<DebuggerPrefsImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public DebuggerPrefs get() {
    return provideDebuggerPrefs(implProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory create(Provider<DebuggerPrefsImpl> implProvider) {
    return new DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory(implProvider);
  }

  public static DebuggerPrefs provideDebuggerPrefs(DebuggerPrefsImpl impl) {
    // Throws on a null result, although the companion returns the same implementation it was
    // given.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.provideDebuggerPrefs(impl));
  }
}
