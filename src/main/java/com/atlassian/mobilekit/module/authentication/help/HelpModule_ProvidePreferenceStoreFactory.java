/*
 * Adapts HelpModule.providePreferenceStore into a Factory. get() takes a Context from its provider
 * and passes it to the module, which wraps it in a SharedPreferenceStore. Nothing is cached here.
 */
package com.atlassian.mobilekit.module.authentication.help;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreferenceStore through HelpModule.providePreferenceStore; a new call on each get().
 */
public final class HelpModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final HelpModule module;

  private final Provider<Context> contextProvider;

  public HelpModule_ProvidePreferenceStoreFactory(HelpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return providePreferenceStore(module, contextProvider.get());
  }

  public static HelpModule_ProvidePreferenceStoreFactory create(HelpModule module, Provider<Context> contextProvider) {
    return new HelpModule_ProvidePreferenceStoreFactory(module, contextProvider);
  }

  public static PreferenceStore providePreferenceStore(HelpModule instance, Context context) {
    // Throws a NullPointerException instead of returning null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(context));
  }
}
