/*
 * Creates a PreferenceStore for the graph from an Android Context. get() obtains a Context from
 * contextProvider, then the static providesPreferenceStore passes it to
 * AuthAndroidModule.providesPreferenceStore; nothing is kept between calls.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreferenceStore through AuthAndroidModule.providesPreferenceStore; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesPreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AuthAndroidModule module;

  /**
   * Asked for a Context each time get() runs.
   */
  private final Provider<Context> contextProvider;

  public AuthAndroidModule_ProvidesPreferenceStoreFactory(AuthAndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return providesPreferenceStore(module, contextProvider.get());
  }

  public static AuthAndroidModule_ProvidesPreferenceStoreFactory create(AuthAndroidModule module, Provider<Context> contextProvider) {
    return new AuthAndroidModule_ProvidesPreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providesPreferenceStore(AuthAndroidModule instance, Context context) {
    // Null from the module becomes a NullPointerException here, so callers never see a null store.
    return Preconditions.checkNotNullFromProvides(instance.providesPreferenceStore(context));
  }
}
