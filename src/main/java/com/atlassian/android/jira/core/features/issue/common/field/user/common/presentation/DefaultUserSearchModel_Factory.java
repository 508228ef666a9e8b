/*
 * Dagger factory that builds a DefaultUserSearchModel from five providers: a user search, an
 * RxJava scheduler, the list of already selected users, the account and the search parameters.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.common.account.model.User;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultUserSearchModel_Factory implements Factory<DefaultUserSearchModel> {
  private final Provider<SearchUsers> searchUsersProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Supplies the selected-user list handed straight to the model's constructor; this factory does
   * not copy or check it.
   */
  private final Provider<List<User>> selectedUsersProvider;

  private final Provider<Account> accountProvider;

  private final Provider<UserSearchParams> userSearchParamsProvider;

  public DefaultUserSearchModel_Factory(Provider<SearchUsers> searchUsersProvider,
      Provider<Scheduler> schedulerProvider, Provider<List<User>> selectedUsersProvider,
      Provider<Account> accountProvider, Provider<UserSearchParams> userSearchParamsProvider) {
    this.searchUsersProvider = searchUsersProvider;
    this.schedulerProvider = schedulerProvider;
    this.selectedUsersProvider = selectedUsersProvider;
    this.accountProvider = accountProvider;
    this.userSearchParamsProvider = userSearchParamsProvider;
  }

  @Override
  public DefaultUserSearchModel get() {
    // Each call reads all five providers afresh and passes the values in constructor order, so a
    // scoped or unscoped provider decides whether models share dependencies.
    return newInstance(searchUsersProvider.get(), schedulerProvider.get(), selectedUsersProvider.get(), accountProvider.get(), userSearchParamsProvider.get());
  }

  /**
   * Builds a new factory each time; providers are stored as given and only read when get() runs.
   */
  public static DefaultUserSearchModel_Factory create(Provider<SearchUsers> searchUsersProvider,
      Provider<Scheduler> schedulerProvider, Provider<List<User>> selectedUsersProvider,
      Provider<Account> accountProvider, Provider<UserSearchParams> userSearchParamsProvider) {
    return new DefaultUserSearchModel_Factory(searchUsersProvider, schedulerProvider, selectedUsersProvider, accountProvider, userSearchParamsProvider);
  }

  /**
   * Lets callers build the model from ready values without providers, for example in tests.
   */
  public static DefaultUserSearchModel newInstance(SearchUsers searchUsers, Scheduler scheduler,
      List<User> selectedUsers, Account account, UserSearchParams userSearchParams) {
    return new DefaultUserSearchModel(searchUsers, scheduler, selectedUsers, account, userSearchParams);
  }
}
