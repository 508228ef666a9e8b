/*
 * Supplies a JiraMentionProvider to the Dagger graph. It does this by passing a user remote data
 * source and an RxJava Scheduler, each taken from an injected provider, to
 * IssueModule.provideJiraMentionRepository. Each get() resolves both dependencies again and goes
 * through the static helper, which rejects a null result. The factory caches nothing, so whether
 * callers share one instance depends on how the component wraps this factory.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideJiraMentionRepositoryFactory implements Factory<JiraMentionProvider> {
    private final IssueModule module;

    private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    public IssueModule_ProvideJiraMentionRepositoryFactory(IssueModule module, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.module = module;
        this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public JiraMentionProvider get() {
        // Dependencies are resolved in argument order, data source first and scheduler second.
        // They then go to the static helper, so the null check lives in one place for both get()
        // and direct callers.
        return provideJiraMentionRepository(module, userRemoteDataSourceProvider.get(), ioSchedulerProvider.get());
    }

    public static IssueModule_ProvideJiraMentionRepositoryFactory create(IssueModule module, Provider<UserRemoteDataSource> userRemoteDataSourceProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new IssueModule_ProvideJiraMentionRepositoryFactory(module, userRemoteDataSourceProvider, ioSchedulerProvider);
    }

    /**
     * Proxies {@link IssueModule#provideJiraMentionRepository(UserRemoteDataSource, Scheduler)}.
     */
    public static JiraMentionProvider provideJiraMentionRepository(IssueModule instance, UserRemoteDataSource userRemoteDataSource, Scheduler ioScheduler) {
        return Preconditions.checkNotNullFromProvides(instance.provideJiraMentionRepository(userRemoteDataSource, ioScheduler));
    }
}
