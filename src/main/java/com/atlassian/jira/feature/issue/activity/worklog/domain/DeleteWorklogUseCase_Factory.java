package com.atlassian.jira.feature.issue.activity.worklog.domain;

import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository;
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
public final class DeleteWorklogUseCase_Factory implements Factory<DeleteWorklogUseCase> {
  private final Provider<WorklogRepository> worklogRepositoryProvider;

  private final Provider<FetchIssue> fetchIssueProvider;

  private DeleteWorklogUseCase_Factory(Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<FetchIssue> fetchIssueProvider) {
    this.worklogRepositoryProvider = worklogRepositoryProvider;
    this.fetchIssueProvider = fetchIssueProvider;
  }

  @Override
  public DeleteWorklogUseCase get() {
    return newInstance(worklogRepositoryProvider.get(), fetchIssueProvider.get());
  }

  public static DeleteWorklogUseCase_Factory create(
      Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<FetchIssue> fetchIssueProvider) {
    return new DeleteWorklogUseCase_Factory(worklogRepositoryProvider, fetchIssueProvider);
  }

  public static DeleteWorklogUseCase newInstance(WorklogRepository worklogRepository,
      FetchIssue fetchIssue) {
    return new DeleteWorklogUseCase(worklogRepository, fetchIssue);
  }
}
