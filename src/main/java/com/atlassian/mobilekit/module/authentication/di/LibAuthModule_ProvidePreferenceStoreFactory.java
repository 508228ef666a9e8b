/*
 * Builds a PreferenceStore by passing an Android Context from contextProvider into
 * LibAuthModule.providePreferenceStore. The Context is looked up only when get() runs, not when
 * the factory is created.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreferenceStore through LibAuthModule.providePreferenceStore; a new call on each get().
 */
public final class LibAuthModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final LibAuthModule module;

  /**
   * A Provider, so the Context is fetched per get() call, for example from a ProvideContextFactory
   * instance.
   */
  private final Provider<Context> contextProvider;

  public LibAuthModule_ProvidePreferenceStoreFactory(LibAuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // The Context is resolved first; a failure there stops the call before the module runs.
    return providePreferenceStore(module, contextProvider.get());
  }

  public static LibAuthModule_ProvidePreferenceStoreFactory create(LibAuthModule module, Provider<Context> contextProvider) {
    return new LibAuthModule_ProvidePreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providePreferenceStore(LibAuthModule instance, Context context) {
    // A null PreferenceStore from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(context));
  }
}
