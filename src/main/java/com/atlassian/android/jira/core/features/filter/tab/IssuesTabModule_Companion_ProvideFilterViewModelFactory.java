/*
 * Supplies the IssuesTabViewModel binding for Dagger by delegating to
 * IssuesTabModule.Companion.provideFilterViewModel. That method receives the fragment and a
 * ViewModelProvider.Factory. get fetches both from their providers on every call and passes them
 * straight through.
 */
package com.atlassian.android.jira.core.features.filter.tab;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesTabModule_Companion_ProvideFilterViewModelFactory implements Factory<IssuesTabViewModel> {
  /**
   * The fragment is itself a dependency, so this binding only resolves in a graph where the
   * IssuesTabFragment instance is bound, such as its injector subcomponent.
   */
  private final Provider<IssuesTabFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public IssuesTabModule_Companion_ProvideFilterViewModelFactory(
      Provider<IssuesTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IssuesTabViewModel get() {
    return provideFilterViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static IssuesTabModule_Companion_ProvideFilterViewModelFactory create(
      Provider<IssuesTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new IssuesTabModule_Companion_ProvideFilterViewModelFactory(fragmentProvider, factoryProvider);
  }

  /**
   * Static, so a component can call it directly with values it already holds and skip the factory
   * object.
   */
  public static IssuesTabViewModel provideFilterViewModel(IssuesTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // The binding is not marked nullable, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(IssuesTabModule.Companion.provideFilterViewModel(fragment, factory));
  }
}
