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
public final class CardCoversUseCaseImpl_Factory implements Factory<CardCoversUseCaseImpl> {
  private final Provider<CardCoverRepository> repositoryProvider;

  private CardCoversUseCaseImpl_Factory(Provider<CardCoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardCoversUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CardCoversUseCaseImpl_Factory create(
      Provider<CardCoverRepository> repositoryProvider) {
    return new CardCoversUseCaseImpl_Factory(repositoryProvider);
  }

  public static CardCoversUseCaseImpl newInstance(CardCoverRepository repository) {
    return new CardCoversUseCaseImpl(repository);
  }
}
