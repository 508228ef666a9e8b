package com.atlassian.android.jira.core.features.home;

import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchViewModel;
import com.atlassian.android.jira.core.features.home.presentation.HomeFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeUIProviderImpl_Factory implements Factory<HomeUIProviderImpl> {
  private final Provider<HomeFragment.Factory> homeFragmentFactoryProvider;

  private final Provider<GlobalSearchViewModel> globalSearchViewModelProvider;

  private HomeUIProviderImpl_Factory(Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<GlobalSearchViewModel> globalSearchViewModelProvider) {
    this.homeFragmentFactoryProvider = homeFragmentFactoryProvider;
    this.globalSearchViewModelProvider = globalSearchViewModelProvider;
  }

  @Override
  public HomeUIProviderImpl get() {
    return newInstance(homeFragmentFactoryProvider.get(), globalSearchViewModelProvider);
  }

  public static HomeUIProviderImpl_Factory create(
      Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<GlobalSearchViewModel> globalSearchViewModelProvider) {
    return new HomeUIProviderImpl_Factory(homeFragmentFactoryProvider, globalSearchViewModelProvider);
  }

  public static HomeUIProviderImpl newInstance(HomeFragment.Factory homeFragmentFactory,
      javax.inject.Provider<GlobalSearchViewModel> globalSearchViewModelProvider) {
    return new HomeUIProviderImpl(homeFragmentFactory, globalSearchViewModelProvider);
  }
}
