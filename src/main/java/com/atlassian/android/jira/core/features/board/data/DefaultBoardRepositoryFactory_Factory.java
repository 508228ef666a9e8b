package com.atlassian.android.jira.core.features.board.data;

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
public final class DefaultBoardRepositoryFactory_Factory implements Factory<DefaultBoardRepositoryFactory> {
  private final Provider<ClassicBoardRepository> classicBoardRepositoryProvider;

  private final Provider<NextGenBoardRepository> nextGenBoardRepositoryProvider;

  private DefaultBoardRepositoryFactory_Factory(
      Provider<ClassicBoardRepository> classicBoardRepositoryProvider,
      Provider<NextGenBoardRepository> nextGenBoardRepositoryProvider) {
    this.classicBoardRepositoryProvider = classicBoardRepositoryProvider;
    this.nextGenBoardRepositoryProvider = nextGenBoardRepositoryProvider;
  }

  @Override
  public DefaultBoardRepositoryFactory get() {
    return newInstance(classicBoardRepositoryProvider.get(), nextGenBoardRepositoryProvider.get());
  }

  public static DefaultBoardRepositoryFactory_Factory create(
      Provider<ClassicBoardRepository> classicBoardRepositoryProvider,
      Provider<NextGenBoardRepository> nextGenBoardRepositoryProvider) {
    return new DefaultBoardRepositoryFactory_Factory(classicBoardRepositoryProvider, nextGenBoardRepositoryProvider);
  }

  public static DefaultBoardRepositoryFactory newInstance(
      ClassicBoardRepository classicBoardRepository,
      NextGenBoardRepository nextGenBoardRepository) {
    return new DefaultBoardRepositoryFactory(classicBoardRepository, nextGenBoardRepository);
  }
}
