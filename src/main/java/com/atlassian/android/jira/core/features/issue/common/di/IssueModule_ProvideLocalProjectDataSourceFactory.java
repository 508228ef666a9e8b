/*
 * Binds ProjectLocalDataSource to a ProjectLocalDataSourceImpl through
 * IssueModule.provideLocalProjectDataSource. The construction path runs from get() to the static
 * helper to the module method, with a null check on the way out. State is limited to the module
 * and one provider, both fixed at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideLocalProjectDataSourceFactory implements Factory<ProjectLocalDataSource> {
    private final IssueModule module;

    /**
     * Provider of the concrete implementation that the module narrows to the interface type.
     */
    private final Provider<ProjectLocalDataSourceImpl> implProvider;

    public IssueModule_ProvideLocalProjectDataSourceFactory(IssueModule module, Provider<ProjectLocalDataSourceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public ProjectLocalDataSource get() {
        // The implementation is fetched on each call rather than stored in a field.
        return provideLocalProjectDataSource(module, implProvider.get());
    }

    public static IssueModule_ProvideLocalProjectDataSourceFactory create(IssueModule module, Provider<ProjectLocalDataSourceImpl> implProvider) {
        return new IssueModule_ProvideLocalProjectDataSourceFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#provideLocalProjectDataSource(ProjectLocalDataSourceImpl)}.
     */
    public static ProjectLocalDataSource provideLocalProjectDataSource(IssueModule instance, ProjectLocalDataSourceImpl impl) {
        // A null module result is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLocalProjectDataSource(impl));
    }
}
