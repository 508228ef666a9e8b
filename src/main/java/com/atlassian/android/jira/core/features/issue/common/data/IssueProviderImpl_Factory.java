/*
 * Builds IssueProviderImpl objects for Dagger from ten dependencies: REST and database issue
 * clients, a local comment source, remote and local issue sources, a create-issue remote source, a
 * clock, a database field transformer, an IO coroutine dispatcher, and a set of issue-updated
 * workers. The constructor and create() only store the providers; nothing is resolved until get().
 * Each get() then resolves every provider once, in constructor order, and passes the results to
 * newInstance, which calls the IssueProviderImpl constructor. So each get() returns a new
 * IssueProviderImpl.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient;
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.feature.issue.common.data.IssueUpdatedWorker;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IssueProviderImpl_Factory implements Factory<IssueProviderImpl> {
    /**
     * Holds the provider of RestIssueClient; its resolved value reaches the constructor as the
     * restClient argument.
     */
    private final Provider<RestIssueClient> restProvider;

    private final Provider<DbIssueClient> dbIssueClientProvider;

    private final Provider<CommentLocalDataSource> localCommentsProvider;

    private final Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider;

    private final Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

    private final Provider<CreateIssueRemoteDataSource> createIssueRemoteDataSourceProvider;

    /**
     * Supplies a DateTimeProvider, which newInstance passes on as the clock argument.
     */
    private final Provider<DateTimeProvider> clockProvider;

    private final Provider<DbIssueFieldTransformer> dbIssueFieldTransformerProvider;

    /**
     * Yields the CoroutineDispatcher handed to IssueProviderImpl as ioDispatcher; which dispatcher
     * it is depends on the binding behind this provider.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * Yields a Set of IssueUpdatedWorker; the set given to IssueProviderImpl is whatever this
     * provider returns on that get() call, and it may be empty.
     */
    private final Provider<Set<IssueUpdatedWorker>> issueUpdatedWorkersProvider;

    public IssueProviderImpl_Factory(Provider<RestIssueClient> restProvider,
            Provider<DbIssueClient> dbIssueClientProvider,
            Provider<CommentLocalDataSource> localCommentsProvider,
            Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider,
            Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
            Provider<CreateIssueRemoteDataSource> createIssueRemoteDataSourceProvider,
            Provider<DateTimeProvider> clockProvider,
            Provider<DbIssueFieldTransformer> dbIssueFieldTransformerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<Set<IssueUpdatedWorker>> issueUpdatedWorkersProvider) {
        this.restProvider = restProvider;
        this.dbIssueClientProvider = dbIssueClientProvider;
        this.localCommentsProvider = localCommentsProvider;
        this.issueRemoteDataSourceProvider = issueRemoteDataSourceProvider;
        this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
        this.createIssueRemoteDataSourceProvider = createIssueRemoteDataSourceProvider;
        this.clockProvider = clockProvider;
        this.dbIssueFieldTransformerProvider = dbIssueFieldTransformerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.issueUpdatedWorkersProvider = issueUpdatedWorkersProvider;
    }

    @Override
    public IssueProviderImpl get() {
        // All ten providers are resolved in a single call. If any one of them throws, no
        // IssueProviderImpl is built. The argument order must match newInstance exactly, and
        // several of the arguments would still type-check if swapped only when their types
        // coincide.
        return newInstance(restProvider.get(), dbIssueClientProvider.get(),
                localCommentsProvider.get(), issueRemoteDataSourceProvider.get(),
                issueLocalDataSourceProvider.get(), createIssueRemoteDataSourceProvider.get(),
                clockProvider.get(), dbIssueFieldTransformerProvider.get(),
                ioDispatcherProvider.get(), issueUpdatedWorkersProvider.get());
    }

    public static IssueProviderImpl_Factory create(Provider<RestIssueClient> restProvider,
            Provider<DbIssueClient> dbIssueClientProvider,
            Provider<CommentLocalDataSource> localCommentsProvider,
            Provider<IssueRemoteDataSource> issueRemoteDataSourceProvider,
            Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
            Provider<CreateIssueRemoteDataSource> createIssueRemoteDataSourceProvider,
            Provider<DateTimeProvider> clockProvider,
            Provider<DbIssueFieldTransformer> dbIssueFieldTransformerProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<Set<IssueUpdatedWorker>> issueUpdatedWorkersProvider) {
        return new IssueProviderImpl_Factory(restProvider, dbIssueClientProvider,
                localCommentsProvider, issueRemoteDataSourceProvider, issueLocalDataSourceProvider,
                createIssueRemoteDataSourceProvider, clockProvider, dbIssueFieldTransformerProvider,
                ioDispatcherProvider, issueUpdatedWorkersProvider);
    }

    /**
     * Lets callers build the provider straight from ready objects, bypassing Provider wrappers;
     * parameter names here drop the Provider suffix, for example clockProvider becomes clock.
     */
    public static IssueProviderImpl newInstance(RestIssueClient restClient,
            DbIssueClient dbIssueClient,
            CommentLocalDataSource localComments,
            IssueRemoteDataSource issueRemoteDataSource,
            IssueLocalDataSource issueLocalDataSource,
            CreateIssueRemoteDataSource createIssueRemoteDataSource, DateTimeProvider clock,
            DbIssueFieldTransformer dbIssueFieldTransformer, CoroutineDispatcher ioDispatcher,
            Set<IssueUpdatedWorker> issueUpdatedWorkers) {
        return new IssueProviderImpl(restClient, dbIssueClient, localComments, issueRemoteDataSource,
                issueLocalDataSource, createIssueRemoteDataSource, clock, dbIssueFieldTransformer,
                ioDispatcher, issueUpdatedWorkers);
    }
}
