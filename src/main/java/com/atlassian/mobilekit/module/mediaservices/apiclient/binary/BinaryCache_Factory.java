/*
 * Dagger factory for BinaryCache. Each get asks the context and file-store-factory providers for a
 * value and passes both to newInstance, which calls the BinaryCache constructor, so each call
 * yields a new cache. create only wraps the constructor, and newInstance builds a cache directly
 * from ready values.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary;

import android.content.Context;
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BinaryCache_Factory implements Factory<BinaryCache> {
  private final Provider<Context> contextProvider;
  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public BinaryCache_Factory(Provider<Context> contextProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public BinaryCache get() {
    return newInstance(contextProvider.get(), fileStoreFactoryProvider.get());
  }

  public static BinaryCache_Factory create(Provider<Context> contextProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new BinaryCache_Factory(contextProvider, fileStoreFactoryProvider);
  }

  public static BinaryCache newInstance(Context context, FileStoreFactory fileStoreFactory) {
    return new BinaryCache(context, fileStoreFactory);
  }
}
