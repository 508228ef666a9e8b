package com.atlassian.android.jira.core.common.internal.util.error;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads the Account provider again, so every logger holds whatever account the provider
 * returns at that moment.
 */
public final class UserErrorEventLogger_Factory implements Factory<UserErrorEventLogger> {
    private final Provider<Account> accountProvider;

    public UserErrorEventLogger_Factory(
            Provider<Account> accountProvider) {
        this.accountProvider = accountProvider;
    }

    @Override
    public UserErrorEventLogger get() {
        return newInstance(accountProvider.get());
    }

    /**
     * Create a factory for {@link UserErrorEventLogger}.
     *
     * @param accountProvider provider of the {@link Account}.
     * @return A factory for {@link UserErrorEventLogger}.
     */
    public static UserErrorEventLogger_Factory create(
            Provider<Account> accountProvider) {
        return new UserErrorEventLogger_Factory(accountProvider);
    }

    /**
     * Create an instance of {@link UserErrorEventLogger}.
     *
     * @param account the {@link Account} to use.
     * @return An instance of {@link UserErrorEventLogger}.
     */
    public static UserErrorEventLogger newInstance(Account account) {
        // A new logger is built on every call. Nothing here reuses an earlier one.
        return new UserErrorEventLogger(account);
    }
}
