/*
 * Fills the three injected fields of a DebuggerService from providers. The constructor or create
 * stores one provider per field. injectMembers then asks each provider for a value, in field
 * order, and writes it through the static inject methods, which other code can also call to set a
 * single field.
 */
package com.atlassian.jira.feature.debugger.impl;

import dagger.internal.InjectedFieldSignature;
import android.content.Context;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.impl.debuggeranalytics.DebuggerUnauthenticatedAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebuggerService_MembersInjector implements MembersInjector<DebuggerService> {
  /**
   * Providers are kept rather than values, so each injection reads them anew.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DebuggerPrefs> debuggerPrefsProvider;

  private final Provider<DebuggerUnauthenticatedAnalyticsTracker> debuggerUnauthenticatedAnalyticsTrackerProvider;

  public DebuggerService_MembersInjector(Provider<Context> contextProvider, Provider<DebuggerPrefs> debuggerPrefsProvider, Provider<DebuggerUnauthenticatedAnalyticsTracker> debuggerUnauthenticatedAnalyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.debuggerPrefsProvider = debuggerPrefsProvider;
    this.debuggerUnauthenticatedAnalyticsTrackerProvider = debuggerUnauthenticatedAnalyticsTrackerProvider;
  }

  /**
   * Same as the constructor, returned under the MembersInjector interface.
   */
  public static MembersInjector<DebuggerService> create(Provider<Context> contextProvider, Provider<DebuggerPrefs> debuggerPrefsProvider, Provider<DebuggerUnauthenticatedAnalyticsTracker> debuggerUnauthenticatedAnalyticsTrackerProvider) {
    return new DebuggerService_MembersInjector(contextProvider, debuggerPrefsProvider, debuggerUnauthenticatedAnalyticsTrackerProvider);
  }

  /**
   * Every call gets values from the providers again, so whether two services share an instance
   * depends on how those providers are bound.
   */
  @Override
  public void injectMembers(DebuggerService instance) {
    injectContext(instance, contextProvider.get());
    injectDebuggerPrefs(instance, debuggerPrefsProvider.get());
    injectDebuggerUnauthenticatedAnalyticsTracker(instance, debuggerUnauthenticatedAnalyticsTrackerProvider.get());
  }

  /**
   * The annotation names the field this method writes. The direct write works because a Kotlin
   * lateinit var exposes its backing field with the property's visibility.
   */
  @InjectedFieldSignature("com.atlassian.jira.feature.debugger.impl.DebuggerService.context")
  public static void injectContext(DebuggerService instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.debugger.impl.DebuggerService.debuggerPrefs")
  public static void injectDebuggerPrefs(DebuggerService instance, DebuggerPrefs debuggerPrefs) {
    instance.debuggerPrefs = debuggerPrefs;
  }

  @InjectedFieldSignature("com.atlassian.jira.feature.debugger.impl.DebuggerService.debuggerUnauthenticatedAnalyticsTracker")
  public static void injectDebuggerUnauthenticatedAnalyticsTracker(DebuggerService instance, DebuggerUnauthenticatedAnalyticsTracker debuggerUnauthenticatedAnalyticsTracker) {
    instance.debuggerUnauthenticatedAnalyticsTracker = debuggerUnauthenticatedAnalyticsTracker;
  }
}
