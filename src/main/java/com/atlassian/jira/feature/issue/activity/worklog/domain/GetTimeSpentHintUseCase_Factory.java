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
public final class GetTimeSpentHintUseCase_Factory implements Factory<GetTimeSpentHintUseCase> {
  private final Provider<WorklogRepository> worklogRepositoryProvider;

  private GetTimeSpentHintUseCase_Factory(Provider<WorklogRepository> worklogRepositoryProvider) {
    this.worklogRepositoryProvider = worklogRepositoryProvider;
  }

  @Override
  public GetTimeSpentHintUseCase get() {
    return newInstance(worklogRepositoryProvider.get());
  }

  public static GetTimeSpentHintUseCase_Factory create(
      Provider<WorklogRepository> worklogRepositoryProvider) {
    return new GetTimeSpentHintUseCase_Factory(worklogRepositoryProvider);
  }

  public static GetTimeSpentHintUseCase newInstance(WorklogRepository worklogRepository) {
    return new GetTimeSpentHintUseCase(worklogRepository);
  }
}
