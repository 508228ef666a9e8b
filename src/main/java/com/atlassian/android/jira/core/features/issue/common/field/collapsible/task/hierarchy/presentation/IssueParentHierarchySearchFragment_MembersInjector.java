/*
 * Hands a ViewModelProvider.Factory to an IssueParentHierarchySearchFragment that already exists.
 * The injector keeps only a provider. injectMembers resolves it at call time and passes the value
 * to the fragment's setViewModelFactory through the static helper, which can also be called
 * directly with a factory in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueParentHierarchySearchFragment_MembersInjector implements MembersInjector<IssueParentHierarchySearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IssueParentHierarchySearchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IssueParentHierarchySearchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueParentHierarchySearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueParentHierarchySearchFragment instance) {
    // The provider is read on every injection, so injecting two fragments asks it twice.
    injectSetViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectSetViewModelFactory(IssueParentHierarchySearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
