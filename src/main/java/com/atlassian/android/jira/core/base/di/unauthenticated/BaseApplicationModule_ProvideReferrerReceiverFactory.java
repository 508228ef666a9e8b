/*
 * Produces the BroadcastReceiver from AppPrefs by calling the module's provideReferrerReceiver.
 * The AppPrefs instance is resolved from its provider only when get() runs, and the static helper
 * throws NullPointerException if the module returns null. Because nothing is cached, each get()
 * yields whatever receiver the module returns for that call.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.content.BroadcastReceiver;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideReferrerReceiverFactory implements Factory<BroadcastReceiver> {
  private final BaseApplicationModule module;

  private final Provider<AppPrefs> appPrefsProvider;

  public BaseApplicationModule_ProvideReferrerReceiverFactory(BaseApplicationModule module,
      Provider<AppPrefs> appPrefsProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public BroadcastReceiver get() {
    // The result is typed only as BroadcastReceiver here, so callers see none of the concrete
    // receiver's own methods.
    return provideReferrerReceiver(module, appPrefsProvider.get());
  }

  public static BaseApplicationModule_ProvideReferrerReceiverFactory create(
      BaseApplicationModule module, Provider<AppPrefs> appPrefsProvider) {
    return new BaseApplicationModule_ProvideReferrerReceiverFactory(module, appPrefsProvider);
  }

  public static BroadcastReceiver provideReferrerReceiver(BaseApplicationModule instance,
      AppPrefs appPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferrerReceiver(appPrefs));
  }
}
