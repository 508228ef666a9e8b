/*
 * Builds the IssueChildrenHierarchyField.Factory binding from twelve dependencies: two Schedulers,
 * the issue hierarchy and children hierarchy use cases, the project hierarchy level fetch and load
 * classes, the project issue repository, the issue provider, the create-meta use case, an error
 * delegate, an analytics tracker and a feature flag config. The constructor and create() only
 * store providers. get() resolves all twelve in a fixed order and passes them to
 * IssueModule.provideIssueChildrenHierarchyFieldFactory through the static helper, which
 * null-checks the result. Nothing is cached, so each get() runs every provider again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueChildrenHierarchyField;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueModule_ProvideIssueChildrenHierarchyFieldFactoryFactory implements Factory<IssueChildrenHierarchyField.Factory> {
    private final IssueModule module;

    /**
     * ioSchedulerProvider and mainSchedulerProvider share the type Provider<Scheduler>, so only
     * their position tells them apart. The io one is always passed before the main one.
     */
    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> mainSchedulerProvider;

    /**
     * The hierarchy dependencies come in fetch and load pairs: issue hierarchy versus children
     * hierarchy, and project levels fetch versus load. Each is held as its own provider, and this
     * declaration order is kept through the constructor, create(), get() and the module call.
     */
    private final Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider;

    private final Provider<LoadChildrenHierarchyUseCase> loadChildrenHierarchyUseCaseProvider;

    private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider;

    /**
     * Named loadProjectHierarchyLevelProvider, in the singular, while the helper's parameter is
     * loadProjectHierarchyLevels. Both hold a LoadProjectIssueTypeHierarchyLevels.
     */
    private final Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider;

    private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

    /**
     * This field is itself a Provider of an IssueProvider, so get() calls issueProvider.get() to
     * obtain the IssueProvider instance, not an issue.
     */
    private final Provider<IssueProvider> issueProvider;

    private final Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider;

    private final Provider<ErrorDelegate> errorDelegateProvider;

    /**
     * Supplies the JiraUserEventTracker that reaches the module as its analytics argument.
     */
    private final Provider<JiraUserEventTracker> analyticsProvider;

    private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

    /**
     * Takes providers rather than instances, so nothing is resolved until get() runs. Adding a
     * dependency means changing this signature, create(), get() and the static helper, all in the
     * same parameter order.
     */
    public IssueModule_ProvideIssueChildrenHierarchyFieldFactoryFactory(IssueModule module,
                                                                        Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
                                                                        Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
                                                                        Provider<LoadChildrenHierarchyUseCase> loadChildrenHierarchyUseCaseProvider,
                                                                        Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
                                                                        Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
                                                                        Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
                                                                        Provider<IssueProvider> issueProvider, Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
                                                                        Provider<ErrorDelegate> errorDelegateProvider,
                                                                        Provider<JiraUserEventTracker> analyticsProvider,
                                                                        Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
        this.module = module;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.fetchIssueHierarchyUseCaseProvider = fetchIssueHierarchyUseCaseProvider;
        this.loadChildrenHierarchyUseCaseProvider = loadChildrenHierarchyUseCaseProvider;
        this.fetchProjectHierarchyLevelsProvider = fetchProjectHierarchyLevelsProvider;
        this.loadProjectHierarchyLevelProvider = loadProjectHierarchyLevelProvider;
        this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
        this.issueProvider = issueProvider;
        this.getCreateMetaUseCaseProvider = getCreateMetaUseCaseProvider;
        this.errorDelegateProvider = errorDelegateProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
    }

    /**
     * Resolves the providers left to right in declaration order, then delegates. If any provider
     * throws, the module method is not called.
     */
    @Override
    public IssueChildrenHierarchyField.Factory get() {
        return provideIssueChildrenHierarchyFieldFactory(module, ioSchedulerProvider.get(), mainSchedulerProvider.get(), fetchIssueHierarchyUseCaseProvider.get(), loadChildrenHierarchyUseCaseProvider.get(), fetchProjectHierarchyLevelsProvider.get(), loadProjectHierarchyLevelProvider.get(), projectIssueRepositoryProvider.get(), issueProvider.get(), getCreateMetaUseCaseProvider.get(), errorDelegateProvider.get(), analyticsProvider.get(), viewIssueFeatureFlagConfigProvider.get());
    }

    /**
     * Static entry point that mirrors the constructor argument for argument. Reordering its
     * parameters without reordering the constructor's would swap the two Scheduler providers
     * without any compile error, since they share a type.
     */
    public static IssueModule_ProvideIssueChildrenHierarchyFieldFactoryFactory create(
            IssueModule module, Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
            Provider<LoadChildrenHierarchyUseCase> loadChildrenHierarchyUseCaseProvider,
            Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
            Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
            Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
            Provider<IssueProvider> issueProvider,
            Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
            Provider<ErrorDelegate> errorDelegateProvider,
            Provider<JiraUserEventTracker> analyticsProvider,
            Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
        return new IssueModule_ProvideIssueChildrenHierarchyFieldFactoryFactory(module, ioSchedulerProvider, mainSchedulerProvider, fetchIssueHierarchyUseCaseProvider, loadChildrenHierarchyUseCaseProvider, fetchProjectHierarchyLevelsProvider, loadProjectHierarchyLevelProvider, projectIssueRepositoryProvider, issueProvider, getCreateMetaUseCaseProvider, errorDelegateProvider, analyticsProvider, viewIssueFeatureFlagConfigProvider);
    }

    /**
     * Can be called directly with instances that are already resolved. The module's result goes
     * through checkNotNullFromProvides, which throws NullPointerException when it is null.
     */
    public static IssueChildrenHierarchyField.Factory provideIssueChildrenHierarchyFieldFactory(
            IssueModule module, Scheduler ioScheduler, Scheduler mainScheduler,
            FetchIssueHierarchyUseCase fetchIssueHierarchyUseCase,
            LoadChildrenHierarchyUseCase loadChildrenHierarchyUseCase,
            FetchProjectHierarchyLevels fetchProjectHierarchyLevels,
            LoadProjectIssueTypeHierarchyLevels loadProjectHierarchyLevels,
            ProjectIssueRepository projectIssueRepository, IssueProvider issueProvider,
            GetCreateMetaUseCase getCreateMetaUseCase, ErrorDelegate errorDelegate,
            JiraUserEventTracker analytics,
            ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueChildrenHierarchyFieldFactory(ioScheduler, mainScheduler, fetchIssueHierarchyUseCase, loadChildrenHierarchyUseCase, fetchProjectHierarchyLevels, loadProjectHierarchyLevels, projectIssueRepository, issueProvider, getCreateMetaUseCase, errorDelegate, analytics, viewIssueFeatureFlagConfig));
    }
}
