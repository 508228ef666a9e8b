/*
 * Creates SettingsViewModel from a SettingsScreenModel provider. It asks the provider for a model
 * on each get(), so every view model is built around whatever model the binding returns.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation;

import com.atlassian.android.jira.core.features.settings.general.model.SettingsScreenModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Typed as SettingsScreenModel rather than DefaultSettingsScreenModel, so the concrete model is
   * decided by the graph's binding.
   */
  private final Provider<SettingsScreenModel> modelProvider;

  public SettingsViewModel_Factory(Provider<SettingsScreenModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsScreenModel> modelProvider) {
    return new SettingsViewModel_Factory(modelProvider);
  }

  public static SettingsViewModel newInstance(SettingsScreenModel model) {
    return new SettingsViewModel(model);
  }
}
