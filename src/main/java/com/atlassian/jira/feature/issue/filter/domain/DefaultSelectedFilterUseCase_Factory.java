package com.atlassian.jira.feature.issue.filter.domain;

import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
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
public final class DefaultSelectedFilterUseCase_Factory implements Factory<DefaultSelectedFilterUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private DefaultSelectedFilterUseCase_Factory(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public DefaultSelectedFilterUseCase get() {
    return newInstance(filtersRepositoryProvider.get());
  }

  public static DefaultSelectedFilterUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new DefaultSelectedFilterUseCase_Factory(filtersRepositoryProvider);
  }

  public static DefaultSelectedFilterUseCase newInstance(FiltersRepository filtersRepository) {
    return new DefaultSelectedFilterUseCase(filtersRepository);
  }
}
