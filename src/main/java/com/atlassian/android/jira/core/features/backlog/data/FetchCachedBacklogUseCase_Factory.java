/*
 * Builds FetchCachedBacklogUseCase objects by resolving a FetchBacklogUseCase and a Memorizer from
 * providers and passing both to its constructor. The providers are stored at create time and read
 * only inside get, so nothing is resolved until an instance is requested.
 */
package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.features.issue.common.data.Memorizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory providing instances of {@link FetchCachedBacklogUseCase}.
 *
 */
public final class FetchCachedBacklogUseCase_Factory implements Factory<FetchCachedBacklogUseCase> {
  private final Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider;
  private final Provider<Memorizer> memorizerProvider;

  public FetchCachedBacklogUseCase_Factory(
      Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider,
      Provider<Memorizer> memorizerProvider) {
    this.fetchBacklogUseCaseProvider = fetchBacklogUseCaseProvider;
    this.memorizerProvider = memorizerProvider;
  }

  @Override
  public FetchCachedBacklogUseCase get() {
    // Java evaluates arguments left to right, so the use case is resolved before the memorizer.
    // This matches the order that newInstance and the constructor expect.
    return newInstance(fetchBacklogUseCaseProvider.get(), memorizerProvider.get());
  }

  public static FetchCachedBacklogUseCase_Factory create(
      Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider,
      Provider<Memorizer> memorizerProvider) {
    return new FetchCachedBacklogUseCase_Factory(fetchBacklogUseCaseProvider, memorizerProvider);
  }

  public static FetchCachedBacklogUseCase newInstance(
      FetchBacklogUseCase fbuc,
      Memorizer memorizer) {
    return new FetchCachedBacklogUseCase(fbuc, memorizer);
  }
}
