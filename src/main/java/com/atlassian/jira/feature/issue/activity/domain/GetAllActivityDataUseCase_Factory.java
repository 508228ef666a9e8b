package com.atlassian.jira.feature.issue.activity.domain;

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryRepository;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository;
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
public final class GetAllActivityDataUseCase_Factory implements Factory<GetAllActivityDataUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<WorklogRepository> worklogRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private GetAllActivityDataUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.worklogRepositoryProvider = worklogRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public GetAllActivityDataUseCase get() {
    return newInstance(commentRepositoryProvider.get(), worklogRepositoryProvider.get(), historyRepositoryProvider.get());
  }

  public static GetAllActivityDataUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<WorklogRepository> worklogRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new GetAllActivityDataUseCase_Factory(commentRepositoryProvider, worklogRepositoryProvider, historyRepositoryProvider);
  }

  public static GetAllActivityDataUseCase newInstance(CommentRepository commentRepository,
      WorklogRepository worklogRepository, HistoryRepository historyRepository) {
    return new GetAllActivityDataUseCase(commentRepository, worklogRepository, historyRepository);
  }
}
