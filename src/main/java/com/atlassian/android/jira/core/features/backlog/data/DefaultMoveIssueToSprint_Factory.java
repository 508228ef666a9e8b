package com.atlassian.android.jira.core.features.backlog.data;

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
public final class DefaultMoveIssueToSprint_Factory implements Factory<DefaultMoveIssueToSprint> {
  private final Provider<BacklogRepository> repositoryProvider;

  private DefaultMoveIssueToSprint_Factory(Provider<BacklogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultMoveIssueToSprint get() {
    return newInstance(repositoryProvider.get());
  }

  public static DefaultMoveIssueToSprint_Factory create(
      Provider<BacklogRepository> repositoryProvider) {
    return new DefaultMoveIssueToSprint_Factory(repositoryProvider);
  }

  public static DefaultMoveIssueToSprint newInstance(BacklogRepository repository) {
    return new DefaultMoveIssueToSprint(repository);
  }
}
