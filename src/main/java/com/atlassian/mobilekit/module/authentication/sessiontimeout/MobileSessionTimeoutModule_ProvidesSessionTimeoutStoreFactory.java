/*
 * Gives Dagger the PreferenceStore binding. get() reads an Android Context from contextProvider,
 * and MobileSessionTimeoutModule.providesSessionTimeoutStore turns it into the store. The static
 * helper holds the module call and its null check so both can be used without an instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreferenceStore through MobileSessionTimeoutModule.providesSessionTimeoutStore; a new call on each get().
 */
public final class MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory implements Factory<PreferenceStore> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // The Context is read from its provider on every call before the module builds the store from
    // it.
    return providesSessionTimeoutStore(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory create(MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providesSessionTimeoutStore(MobileSessionTimeoutModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSessionTimeoutStore(context));
  }
}
