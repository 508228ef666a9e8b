/*
 * Supplies a PermissionDao by giving an AuthenticatedDelightDatabase to
 * IssueModule.providePermissionDao. get() resolves the database from its provider on each call and
 * passes it through the static helper, which calls the module and rejects null. The DAO is built
 * from that database, so it follows whichever database instance the provider returns when get()
 * runs.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePermissionDaoFactory implements Factory<PermissionDao> {
    private final IssueModule module;

    /**
     * Provider of the database the DAO is derived from; nothing here keeps a reference to the
     * resolved database.
     */
    private final Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider;

    public IssueModule_ProvidePermissionDaoFactory(IssueModule module, Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
        this.module = module;
        this.authenticatedDelightDatabaseProvider = authenticatedDelightDatabaseProvider;
    }

    @Override
    public PermissionDao get() {
        return providePermissionDao(module, authenticatedDelightDatabaseProvider.get());
    }

    public static IssueModule_ProvidePermissionDaoFactory create(IssueModule module, Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
        return new IssueModule_ProvidePermissionDaoFactory(module, authenticatedDelightDatabaseProvider);
    }

    /**
     * Proxies {@link IssueModule#providePermissionDao(AuthenticatedDelightDatabase)}.
     */
    public static PermissionDao providePermissionDao(IssueModule instance, AuthenticatedDelightDatabase authenticatedDelightDatabase) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionDao(authenticatedDelightDatabase));
    }
}
