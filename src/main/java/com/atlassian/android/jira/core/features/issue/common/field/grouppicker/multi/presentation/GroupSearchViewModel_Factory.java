/*
 * Holds the injected parts of a GroupSearchViewModel, the search use case and a debounce value,
 * and joins them with two group lists that the caller supplies when it asks for a view model. It
 * does not implement Dagger's Factory because those lists are only known at call time;
 * GroupSearchViewModel_Factory_Impl wraps it to expose GroupSearchViewModel.Factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.SearchGroupsUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group;

import java.util.List;

import javax.inject.Provider;

public final class GroupSearchViewModel_Factory {
  private final Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  /**
   * A boxed Long; it is unboxed to long when passed to newInstance, so a null value throws a
   * NullPointerException in get.
   */
  private final Provider<Long> debounceProvider;

  public GroupSearchViewModel_Factory(Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<Long> debounceProvider) {
    this.searchGroupsUseCaseProvider = searchGroupsUseCaseProvider;
    this.debounceProvider = debounceProvider;
  }

  /**
   * Both providers are read again on every call; the lists go to the constructor in the order
   * current, then initial, exactly as given.
   */
  public GroupSearchViewModel get(List<Group> currentGroups, List<Group> initialGroups) {
    return newInstance(searchGroupsUseCaseProvider.get(), currentGroups, initialGroups, debounceProvider.get());
  }

  public static GroupSearchViewModel_Factory create(
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider, Provider<Long> debounceProvider) {
    return new GroupSearchViewModel_Factory(searchGroupsUseCaseProvider, debounceProvider);
  }

  public static GroupSearchViewModel newInstance(SearchGroupsUseCase searchGroupsUseCase,
      List<Group> currentGroups, List<Group> initialGroups, long debounce) {
    return new GroupSearchViewModel(searchGroupsUseCase, currentGroups, initialGroups, debounce);
  }
}
