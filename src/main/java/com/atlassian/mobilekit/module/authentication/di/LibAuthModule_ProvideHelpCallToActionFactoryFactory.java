/*
 * Assembles a HelpCallToActionFactory from a HelpState and a DisableHelpCtaExperiment by passing
 * both to LibAuthModule.provideHelpCallToActionFactory. Each input has its own provider, and those
 * providers are resolved only inside get(): HelpState first, then the experiment. The module's
 * result then passes a non-null check. Nothing is cached between calls by this class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.help.HelpState;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies HelpCallToActionFactory through LibAuthModule.provideHelpCallToActionFactory; a new call on each get().
 */
public final class LibAuthModule_ProvideHelpCallToActionFactoryFactory implements Factory<HelpCallToActionFactory> {
  private final LibAuthModule module;

  /**
   * Held as a Provider so the HelpState is obtained at each get() call, not once when the factory
   * is built.
   */
  private final Provider<HelpState> helpStateProvider;

  /**
   * Resolved lazily like helpStateProvider; the experiment object reaching the module is whatever
   * this provider yields at call time.
   */
  private final Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider;

  public LibAuthModule_ProvideHelpCallToActionFactoryFactory(LibAuthModule module, Provider<HelpState> helpStateProvider, Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    this.module = module;
    this.helpStateProvider = helpStateProvider;
    this.disableHelpCtaExperimentProvider = disableHelpCtaExperimentProvider;
  }

  @Override
  public HelpCallToActionFactory get() {
    // Arguments are evaluated left to right, so helpStateProvider runs before
    // disableHelpCtaExperimentProvider; an exception from either stops the call before the module
    // runs.
    return provideHelpCallToActionFactory(module, helpStateProvider.get(), disableHelpCtaExperimentProvider.get());
  }

  public static LibAuthModule_ProvideHelpCallToActionFactoryFactory create(LibAuthModule module, Provider<HelpState> helpStateProvider, Provider<DisableHelpCtaExperiment> disableHelpCtaExperimentProvider) {
    // Only stores the three references; no provider is invoked during creation.
    return new LibAuthModule_ProvideHelpCallToActionFactoryFactory(module, helpStateProvider, disableHelpCtaExperimentProvider);
  }

  public static HelpCallToActionFactory provideHelpCallToActionFactory(LibAuthModule instance, HelpState helpState, DisableHelpCtaExperiment disableHelpCtaExperiment) {
    // A null HelpCallToActionFactory from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCallToActionFactory(helpState, disableHelpCtaExperiment));
  }
}
