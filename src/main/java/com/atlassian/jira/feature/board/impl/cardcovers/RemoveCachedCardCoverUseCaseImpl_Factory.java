package com.atlassian.jira.feature.board.impl.cardcovers;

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
public final class RemoveCachedCardCoverUseCaseImpl_Factory implements Factory<RemoveCachedCardCoverUseCaseImpl> {
  private final Provider<CardCoverRepository> repositoryProvider;

  private RemoveCachedCardCoverUseCaseImpl_Factory(
      Provider<CardCoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveCachedCardCoverUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveCachedCardCoverUseCaseImpl_Factory create(
      Provider<CardCoverRepository> repositoryProvider) {
    return new RemoveCachedCardCoverUseCaseImpl_Factory(repositoryProvider);
  }

  public static RemoveCachedCardCoverUseCaseImpl newInstance(CardCoverRepository repository) {
    return new RemoveCachedCardCoverUseCaseImpl(repository);
  }
}
