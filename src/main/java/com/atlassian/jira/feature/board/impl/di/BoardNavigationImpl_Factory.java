package com.atlassian.jira.feature.board.impl.di;

import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider;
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
public final class BoardNavigationImpl_Factory implements Factory<BoardNavigationImpl> {
  private final Provider<DeepLinkNavigationProvider> deepLinkNavigationProvider;

  private BoardNavigationImpl_Factory(
      Provider<DeepLinkNavigationProvider> deepLinkNavigationProvider) {
    this.deepLinkNavigationProvider = deepLinkNavigationProvider;
  }

  @Override
  public BoardNavigationImpl get() {
    return newInstance(deepLinkNavigationProvider.get());
  }

  public static BoardNavigationImpl_Factory create(
      Provider<DeepLinkNavigationProvider> deepLinkNavigationProvider) {
    return new BoardNavigationImpl_Factory(deepLinkNavigationProvider);
  }

  public static BoardNavigationImpl newInstance(
      DeepLinkNavigationProvider deepLinkNavigationProvider) {
    return new BoardNavigationImpl(deepLinkNavigationProvider);
  }
}
