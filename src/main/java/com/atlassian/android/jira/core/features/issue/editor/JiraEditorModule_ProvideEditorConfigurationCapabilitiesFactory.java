/*
 * Supplies MiniEditorConfigurationCapabilities to Dagger by calling
 * provideEditorConfigurationCapabilities on a fixed JiraEditorModule with MobileFeatures from the
 * provider. The module is held for the factory's whole life, while MobileFeatures is fetched again
 * on each get(). The static method runs the same call without a factory.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.mobilekit.editor.mini.MiniEditorConfigurationCapabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideEditorConfigurationCapabilitiesFactory implements Factory<MiniEditorConfigurationCapabilities> {
  private final JiraEditorModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public JiraEditorModule_ProvideEditorConfigurationCapabilitiesFactory(JiraEditorModule module,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public MiniEditorConfigurationCapabilities get() {
    return provideEditorConfigurationCapabilities(module, mobileFeaturesProvider.get());
  }

  public static JiraEditorModule_ProvideEditorConfigurationCapabilitiesFactory create(
      JiraEditorModule module, Provider<MobileFeatures> mobileFeaturesProvider) {
    return new JiraEditorModule_ProvideEditorConfigurationCapabilitiesFactory(module, mobileFeaturesProvider);
  }

  public static MiniEditorConfigurationCapabilities provideEditorConfigurationCapabilities(
      JiraEditorModule instance, MobileFeatures mobileFeatures) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // neither get() nor this method ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEditorConfigurationCapabilities(mobileFeatures));
  }
}
