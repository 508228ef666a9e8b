/*
 * Binds IssueDao to what IssueModule.provideIssueDao returns for an IssueDaoImpl taken from
 * implProvider. The factory applies no scoping of its own.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDao;
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueDaoFactory implements Factory<IssueDao> {
    private final IssueModule module;

    private final Provider<IssueDaoImpl> implProvider;

    public IssueModule_ProvideIssueDaoFactory(IssueModule module, Provider<IssueDaoImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Requests an IssueDaoImpl again on every call. The factory itself holds no DAO.
     */
    @Override
    public IssueDao get() {
        return provideIssueDao(module, implProvider.get());
    }

    public static IssueModule_ProvideIssueDaoFactory create(IssueModule module,
            Provider<IssueDaoImpl> implProvider) {
        return new IssueModule_ProvideIssueDaoFactory(module, implProvider);
    }

    /**
     * Rejects a null DAO from the module method with NullPointerException.
     */
    public static IssueDao provideIssueDao(IssueModule module, IssueDaoImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueDao(impl));
    }
}
