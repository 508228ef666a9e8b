/*
 * Creates FilterViewModelImpl instances for Dagger from five dependencies: a
 * FilterListScreenTracker, a GetFiltersUseCase, a SetFavouriteFiltersUseCase, an ErrorEventLogger
 * and a FilterResultTransformer. The constructor or create stores one provider per dependency. get
 * asks each provider for a value in that order and passes the values to newInstance, which calls
 * the view model constructor, so each get call builds a new view model.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase;
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker;
import com.atlassian.jira.feature.issue.filter.domain.FilterResultTransformer;
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModelImpl_Factory implements Factory<FilterViewModelImpl> {
  private final Provider<FilterListScreenTracker> trackerProvider;

  private final Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

  /**
   * The SetFavouriteFiltersUseCase type is also a dependency of FilterIssuesViewModelImpl_Factory.
   * Whether both view models get the same instance depends on how that type is bound, not on this
   * class.
   */
  private final Provider<SetFavouriteFiltersUseCase> setFavouriteFiltersUseCaseProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<FilterResultTransformer> filterResultTransformerProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public FilterViewModelImpl_Factory(Provider<FilterListScreenTracker> trackerProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<SetFavouriteFiltersUseCase> setFavouriteFiltersUseCaseProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<FilterResultTransformer> filterResultTransformerProvider) {
    this.trackerProvider = trackerProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
    this.setFavouriteFiltersUseCaseProvider = setFavouriteFiltersUseCaseProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.filterResultTransformerProvider = filterResultTransformerProvider;
  }

  @Override
  public FilterViewModelImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, once
    // each per call. The five types are all distinct, so a misordered argument fails to compile.
    return newInstance(trackerProvider.get(), getFiltersUseCaseProvider.get(), setFavouriteFiltersUseCaseProvider.get(), errorEventLoggerProvider.get(), filterResultTransformerProvider.get());
  }

  public static FilterViewModelImpl_Factory create(Provider<FilterListScreenTracker> trackerProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider,
      Provider<SetFavouriteFiltersUseCase> setFavouriteFiltersUseCaseProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<FilterResultTransformer> filterResultTransformerProvider) {
    return new FilterViewModelImpl_Factory(trackerProvider, getFiltersUseCaseProvider, setFavouriteFiltersUseCaseProvider, errorEventLoggerProvider, filterResultTransformerProvider);
  }

  /**
   * Takes resolved values directly and skips the providers entirely.
   */
  public static FilterViewModelImpl newInstance(FilterListScreenTracker tracker,
      GetFiltersUseCase getFiltersUseCase,
      SetFavouriteFiltersUseCase setFavouriteFiltersUseCase, ErrorEventLogger errorEventLogger,
      FilterResultTransformer filterResultTransformer) {
    // A plain constructor call, so no null check is needed on the result.
    return new FilterViewModelImpl(tracker, getFiltersUseCase, setFavouriteFiltersUseCase, errorEventLogger, filterResultTransformer);
  }
}
