package com.atlassian.android.jira.core.features.project.boardless.ui;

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
public final class BoardlessProjectNavigationImpl_Factory implements Factory<BoardlessProjectNavigationImpl> {
  private final Provider<BoardlessProjectFragment.Factory> fragmentFactoryProvider;

  private BoardlessProjectNavigationImpl_Factory(
      Provider<BoardlessProjectFragment.Factory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Override
  public BoardlessProjectNavigationImpl get() {
    return newInstance(fragmentFactoryProvider.get());
  }

  public static BoardlessProjectNavigationImpl_Factory create(
      Provider<BoardlessProjectFragment.Factory> fragmentFactoryProvider) {
    return new BoardlessProjectNavigationImpl_Factory(fragmentFactoryProvider);
  }

  public static BoardlessProjectNavigationImpl newInstance(
      BoardlessProjectFragment.Factory fragmentFactory) {
    return new BoardlessProjectNavigationImpl(fragmentFactory);
  }
}
