package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetRecentIssuesUseCaseImpl_Factory implements Factory<GetRecentIssuesUseCaseImpl> {
  private final Provider<HomeRecentIssuesRepository> repositoryProvider;

  private GetRecentIssuesUseCaseImpl_Factory(
      Provider<HomeRecentIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentIssuesUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentIssuesUseCaseImpl_Factory create(
      Provider<HomeRecentIssuesRepository> repositoryProvider) {
    return new GetRecentIssuesUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetRecentIssuesUseCaseImpl newInstance(HomeRecentIssuesRepository repository) {
    return new GetRecentIssuesUseCaseImpl(repository);
  }
}
