/*
 * Creates DefaultIssueSearchViewModel instances from 25 providers. They cover twelve picker or
 * search view models, then analytics, JQL generation, filter create and edit use cases, search,
 * tooltip, issue prefetch, error handling, two configuration objects, two strings and a Filter.
 * The constructor and create only store providers, and no dependency is resolved until get runs.
 * get asks every provider once and passes the results by position through newInstance to the view
 * model constructor. Parameter order is the only link between a provider and its constructor
 * argument, so the four parameter lists here must stay in the same order.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import com.atlassian.android.jira.core.features.search.assignee.presentation.DefaultAssigneePickerViewModel;
import com.atlassian.android.jira.core.features.search.component.presentation.DefaultComponentSearchViewModel;
import com.atlassian.android.jira.core.features.search.data.SearchJQLGenerator;
import com.atlassian.android.jira.core.features.search.epic.presentation.DefaultEpicFilterViewModel;
import com.atlassian.android.jira.core.features.search.issuetype.presentation.DefaultIssueSearchTypePickerViewModel;
import com.atlassian.android.jira.core.features.search.label.presentation.DefaultLabelPickerViewModel;
import com.atlassian.android.jira.core.features.search.orderby.presentation.DefaultOrderByPickerViewModel;
import com.atlassian.android.jira.core.features.search.project.presentation.DefaultIssueSearchProjectPickerViewModel;
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerViewModelImpl;
import com.atlassian.android.jira.core.features.search.resolution.presentation.DefaultResolutionPickerViewModel;
import com.atlassian.android.jira.core.features.search.sprint.presentation.DefaultSprintPickerViewModel;
import com.atlassian.android.jira.core.features.search.status.presentation.DefaultStatusPickerViewModel;
import com.atlassian.android.jira.core.features.search.versions.presentation.DefaultVersionSearchViewModel;
import com.atlassian.jira.feature.backlog.impl.presentation.filter.IssueSearchJqlDiscoverabilityExperimentConfig;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.jira.feature.issue.filter.AdvancedSearchTooltipUseCase;
import com.atlassian.jira.feature.issue.filter.CreateFilterUseCase;
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase;
import com.atlassian.android.jira.core.features.filter.data.Filter;
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig;
import com.atlassian.jira.feature.issue.search.SearchProvider;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} can be used to create instances of {@link DefaultIssueSearchViewModel}.
 */
public final class DefaultIssueSearchViewModel_Factory implements Factory<DefaultIssueSearchViewModel> {
  /**
   * First of the twelve child view model providers. get asks each of them for an instance on every
   * call, so whether the search view model shares a child with other screens depends only on how
   * that provider is bound.
   */
  private final Provider<DefaultIssueSearchProjectPickerViewModel> projectSearchProvider;

  private final Provider<DefaultLabelPickerViewModel> labelSearchProvider;

  private final Provider<DefaultAssigneePickerViewModel> assigneeSearchProvider;

  private final Provider<DefaultIssueSearchTypePickerViewModel> issueTypesSearchProvider;

  private final Provider<DefaultOrderByPickerViewModel> orderByViewModelProvider;

  private final Provider<DefaultResolutionPickerViewModel> resolutionViewModelProvider;

  private final Provider<DefaultStatusPickerViewModel> statusViewModelProvider;

  private final Provider<DefaultVersionSearchViewModel> versionsSearchViewModelProvider;

  private final Provider<DefaultEpicFilterViewModel> epicFilterViewModelProvider;

  private final Provider<DefaultSprintPickerViewModel> sprintPickerViewModelProvider;

  private final Provider<ReporterPickerViewModelImpl> reporterSearchImplProvider;

  private final Provider<DefaultComponentSearchViewModel> componentSearchViewModelProvider;

  /**
   * Its instances can come from IssueSearchAnalytics_Factory in this package, which combines a
   * JiraUserEventTracker and a FilterIssuesTracker. Like every other field, it is asked once per
   * get.
   */
  private final Provider<IssueSearchAnalytics> analyticsProvider;

  private final Provider<SearchJQLGenerator> jqlGeneratorProvider;

  private final Provider<CreateFilterUseCase> createFilterUseCaseProvider;

  private final Provider<EditFilterUseCase> editFilterUseCaseProvider;

  /**
   * Despite its name, this field is a Provider of SearchProvider, and get calls get on it to
   * obtain the SearchProvider object itself.
   */
  private final Provider<SearchProvider> searchProvider;

  private final Provider<AdvancedSearchTooltipUseCase> advancedSearchTooltipUseCaseProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<IssueSearchJqlDiscoverabilityExperimentConfig> issueSearchJqlDiscoverabilityExperimentConfigProvider;

  private final Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider;

  /**
   * srcScreenProvider and issueSearchJqlProvider share the type Provider<String>. Swapping them in
   * any argument list still compiles but hands each string to the other parameter, because only
   * position keeps them apart.
   */
  private final Provider<String> srcScreenProvider;

  /**
   * Provider for the Filter argument, which sits between the two string providers in every
   * argument list.
   */
  private final Provider<Filter> filterProvider;

  private final Provider<String> issueSearchJqlProvider;

  /**
   * Stores the providers without calling them, so building the factory cannot fail on a missing
   * dependency. A null provider shows up only as a NullPointerException from get.
   */
  public DefaultIssueSearchViewModel_Factory(
      Provider<DefaultIssueSearchProjectPickerViewModel> projectSearchProvider,
      Provider<DefaultLabelPickerViewModel> labelSearchProvider,
      Provider<DefaultAssigneePickerViewModel> assigneeSearchProvider,
      Provider<DefaultIssueSearchTypePickerViewModel> issueTypesSearchProvider,
      Provider<DefaultOrderByPickerViewModel> orderByViewModelProvider,
      Provider<DefaultResolutionPickerViewModel> resolutionViewModelProvider,
      Provider<DefaultStatusPickerViewModel> statusViewModelProvider,
      Provider<DefaultVersionSearchViewModel> versionsSearchViewModelProvider,
      Provider<DefaultEpicFilterViewModel> epicFilterViewModelProvider,
      Provider<DefaultSprintPickerViewModel> sprintPickerViewModelProvider,
      Provider<ReporterPickerViewModelImpl> reporterSearchImplProvider,
      Provider<DefaultComponentSearchViewModel> componentSearchViewModelProvider,
      Provider<IssueSearchAnalytics> analyticsProvider,
      Provider<SearchJQLGenerator> jqlGeneratorProvider,
      Provider<CreateFilterUseCase> createFilterUseCaseProvider,
      Provider<EditFilterUseCase> editFilterUseCaseProvider,
      Provider<SearchProvider> searchProvider,
      Provider<AdvancedSearchTooltipUseCase> advancedSearchTooltipUseCaseProvider,
      Provider<PreFetchIssue> fetchIssueProvider, Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IssueSearchJqlDiscoverabilityExperimentConfig> issueSearchJqlDiscoverabilityExperimentConfigProvider,
      Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider,
      Provider<String> srcScreenProvider, Provider<Filter> filterProvider,
      Provider<String> issueSearchJqlProvider) {
    // Plain field copies in declaration order; no provider is invoked during construction.
    this.projectSearchProvider = projectSearchProvider;
    this.labelSearchProvider = labelSearchProvider;
    this.assigneeSearchProvider = assigneeSearchProvider;
    this.issueTypesSearchProvider = issueTypesSearchProvider;
    this.orderByViewModelProvider = orderByViewModelProvider;
    this.resolutionViewModelProvider = resolutionViewModelProvider;
    this.statusViewModelProvider = statusViewModelProvider;
    this.versionsSearchViewModelProvider = versionsSearchViewModelProvider;
    this.epicFilterViewModelProvider = epicFilterViewModelProvider;
    this.sprintPickerViewModelProvider = sprintPickerViewModelProvider;
    this.reporterSearchImplProvider = reporterSearchImplProvider;
    this.componentSearchViewModelProvider = componentSearchViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.jqlGeneratorProvider = jqlGeneratorProvider;
    this.createFilterUseCaseProvider = createFilterUseCaseProvider;
    this.editFilterUseCaseProvider = editFilterUseCaseProvider;
    this.searchProvider = searchProvider;
    this.advancedSearchTooltipUseCaseProvider = advancedSearchTooltipUseCaseProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.issueSearchJqlDiscoverabilityExperimentConfigProvider = issueSearchJqlDiscoverabilityExperimentConfigProvider;
    this.searchEndpointApiFeatureFlagConfigProvider = searchEndpointApiFeatureFlagConfigProvider;
    this.srcScreenProvider = srcScreenProvider;
    this.filterProvider = filterProvider;
    this.issueSearchJqlProvider = issueSearchJqlProvider;
  }

  /**
   * Each call resolves all 25 dependencies again and builds a new view model, and this factory
   * keeps no instance.
   */
  @Override
  public DefaultIssueSearchViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order. If one throws, the providers after it are not called and no view model is built.
    return newInstance(projectSearchProvider.get(), labelSearchProvider.get(), assigneeSearchProvider.get(), issueTypesSearchProvider.get(), orderByViewModelProvider.get(), resolutionViewModelProvider.get(), statusViewModelProvider.get(), versionsSearchViewModelProvider.get(), epicFilterViewModelProvider.get(), sprintPickerViewModelProvider.get(), reporterSearchImplProvider.get(), componentSearchViewModelProvider.get(), analyticsProvider.get(), jqlGeneratorProvider.get(), createFilterUseCaseProvider.get(), editFilterUseCaseProvider.get(), searchProvider.get(), advancedSearchTooltipUseCaseProvider.get(), fetchIssueProvider.get(), errorDelegateProvider.get(), issueSearchJqlDiscoverabilityExperimentConfigProvider.get(), searchEndpointApiFeatureFlagConfigProvider.get(), srcScreenProvider.get(), filterProvider.get(), issueSearchJqlProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, for callers that want the
   * factory as a value.
   */
  public static DefaultIssueSearchViewModel_Factory create(
      Provider<DefaultIssueSearchProjectPickerViewModel> projectSearchProvider,
      Provider<DefaultLabelPickerViewModel> labelSearchProvider,
      Provider<DefaultAssigneePickerViewModel> assigneeSearchProvider,
      Provider<DefaultIssueSearchTypePickerViewModel> issueTypesSearchProvider,
      Provider<DefaultOrderByPickerViewModel> orderByViewModelProvider,
      Provider<DefaultResolutionPickerViewModel> resolutionViewModelProvider,
      Provider<DefaultStatusPickerViewModel> statusViewModelProvider,
      Provider<DefaultVersionSearchViewModel> versionsSearchViewModelProvider,
      Provider<DefaultEpicFilterViewModel> epicFilterViewModelProvider,
      Provider<DefaultSprintPickerViewModel> sprintPickerViewModelProvider,
      Provider<ReporterPickerViewModelImpl> reporterSearchImplProvider,
      Provider<DefaultComponentSearchViewModel> componentSearchViewModelProvider,
      Provider<IssueSearchAnalytics> analyticsProvider,
      Provider<SearchJQLGenerator> jqlGeneratorProvider,
      Provider<CreateFilterUseCase> createFilterUseCaseProvider,
      Provider<EditFilterUseCase> editFilterUseCaseProvider,
      Provider<SearchProvider> searchProvider,
      Provider<AdvancedSearchTooltipUseCase> advancedSearchTooltipUseCaseProvider,
      Provider<PreFetchIssue> fetchIssueProvider, Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IssueSearchJqlDiscoverabilityExperimentConfig> issueSearchJqlDiscoverabilityExperimentConfigProvider,
      Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider,
      Provider<String> srcScreenProvider, Provider<Filter> filterProvider,
      Provider<String> issueSearchJqlProvider) {
    // Forwards the providers unchanged. A mismatch between this list and the constructor would
    // compile silently wherever neighbouring parameters share a type, as the two string providers
    // do.
    return new DefaultIssueSearchViewModel_Factory(projectSearchProvider, labelSearchProvider, assigneeSearchProvider, issueTypesSearchProvider, orderByViewModelProvider, resolutionViewModelProvider, statusViewModelProvider, versionsSearchViewModelProvider, epicFilterViewModelProvider, sprintPickerViewModelProvider, reporterSearchImplProvider, componentSearchViewModelProvider, analyticsProvider, jqlGeneratorProvider, createFilterUseCaseProvider, editFilterUseCaseProvider, searchProvider, advancedSearchTooltipUseCaseProvider, fetchIssueProvider, errorDelegateProvider, issueSearchJqlDiscoverabilityExperimentConfigProvider, searchEndpointApiFeatureFlagConfigProvider, srcScreenProvider, filterProvider, issueSearchJqlProvider);
  }

  /**
   * Builds the view model directly from ready values and uses no providers, so a caller can supply
   * dependencies it already holds.
   */
  public static DefaultIssueSearchViewModel newInstance(
      DefaultIssueSearchProjectPickerViewModel projectSearch,
      DefaultLabelPickerViewModel labelSearch,
      DefaultAssigneePickerViewModel assigneeSearch,
      DefaultIssueSearchTypePickerViewModel issueTypesSearch, DefaultOrderByPickerViewModel orderBy,
      DefaultResolutionPickerViewModel resolution, DefaultStatusPickerViewModel status,
      DefaultVersionSearchViewModel versionsSearch, DefaultEpicFilterViewModel epicFilter,
      DefaultSprintPickerViewModel sprintPicker, ReporterPickerViewModelImpl reporterSearchImpl,
      DefaultComponentSearchViewModel componentSearch, IssueSearchAnalytics analytics,
      SearchJQLGenerator jqlGenerator, CreateFilterUseCase createFilterUseCase,
      EditFilterUseCase editFilterUseCase, SearchProvider searchProvider,
      AdvancedSearchTooltipUseCase advancedSearchTooltipUseCase, PreFetchIssue fetchIssue,
      ErrorDelegate errorDelegate,
      IssueSearchJqlDiscoverabilityExperimentConfig issueSearchJqlDiscoverabilityExperimentConfig,
      SearchEndpointApiFeatureFlagConfig searchEndpointApiFeatureFlagConfig, String srcScreen,
      Filter filter, String issueSearchJql) {
    // Argument order must match the DefaultIssueSearchViewModel constructor. No checks or defaults
    // are applied here, so null values pass straight through.
    return new DefaultIssueSearchViewModel(projectSearch, labelSearch, assigneeSearch, issueTypesSearch, orderBy, resolution, status, versionsSearch, epicFilter, sprintPicker, reporterSearchImpl, componentSearch, analytics, jqlGenerator, createFilterUseCase, editFilterUseCase, searchProvider, advancedSearchTooltipUseCase, fetchIssue, errorDelegate, issueSearchJqlDiscoverabilityExperimentConfig, searchEndpointApiFeatureFlagConfig, srcScreen, filter, issueSearchJql);
  }
}
