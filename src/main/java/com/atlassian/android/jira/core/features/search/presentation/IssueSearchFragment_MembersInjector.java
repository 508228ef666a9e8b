/*
 * Fills three injected fields of an IssueSearchFragment: a dispatching Android injector, a search
 * UI provider and a view model. injectMembers resolves the providers in that order and writes each
 * value through a static helper that can also be called alone. The UI provider and the view model
 * are declared by their interface types, so the concrete classes come from whatever bindings
 * supply these providers.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel;
import com.atlassian.jira.feature.issue.filter.SearchUIProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} can be used to inject fields annotated by {@link javax.inject.Inject} in instances
 * of {@link IssueSearchFragment}.
 */
public final class IssueSearchFragment_MembersInjector implements MembersInjector<IssueSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Despite its name, this field is a Provider of SearchUIProvider, and injectMembers calls get on
   * it to obtain the SearchUIProvider object itself.
   */
  private final Provider<SearchUIProvider> searchUIProvider;

  /**
   * Typed to the IssueSearchViewModel interface, so the concrete view model is chosen by the
   * binding behind this provider, not here.
   */
  private final Provider<IssueSearchViewModel> viewModelProvider;

  public IssueSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchUIProvider> searchUIProvider, Provider<IssueSearchViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.searchUIProvider = searchUIProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IssueSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchUIProvider> searchUIProvider, Provider<IssueSearchViewModel> viewModelProvider) {
    return new IssueSearchFragment_MembersInjector(androidInjectorProvider, searchUIProvider, viewModelProvider);
  }

  /**
   * Every call asks all three providers again and overwrites the fields, so injecting the same
   * fragment twice replaces the earlier values. A provider that throws leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(IssueSearchFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSearchUIProvider(instance, searchUIProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment.androidInjector")
  public static void injectAndroidInjector(IssueSearchFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * The annotation string names the field assigned below, and it has to follow that field if the
   * field is renamed.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment.searchUIProvider")
  public static void injectSearchUIProvider(IssueSearchFragment instance,
      SearchUIProvider searchUIProvider) {
    instance.searchUIProvider = searchUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment.viewModel")
  public static void injectViewModel(IssueSearchFragment instance,
      IssueSearchViewModel viewModel) {
    // Direct field assignment, which works only because the field is visible from this package.
    instance.viewModel = viewModel;
  }
}
