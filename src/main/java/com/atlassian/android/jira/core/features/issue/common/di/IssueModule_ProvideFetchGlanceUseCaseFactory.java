/*
 * Produces a FetchIFrame by passing a DefaultFetchIFrame from its provider to the issue module's
 * provideFetchGlanceUseCase. Whatever the method name suggests, the bound output type is
 * FetchIFrame, and consumers request it by that type. Every get call repeats the provider lookup
 * and the module call.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.DefaultFetchIFrame;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIFrame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFetchGlanceUseCaseFactory implements Factory<FetchIFrame> {
  private final IssueModule module;

  private final Provider<DefaultFetchIFrame> defaultFetchIFrameProvider;

  public IssueModule_ProvideFetchGlanceUseCaseFactory(IssueModule module,
      Provider<DefaultFetchIFrame> defaultFetchIFrameProvider) {
    this.module = module;
    this.defaultFetchIFrameProvider = defaultFetchIFrameProvider;
  }

  @Override
  public FetchIFrame get() {
    return provideFetchGlanceUseCase(module, defaultFetchIFrameProvider.get());
  }

  public static IssueModule_ProvideFetchGlanceUseCaseFactory create(IssueModule module,
      Provider<DefaultFetchIFrame> defaultFetchIFrameProvider) {
    return new IssueModule_ProvideFetchGlanceUseCaseFactory(module, defaultFetchIFrameProvider);
  }

  public static FetchIFrame provideFetchGlanceUseCase(IssueModule instance,
      DefaultFetchIFrame defaultFetchIFrame) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchGlanceUseCase(defaultFetchIFrame));
  }
}
