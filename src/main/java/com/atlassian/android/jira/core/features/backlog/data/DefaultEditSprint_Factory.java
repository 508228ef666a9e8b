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
public final class DefaultEditSprint_Factory implements Factory<DefaultEditSprint> {
  private final Provider<BacklogRepository> repositoryProvider;

  private DefaultEditSprint_Factory(Provider<BacklogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultEditSprint get() {
    return newInstance(repositoryProvider.get());
  }

  public static DefaultEditSprint_Factory create(Provider<BacklogRepository> repositoryProvider) {
    return new DefaultEditSprint_Factory(repositoryProvider);
  }

  public static DefaultEditSprint newInstance(BacklogRepository repository) {
    return new DefaultEditSprint(repository);
  }
}
