/*
 * Builds a ViewModelProvider for a NotificationListFragment by passing the fragment and a
 * ViewModelFactory to a companion method of NotificationFragmentModule. get() resolves both
 * providers on each call and goes through the static provideViewModelProvider(). That method
 * rejects a null result with checkNotNullFromProvides. create() wraps the two providers in a new
 * factory.
 */
package com.atlassian.android.jira.core.features.notification.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationFragmentModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<NotificationListFragment> fragmentProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public NotificationFragmentModule_Companion_ProvideViewModelProviderFactory(
      Provider<NotificationListFragment> fragmentProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    // The fragment is resolved before the factory, matching parameter order. A new
    // ViewModelProvider is requested from the module on every call, and this class caches nothing.
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static NotificationFragmentModule_Companion_ProvideViewModelProviderFactory create(
      Provider<NotificationListFragment> fragmentProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new NotificationFragmentModule_Companion_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(NotificationListFragment fragment,
      ViewModelFactory factory) {
    // A null from the companion method throws here rather than reaching the code that injects the
    // ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(NotificationFragmentModule.Companion.provideViewModelProvider(fragment, factory));
  }
}
