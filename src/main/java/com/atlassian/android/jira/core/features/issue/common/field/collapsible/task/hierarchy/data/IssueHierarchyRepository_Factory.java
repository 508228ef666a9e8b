package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local.LocalIssueHierarchyDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote.RemoteIssueHierarchyDataSource;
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
public final class IssueHierarchyRepository_Factory implements Factory<IssueHierarchyRepository> {
  private final Provider<LocalIssueHierarchyDataSource> localDataSourceProvider;

  private final Provider<RemoteIssueHierarchyDataSource> remoteDataSourceProvider;

  private IssueHierarchyRepository_Factory(
      Provider<LocalIssueHierarchyDataSource> localDataSourceProvider,
      Provider<RemoteIssueHierarchyDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public IssueHierarchyRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static IssueHierarchyRepository_Factory create(
      Provider<LocalIssueHierarchyDataSource> localDataSourceProvider,
      Provider<RemoteIssueHierarchyDataSource> remoteDataSourceProvider) {
    return new IssueHierarchyRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static IssueHierarchyRepository newInstance(LocalIssueHierarchyDataSource localDataSource,
      RemoteIssueHierarchyDataSource remoteDataSource) {
    return new IssueHierarchyRepository(localDataSource, remoteDataSource);
  }
}
