/*
 * Supplies the SearchCmdbUseCase interface by taking a SearchCmdbUseCaseImpl from its provider and
 * passing it through CmdbModule.Companion.getSearchCmdbUseCase. Anything that asks the graph for
 * the interface receives whatever that module method returns for the implementation.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.di;

import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CmdbModule_Companion_GetSearchCmdbUseCaseFactory implements Factory<SearchCmdbUseCase> {
  private final Provider<SearchCmdbUseCaseImpl> instanceProvider;

  public CmdbModule_Companion_GetSearchCmdbUseCaseFactory(
      Provider<SearchCmdbUseCaseImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public SearchCmdbUseCase get() {
    return getSearchCmdbUseCase(instanceProvider.get());
  }

  public static CmdbModule_Companion_GetSearchCmdbUseCaseFactory create(
      Provider<SearchCmdbUseCaseImpl> instanceProvider) {
    return new CmdbModule_Companion_GetSearchCmdbUseCaseFactory(instanceProvider);
  }

  public static SearchCmdbUseCase getSearchCmdbUseCase(SearchCmdbUseCaseImpl instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the failure shows up here rather than later at the point where the use case is used.
    return Preconditions.checkNotNullFromProvides(CmdbModule.Companion.getSearchCmdbUseCase(instance));
  }
}
