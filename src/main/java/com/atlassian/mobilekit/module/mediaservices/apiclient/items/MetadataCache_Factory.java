/*
 * Builds MetadataCache objects for Dagger. get() takes a Context and a FileStoreFactory from the
 * providers and passes them to newInstance, which calls the MetadataCache constructor. Each call
 * builds a new cache, so whether caches share state depends on what the providers return. create
 * wraps the two providers in a new factory.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetadataCache_Factory implements Factory<MetadataCache> {
  private final Provider<Context> contextProvider;
  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public MetadataCache_Factory(Provider<Context> contextProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public MetadataCache get() {
    return newInstance(contextProvider.get(), fileStoreFactoryProvider.get());
  }

  public static MetadataCache_Factory create(Provider<Context> contextProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new MetadataCache_Factory(contextProvider, fileStoreFactoryProvider);
  }

  /**
   * Builds a cache from values the caller already holds, with no providers involved.
   */
  public static MetadataCache newInstance(Context context, FileStoreFactory fileStoreFactory) {
    return new MetadataCache(context, fileStoreFactory);
  }
}
