/*
 * Supplies a ViewModelProvider to Dagger by taking a ProfileFragment and a ViewModelFactory from
 * their providers and passing both to the companion method of ProfileFragmentModule. The class
 * keeps no cached result, so each get() reads both providers again and any reuse depends on the
 * providers given to the constructor or create.
 */
package com.atlassian.android.jira.core.features.profile.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.profile.ProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<ProfileFragment> fragmentProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public ProfileFragmentModule_Companion_ProvideViewModelProviderFactory(
      Provider<ProfileFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // The fragment is obtained before the factory, because Java evaluates arguments left to right.
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static ProfileFragmentModule_Companion_ProvideViewModelProviderFactory create(
      Provider<ProfileFragment> fragmentProvider, Provider<ViewModelFactory> factoryProvider) {
    return new ProfileFragmentModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(ProfileFragment fragment,
      ViewModelFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ProfileFragmentModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
