package com.atlassian.jira.feature.issue.activity.worklog.domain;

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
public final class GetWorklogItemsUseCase_Factory implements Factory<GetWorklogItemsUseCase> {
  private final Provider<WorklogRepository> worklogRepositoryProvider;

  private GetWorklogItemsUseCase_Factory(Provider<WorklogRepository> worklogRepositoryProvider) {
    this.worklogRepositoryProvider = worklogRepositoryProvider;
  }

  @Override
  public GetWorklogItemsUseCase get() {
    return newInstance(worklogRepositoryProvider.get());
  }

  public static GetWorklogItemsUseCase_Factory create(
      Provider<WorklogRepository> worklogRepositoryProvider) {
    return new GetWorklogItemsUseCase_Factory(worklogRepositoryProvider);
  }

  public static GetWorklogItemsUseCase newInstance(WorklogRepository worklogRepository) {
    return new GetWorklogItemsUseCase(worklogRepository);
  }
}
