/*
 * Turns a NativeEditorConfig into the full-page NativeEditorConfiguration through
 * JiraEditorModule.provideFullPageEditorConfig. The compact configuration factory in this package
 * takes a value of this type as its full-page input.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.configuration.NativeEditorConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideFullPageEditorConfigFactory implements Factory<NativeEditorConfiguration> {
  private final JiraEditorModule module;

  private final Provider<NativeEditorConfig> nativeEditorConfigProvider;

  public JiraEditorModule_ProvideFullPageEditorConfigFactory(JiraEditorModule module,
      Provider<NativeEditorConfig> nativeEditorConfigProvider) {
    this.module = module;
    this.nativeEditorConfigProvider = nativeEditorConfigProvider;
  }

  @Override
  public NativeEditorConfiguration get() {
    // Resolves the NativeEditorConfig afresh on each call; this class keeps no copy of the
    // configuration it produced.
    return provideFullPageEditorConfig(module, nativeEditorConfigProvider.get());
  }

  public static JiraEditorModule_ProvideFullPageEditorConfigFactory create(JiraEditorModule module,
      Provider<NativeEditorConfig> nativeEditorConfigProvider) {
    return new JiraEditorModule_ProvideFullPageEditorConfigFactory(module, nativeEditorConfigProvider);
  }

  public static NativeEditorConfiguration provideFullPageEditorConfig(JiraEditorModule instance,
      NativeEditorConfig nativeEditorConfig) {
    // A null from the module becomes a NullPointerException, so dependants never see a null
    // configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideFullPageEditorConfig(nativeEditorConfig));
  }
}
