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
public final class DefaultStartSprint_Factory implements Factory<DefaultStartSprint> {
  private final Provider<BacklogRepository> backlogRepositoryProvider;

  private DefaultStartSprint_Factory(Provider<BacklogRepository> backlogRepositoryProvider) {
    this.backlogRepositoryProvider = backlogRepositoryProvider;
  }

  @Override
  public DefaultStartSprint get() {
    return newInstance(backlogRepositoryProvider.get());
  }

  public static DefaultStartSprint_Factory create(
      Provider<BacklogRepository> backlogRepositoryProvider) {
    return new DefaultStartSprint_Factory(backlogRepositoryProvider);
  }

  public static DefaultStartSprint newInstance(BacklogRepository backlogRepository) {
    return new DefaultStartSprint(backlogRepository);
  }
}
