/*
 * Writes LanguageSettingsFragment's viewModelFactory from a provider. injectMembers asks the
 * provider for a value on each call and assigns it straight to the fragment's lateinit field
 * through the static helper. That direct write only works while the field is visible to this
 * class.
 */
package com.atlassian.android.jira.core.features.settings.language.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingsFragment_MembersInjector implements MembersInjector<LanguageSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LanguageSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LanguageSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LanguageSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LanguageSettingsFragment instance) {
    // The provider is asked again for every fragment injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(LanguageSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
