package com.atlassian.jira.feature.issue.activity.worklog.domain;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository;
import com.atlassian.android.jira.core.features.issue.common.usecase.RefreshIssue;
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
public final class EditWorklogUseCase_Factory implements Factory<EditWorklogUseCase> {
  private final Provider<WorklogRepository> worklogRepositoryProvider;

  private final Provider<RefreshIssue> refreshIssueProvider;

  private EditWorklogUseCase_Factory(Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<RefreshIssue> refreshIssueProvider) {
    this.worklogRepositoryProvider = worklogRepositoryProvider;
    this.refreshIssueProvider = refreshIssueProvider;
  }

  @Override
  public EditWorklogUseCase get() {
    return newInstance(worklogRepositoryProvider.get(), refreshIssueProvider.get());
  }

  public static EditWorklogUseCase_Factory create(
      Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<RefreshIssue> refreshIssueProvider) {
    return new EditWorklogUseCase_Factory(worklogRepositoryProvider, refreshIssueProvider);
  }

  public static EditWorklogUseCase newInstance(WorklogRepository worklogRepository,
      RefreshIssue refreshIssue) {
    return new EditWorklogUseCase(worklogRepository, refreshIssue);
  }
}
