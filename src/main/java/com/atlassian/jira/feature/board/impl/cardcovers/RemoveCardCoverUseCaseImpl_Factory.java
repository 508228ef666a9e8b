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
public final class RemoveCardCoverUseCaseImpl_Factory implements Factory<RemoveCardCoverUseCaseImpl> {
  private final Provider<CardCoverRepository> repositoryProvider;

  private RemoveCardCoverUseCaseImpl_Factory(Provider<CardCoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveCardCoverUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveCardCoverUseCaseImpl_Factory create(
      Provider<CardCoverRepository> repositoryProvider) {
    return new RemoveCardCoverUseCaseImpl_Factory(repositoryProvider);
  }

  public static RemoveCardCoverUseCaseImpl newInstance(CardCoverRepository repository) {
    return new RemoveCardCoverUseCaseImpl(repository);
  }
}
