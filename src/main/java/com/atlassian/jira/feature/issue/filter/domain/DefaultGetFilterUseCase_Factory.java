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
public final class DefaultGetFilterUseCase_Factory implements Factory<DefaultGetFilterUseCase> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private DefaultGetFilterUseCase_Factory(Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  @Override
  public DefaultGetFilterUseCase get() {
    return newInstance(filtersRepositoryProvider.get());
  }

  public static DefaultGetFilterUseCase_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new DefaultGetFilterUseCase_Factory(filtersRepositoryProvider);
  }

  public static DefaultGetFilterUseCase newInstance(FiltersRepository filtersRepository) {
    return new DefaultGetFilterUseCase(filtersRepository);
  }
}
