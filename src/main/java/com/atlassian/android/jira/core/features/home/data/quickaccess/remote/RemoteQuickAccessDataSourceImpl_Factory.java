package com.atlassian.android.jira.core.features.home.data.quickaccess.remote;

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
public final class RemoteQuickAccessDataSourceImpl_Factory implements Factory<RemoteQuickAccessDataSourceImpl> {
  private final Provider<RestQuickAccessClient> remoteClientProvider;

  private final Provider<RestQuickAccessTransformer> transformerProvider;

  private RemoteQuickAccessDataSourceImpl_Factory(
      Provider<RestQuickAccessClient> remoteClientProvider,
      Provider<RestQuickAccessTransformer> transformerProvider) {
    this.remoteClientProvider = remoteClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteQuickAccessDataSourceImpl get() {
    return newInstance(remoteClientProvider.get(), transformerProvider.get());
  }

  public static RemoteQuickAccessDataSourceImpl_Factory create(
      Provider<RestQuickAccessClient> remoteClientProvider,
      Provider<RestQuickAccessTransformer> transformerProvider) {
    return new RemoteQuickAccessDataSourceImpl_Factory(remoteClientProvider, transformerProvider);
  }

  public static RemoteQuickAccessDataSourceImpl newInstance(RestQuickAccessClient remoteClient,
      RestQuickAccessTransformer transformer) {
    return new RemoteQuickAccessDataSourceImpl(remoteClient, transformer);
  }
}
