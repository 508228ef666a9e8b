/*
 * Builds UserSearchViewModel instances from six dependencies: the search use case, an RxJava
 * Scheduler, the search parameters, the current Account, the already selected users and a debounce
 * length. get() resolves every provider when it is called and passes the values to newInstance,
 * which calls the view model constructor in the same argument order. The static create and
 * newInstance let callers either keep a reusable factory or build one view model directly from
 * values they already hold.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.SearchUsers;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserSearchViewModel_Factory implements Factory<UserSearchViewModel> {
    private final Provider<SearchUsers> searchUsersProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<UserSearchParams> userSearchParamsProvider;

    private final Provider<Account> accountProvider;

    private final Provider<List<User>> selectedUsersProvider;

    /**
     * This is a boxed Long, and get() unboxes it into newInstance's long parameter. A provider
     * returning null would therefore throw NullPointerException before the view model is built.
     */
    private final Provider<Long> debounceProvider;

    public UserSearchViewModel_Factory(
            Provider<SearchUsers> searchUsersProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<UserSearchParams> userSearchParamsProvider,
            Provider<Account> accountProvider,
            Provider<List<User>> selectedUsersProvider,
            Provider<Long> debounceProvider) {
        this.searchUsersProvider = searchUsersProvider;
        this.schedulerProvider = schedulerProvider;
        this.userSearchParamsProvider = userSearchParamsProvider;
        this.accountProvider = accountProvider;
        this.selectedUsersProvider = selectedUsersProvider;
        this.debounceProvider = debounceProvider;
    }

    @Override
    public UserSearchViewModel get() {
        return newInstance(
                searchUsersProvider.get(),
                schedulerProvider.get(),
                userSearchParamsProvider.get(),
                accountProvider.get(),
                selectedUsersProvider.get(),
                debounceProvider.get());
    }

    public static UserSearchViewModel_Factory create(
            Provider<SearchUsers> searchUsersProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<UserSearchParams> userSearchParamsProvider,
            Provider<Account> accountProvider,
            Provider<List<User>> selectedUsersProvider,
            Provider<Long> debounceProvider) {
        return new UserSearchViewModel_Factory(
                searchUsersProvider,
                schedulerProvider,
                userSearchParamsProvider,
                accountProvider,
                selectedUsersProvider,
                debounceProvider);
    }

    /**
     * Takes values rather than providers. The accountProvider value arrives here as currentAccount
     * and the debounce arrives as debounceWindow.
     */
    public static UserSearchViewModel newInstance(
            SearchUsers searchUsers,
            Scheduler scheduler,
            UserSearchParams userSearchParams,
            Account currentAccount,
            List<User> selectedUsers,
            long debounceWindow) {
        return new UserSearchViewModel(
                searchUsers,
                scheduler,
                userSearchParams,
                currentAccount,
                selectedUsers,
                debounceWindow);
    }
}
