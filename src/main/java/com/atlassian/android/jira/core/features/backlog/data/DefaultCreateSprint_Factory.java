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
public final class DefaultCreateSprint_Factory implements Factory<DefaultCreateSprint> {
  private final Provider<BacklogRepository> repositoryProvider;

  private DefaultCreateSprint_Factory(Provider<BacklogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultCreateSprint get() {
    return newInstance(repositoryProvider.get());
  }

  public static DefaultCreateSprint_Factory create(Provider<BacklogRepository> repositoryProvider) {
    return new DefaultCreateSprint_Factory(repositoryProvider);
  }

  public static DefaultCreateSprint newInstance(BacklogRepository repository) {
    return new DefaultCreateSprint(repository);
  }
}
