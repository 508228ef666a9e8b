/*
 * Adapts HelpModule.provideHelpState into a Factory. get() asks the PreferenceHelpState provider
 * for an instance and hands it to the module. Any single-instance caching that @Singleton asks for
 * happens outside this class.
 */
package com.atlassian.mobilekit.module.authentication.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies HelpState through HelpModule.provideHelpState; a new call on each get().
 */
public final class HelpModule_ProvideHelpStateFactory implements Factory<HelpState> {
  private final HelpModule module;

  private final Provider<PreferenceHelpState> preferenceHelpStateProvider;

  public HelpModule_ProvideHelpStateFactory(HelpModule module, Provider<PreferenceHelpState> preferenceHelpStateProvider) {
    this.module = module;
    this.preferenceHelpStateProvider = preferenceHelpStateProvider;
  }

  @Override
  public HelpState get() {
    return provideHelpState(module, preferenceHelpStateProvider.get());
  }

  public static HelpModule_ProvideHelpStateFactory create(HelpModule module, Provider<PreferenceHelpState> preferenceHelpStateProvider) {
    return new HelpModule_ProvideHelpStateFactory(module, preferenceHelpStateProvider);
  }

  public static HelpState provideHelpState(HelpModule instance, PreferenceHelpState preferenceHelpState) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpState(preferenceHelpState));
  }
}
