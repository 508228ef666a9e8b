/*
 * Derives the compact editor's NativeEditorConfiguration from the full-page configuration plus the
 * NativeEditorConfig, via JiraEditorModule.provideCompactEditorConfig. get() resolves both
 * Providers on each call, full-page configuration first, so the full-page configuration is always
 * obtained before the compact one is built.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideCompactEditorConfigFactory implements Factory<NativeEditorConfiguration> {
  private final JiraEditorModule module;

  /**
   * Has the same type as this factory's product: the full-page value goes in as the first module
   * argument and the compact value is what comes back.
   */
  private final Provider<NativeEditorConfiguration> fullPageProvider;

  private final Provider<NativeEditorConfig> nativeEditorConfigProvider;

  public JiraEditorModule_ProvideCompactEditorConfigFactory(JiraEditorModule module,
      Provider<NativeEditorConfiguration> fullPageProvider,
      Provider<NativeEditorConfig> nativeEditorConfigProvider) {
    this.module = module;
    this.fullPageProvider = fullPageProvider;
    this.nativeEditorConfigProvider = nativeEditorConfigProvider;
  }

  @Override
  public NativeEditorConfiguration get() {
    return provideCompactEditorConfig(module, fullPageProvider.get(), nativeEditorConfigProvider.get());
  }

  public static JiraEditorModule_ProvideCompactEditorConfigFactory create(JiraEditorModule module,
      Provider<NativeEditorConfiguration> fullPageProvider,
      Provider<NativeEditorConfig> nativeEditorConfigProvider) {
    return new JiraEditorModule_ProvideCompactEditorConfigFactory(module, fullPageProvider, nativeEditorConfigProvider);
  }

  public static NativeEditorConfiguration provideCompactEditorConfig(JiraEditorModule instance,
      NativeEditorConfiguration fullPageEditorConfig, NativeEditorConfig nativeEditorConfig) {
    // A null compact configuration from the module ends in a NullPointerException rather than
    // being handed to dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideCompactEditorConfig(fullPageEditorConfig, nativeEditorConfig));
  }
}
