package com.atlassian.android.jira.core.features.home.data.quickaccess;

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
public final class GetQuickAccessUseCaseImpl_Factory implements Factory<GetQuickAccessUseCaseImpl> {
  private final Provider<QuickAccessRepository> quickAccessRepositoryProvider;

  private GetQuickAccessUseCaseImpl_Factory(
      Provider<QuickAccessRepository> quickAccessRepositoryProvider) {
    this.quickAccessRepositoryProvider = quickAccessRepositoryProvider;
  }

  @Override
  public GetQuickAccessUseCaseImpl get() {
    return newInstance(quickAccessRepositoryProvider.get());
  }

  public static GetQuickAccessUseCaseImpl_Factory create(
      Provider<QuickAccessRepository> quickAccessRepositoryProvider) {
    return new GetQuickAccessUseCaseImpl_Factory(quickAccessRepositoryProvider);
  }

  public static GetQuickAccessUseCaseImpl newInstance(QuickAccessRepository quickAccessRepository) {
    return new GetQuickAccessUseCaseImpl(quickAccessRepository);
  }
}
