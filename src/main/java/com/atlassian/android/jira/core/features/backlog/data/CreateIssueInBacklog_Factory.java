package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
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
public final class CreateIssueInBacklog_Factory implements Factory<CreateIssueInBacklog> {
  private final Provider<IssueProvider> issueProvider;

  private final Provider<BacklogRepository> backlogRepositoryProvider;

  private final Provider<BacklogIssueTransformer> transformerProvider;

  private CreateIssueInBacklog_Factory(Provider<IssueProvider> issueProvider,
      Provider<BacklogRepository> backlogRepositoryProvider,
      Provider<BacklogIssueTransformer> transformerProvider) {
    this.issueProvider = issueProvider;
    this.backlogRepositoryProvider = backlogRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CreateIssueInBacklog get() {
    return newInstance(issueProvider.get(), backlogRepositoryProvider.get(), transformerProvider.get());
  }

  public static CreateIssueInBacklog_Factory create(Provider<IssueProvider> issueProvider,
      Provider<BacklogRepository> backlogRepositoryProvider,
      Provider<BacklogIssueTransformer> transformerProvider) {
    return new CreateIssueInBacklog_Factory(issueProvider, backlogRepositoryProvider, transformerProvider);
  }

  public static CreateIssueInBacklog newInstance(IssueProvider issueProvider,
      BacklogRepository backlogRepository, BacklogIssueTransformer transformer) {
    return new CreateIssueInBacklog(issueProvider, backlogRepository, transformer);
  }
}
